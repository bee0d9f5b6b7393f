/*
 * Base activity that gets its view model from ViewModelProvider using viewModelFactory, and feeds
 * it user events through a PublishSubject. It renders every state on the main thread and receives
 * navigation actions while resumed. viewModelFactory is lateinit, so it must be assigned before
 * onCreate fetches the view model. Each subscription is handed to lifecycleDisposables together
 * with the lifecycle event it should end at.
 */
package com.cyvator.core.mvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.cyvator.core.LifecycleCompositeDisposable
import app.di.ViewModelFactory
import io.reactivex.subjects.PublishSubject
import kotlin.reflect.KClass
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import logging.errorWithCause

abstract class MvpActivity<VS, VE, VM : BaseViewModel<VS, VE>> : AppCompatActivity() {

  abstract val viewModelKClass: KClass<VM>
  protected lateinit var viewModel: VM
    private set
  lateinit var viewModelFactory: ViewModelFactory<VM>

  private val viewEventSubject: PublishSubject<VE> = PublishSubject.create()
  private val lifecycleDisposables = LifecycleCompositeDisposable()
  private var navigationDisposable: Disposable? = null

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before the view model is fetched, so setUpActivity cannot use viewModel.
    setUpActivity(savedInstanceState)
    lifecycle.addObserver(lifecycleDisposables)
    // ViewModelProvider returns the same instance across configuration changes. That is why the
    // events subject and the lifecycle observer are bound again on every onCreate.
    viewModel = ViewModelProvider(this, viewModelFactory).get(viewModelKClass.java)
    viewModel.setViewEvents(viewEventSubject)
    // Observing the lifecycle is what makes the view model subscribe to viewEventSubject on
    // ON_RESUME and release it on ON_DESTROY.
    lifecycle.addObserver(viewModel)
    onViewModelBound()
    bindViewStateUpdates()
  }

  protected abstract fun setUpActivity(savedInstanceState: Bundle?)

  protected fun sendEvent(event: VE) {
    // !! throws for a null event, because the subject cannot carry null.
    viewEventSubject.onNext(event!!)
  }

  protected open fun onViewModelBound() {}

  private fun bindViewStateUpdates() {
    // getStates is backed by a BehaviorSubject, so render gets the latest state as soon as this
    // subscribes.
    val subscription = viewModel.getStates()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::render) { errorWithCause(LOG_TAG, it, "Error receiving view state update") }

    bindToLifecycle(subscription)
  }

  protected open fun render(state: VS) {}

  protected fun addDisposable(c: Disposable): Disposable = bindToLifecycle(c)

  protected fun bindToLifecycle(c: Disposable, disposeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Disposable {
    lifecycleDisposables.addDisposable(c, disposeEvent)
    return c
  }

  override fun onResume() {
    // Navigation is bound before super.onResume, so the subscription exists before lifecycle
    // observers see ON_RESUME.
    bindNavigationActions()
    super.onResume()
  }

  private fun bindNavigationActions() {
    // A new subscription is made only when none exists or the last one was disposed. It is passed
    // with ON_PAUSE as its end event, so each resume after a pause subscribes again and gets the
    // view model's replaced subject.
    if (navigationDisposable == null || navigationDisposable!!.isDisposed) {
      val subscription = viewModel.getNavigationActions()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(::onNavigationAction) { errorWithCause(LOG_TAG, it, "Error receiving navigation action") }
      navigationDisposable = bindToLifecycle(subscription, Lifecycle.Event.ON_PAUSE)
    }
  }

  protected open fun onNavigationAction(action: NavigationAction) {}

  companion object {
    const val LOG_TAG = "AbstractActivity"
  }
}
