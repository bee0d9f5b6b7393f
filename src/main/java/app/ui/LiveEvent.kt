/*
 * Every observer is wrapped in a PendingObserver kept in wrappers. setValue marks all wrappers
 * pending, and a wrapper forwards a value only while it is pending, then clears its flag.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-shot events: each value set is delivered once to each observer registered at
 * that time, and an observer registered later does not receive a value set before it. The
 * value-less forms (call, fire, trigger) emit null, for LiveEvent<Void> signals.
 */
open class LiveEvent<T> : MutableLiveData<T>() {

    /**
     * Holds one wrapper per registration, so the same observer registered twice gets two wrappers
     * and receives each value twice.
     */
    private val wrappers = mutableListOf<PendingObserver>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        // A wrapper starts out not pending, so the current value that LiveData replays on
        // registration is swallowed.
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)
        wrappers.add(wrapper)
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // The first test matches a wrapper passed back in, as LiveData does when it drops an
        // observer whose owner was destroyed.
        val wrapper = wrappers.firstOrNull { it === observer || it.observer === observer }
        if (wrapper != null) {
            wrappers.remove(wrapper)
            super.removeObserver(wrapper)
        } else {
            // An observer that was never wrapped here is handed to LiveData unchanged.
            super.removeObserver(observer)
        }
    }

    override fun setValue(value: T?) {
        wrappers.forEach { it.pending = true }
        super.setValue(value)
    }

    /** Sets the value now on the main thread, or posts it from any other thread. */
    fun post(value: T?) {
        // postValue ends in setValue on the main thread, so posted values mark the wrappers
        // pending too.
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun send(value: T?) = post(value)

    fun emit(value: T?) = post(value)

    fun fire(value: T?) = post(value)

    fun call() = post(null)

    fun fire() = call()

    fun trigger() = call()

    fun observeWith(owner: LifecycleOwner, onEvent: (T) -> Unit) {
        observe(owner, Observer { onEvent(it) })
    }

    private inner class PendingObserver(val observer: Observer<in T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
