package com.cyvator.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ol.b_2
import ol.c_2

/**
 * Groups disposables by the lifecycle event that should dispose them.
 */
class LifecycleCompositeDisposable : LifecycleObserver {
    private val disposables = mutableMapOf<Lifecycle.Event, b_2>()

    /**
     * Disposables for the same event share one b_2, created on first use.
     */
    fun addDisposable(disposable: c_2, disposeEvent: Lifecycle.Event) {
        disposables.getOrPut(disposeEvent) { b_2() }.c(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only the group registered for the incoming event is disposed; groups for other events
        // stay untouched.
        disposables.forEach {
            if (it.key == event) {
                it.value.e()
            }
        }
    }
}
