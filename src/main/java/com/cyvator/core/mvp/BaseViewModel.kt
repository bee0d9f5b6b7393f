package com.cyvator.core.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import im.a_2
import im.d_2
import ll.m_2
import ol.b_2
import ol.c_2
import app.util2.SchedulerProvider
import util.errorWithCause

abstract class BaseViewModel<VS, VE>(initialState: VS, private val schedulersProvider: SchedulerProvider) :
    ViewModel(), LifecycleObserver {

  private var state: VS
  /**
   * Seeded with the initial state, so a new subscriber to getStates receives the current state
   * right away.
   */
  private val stateSubject: a_2<VS> = a_2.q0(initialState)
  private var navigationSubject: d_2<NavigationAction> = d_2.o0()
  private val activeDisposables: b_2 = b_2()
  private val viewDisposables: b_2 = b_2()
  private var viewEvents: m_2<VE>? = null
  private var subscribed: Boolean = false

  init {
    state = initialState
  }

  fun getState(): VS = state

  /**
   * When this stream ends, the subject is replaced, so later navigate calls go to the new one.
   */
  open fun getNavigationActions(): m_2<NavigationAction> = navigationSubject.y(::recreateNavigationSubject)

  // Gives the next subscriber a fresh subject.
  private fun recreateNavigationSubject() {
    navigationSubject = d_2.o0()
  }

  fun getSchedulersProvider(): SchedulerProvider = schedulersProvider

  open fun getStates(): m_2<VS> = stateSubject

  fun setState(state: VS) {
    this.state = state
    // A null state is stored but not emitted to subscribers.
    state?.run { stateSubject.e(state) }
  }

  fun setViewEvents(v: m_2<VE>?) {
    viewEvents = v
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onViewActive() {
    // The flag stops repeated resumes from adding duplicate subscriptions to the same view events.
    if (!subscribed) subscribeToViewEvents()
  }

  protected fun navigate(action: NavigationAction) {
    navigationSubject.e(action)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onViewInactive() {
    // Only view-event subscriptions are dropped here; activeDisposables live until onCleared.
    viewDisposables.e()
    subscribed = false
  }

  private fun subscribeToViewEvents() {
    // With no view events set, nothing subscribes and subscribed stays false, so the next resume
    // tries again.
    viewEvents?.run {
      subscribed = true
      // Events are handled on the io scheduler, so onViewEvent runs off the main thread.
      val eventDisposable = this.g0(schedulersProvider.io)
          .S(schedulersProvider.io)
          .d0(::onViewEvent) { t -> errorWithCause(LOG_TAG, t, "Error processing ViewEvent") }
      trackViewEventSubscription(eventDisposable)
    }
  }

  open fun onViewEvent(event: VE) {

  }

  private fun trackViewEventSubscription(c: c_2): c_2 {
    viewDisposables.c(c)
    return c
  }

  /**
   * Disposes work registered through addDisposable when the view model is discarded.
   */
  override fun onCleared() {
    activeDisposables.e()
  }

  protected fun addDisposable(c: c_2): c_2 {
    activeDisposables.c(c)
    return c
  }

  companion object {
    const val LOG_TAG = "BaseViewModel"
  }
}
