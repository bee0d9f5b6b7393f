/*
 * Keeps a screen's current state and replays the latest one to state subscribers. It handles view
 * events through onViewEvent on the io scheduler and hands out navigation actions for a single
 * observer at a time. As a lifecycle observer, it subscribes to the view events set through
 * setViewEvents on ON_RESUME and drops that subscription on ON_DESTROY. Subscriptions added
 * through addDisposable last until onCleared.
 */
package com.cyvator.core.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.UnicastSubject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.util2.SchedulerProvider
import logging.errorWithCause

abstract class BaseViewModel<VS, VE>(initialState: VS, @get:JvmName("schedulers") protected val schedulersProvider: SchedulerProvider) :
    ViewModel(), LifecycleObserver {

  @get:JvmName("currentStateValue") @set:JvmName("assignState")
  protected var state: VS = initialState
    set(value) {
      field = value
      // Every assignment is pushed to stateSubject, including the one made in init. A null state
      // is stored but not emitted, because RxJava subjects reject null.
      value?.run { stateSubject.onNext(value) }
    }
  /**
   * The property initializer above sets the field without calling the setter. init runs after this
   * line, so when its setter calls onNext, stateSubject already exists.
   */
  private val stateSubject: BehaviorSubject<VS> = BehaviorSubject.createDefault(initialState)
  /**
   * UnicastSubject allows only one observer and buffers actions sent before that observer arrives.
   * Once the subject is replaced, actions left unread in it are gone.
   */
  private var navigationSubject: UnicastSubject<NavigationAction> = UnicastSubject.create()
  private val activeDisposables: CompositeDisposable = CompositeDisposable()
  private val viewDisposables: CompositeDisposable = CompositeDisposable()
  private var viewEvents: Observable<VE>? = null
  private var subscribed: Boolean = false

  init {
    state = initialState
  }

  fun getState(): VS = state

  /**
   * The subject is captured when this is called, so after a subscription ends the caller must call
   * this again to get the new subject.
   */
  open fun getNavigationActions(): Observable<NavigationAction> = navigationSubject.doFinally(::recreateNavigationSubject)

  // Gives the next subscriber a fresh subject.
  private fun recreateNavigationSubject() {
    navigationSubject = UnicastSubject.create()
  }

  fun getSchedulersProvider(): SchedulerProvider = schedulersProvider

  open fun getStates(): Observable<VS> = stateSubject

  fun setState(state: VS) {
    this.state = state
  }

  fun setViewEvents(v: Observable<VE>?) {
    viewEvents = v
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onViewActive() {
    // subscribed stops a second subscription on repeated resumes. It is set only when viewEvents
    // is non-null, so a later resume tries again if events were set late.
    if (!subscribed) subscribeToViewEvents()
  }

  protected fun navigate(action: NavigationAction) {
    navigationSubject.onNext(action)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onViewInactive() {
    // clear disposes the event subscription but keeps the composite usable, so a later resume can
    // subscribe again.
    viewDisposables.clear()
    subscribed = false
  }

  private fun subscribeToViewEvents() {
    viewEvents?.run {
      subscribed = true
      // Events are received and handled on the io scheduler, so onViewEvent runs off the main
      // thread. An error is logged and ends the subscription.
      val eventDisposable = this.subscribeOn(schedulersProvider.io)
          .observeOn(schedulersProvider.io)
          .subscribe(::onViewEvent) { t -> errorWithCause(LOG_TAG, t, "Error processing ViewEvent") }
      trackViewEventSubscription(eventDisposable)
    }
  }

  open fun onViewEvent(event: VE) {

  }

  private fun trackViewEventSubscription(c: Disposable): Disposable {
    viewDisposables.add(c)
    return c
  }

  override fun onCleared() {
    // This disposes only activeDisposables. The view-event subscription ends on ON_DESTROY
    // instead.
    activeDisposables.clear()
  }

  protected fun addDisposable(c: Disposable): Disposable {
    activeDisposables.add(c)
    return c
  }

  protected fun Disposable.bindToLifecycle(): Disposable = addDisposable(this)

  companion object {
    const val LOG_TAG = "BaseViewModel"
  }
}
