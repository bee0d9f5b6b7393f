/*
 * Groups Rx disposables by the lifecycle event that should end them and, while observing a
 * lifecycle, clears the group that matches each event. clear disposes the members but keeps the
 * group, so later additions for that event are ended again.
 */
package com.cyvator.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class LifecycleCompositeDisposable : LifecycleObserver {
    private val disposables = mutableMapOf<Lifecycle.Event, CompositeDisposable>()

    /**
     * Disposables for the same event share one CompositeDisposable, created on first use.
     */
    fun addDisposable(disposable: Disposable, disposeEvent: Lifecycle.Event) {
        disposables.getOrPut(disposeEvent) { CompositeDisposable() }.add(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY delivers every event; groups stored under other events are left untouched.
        disposables.forEach {
            if (it.key == event) {
                it.value.clear()
            }
        }
    }
}
