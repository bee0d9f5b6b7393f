/*
 * Base fragment that connects a screen to a BaseViewModel through Rx streams. onCreateView returns
 * the subclass's binding root. onActivityCreated gives the view model a UnicastSubject of view
 * events, registers it as a lifecycle observer, and subscribes to its state stream, which reaches
 * onViewStateUpdate on the main thread. Navigation actions are subscribed on each resume, disposed
 * on pause, and turned into snackbars or a back-stack pop. Subscriptions are disposed by
 * LifecycleCompositeDisposable on view lifecycle events chosen through bindToLifecycle.
 */
package com.cyvator.core.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.image.ErrorMessage
import app.ui.DarkStatusBarScreen
import app.ui.extensions.ColorResolver
import app.ui.extensions.FragmentUtils
import logging.errorWithCause
import com.google.android.material.snackbar.Snackbar
import com.myperformanceiq.yogasix.R
import com.cyvator.core.ActionCallback
import com.cyvator.core.LifecycleCompositeDisposable
import io.reactivex.subjects.UnicastSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import androidx.navigation.Navigator
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * VS is the view state type delivered to onViewStateUpdate, and VE is the view event type sent
 * with postEvent.
 */
abstract class MvpFragment<VS, VE> : Fragment(), ActionCallback {
    protected abstract val binding: ViewDataBinding
    private var navigationSubscription: Disposable? = null
    private val lifecycleDisposables = LifecycleCompositeDisposable()
    /**
     * A UnicastSubject accepts one observer and buffers events posted before that observer
     * subscribes; the view model gets it in onActivityCreated.
     */
    private val eventSubject: UnicastSubject<VE> = UnicastSubject.create()
    /**
     * When true, onAction and CloseScreen leave the back stack alone.
     */
    private var autoNavigateBack = false
    private var lightStatusBar = false

    protected abstract val viewModel: BaseViewModel<VS, VE>

    abstract val screenName: String


    /**
     * Adds the receiver to lifecycleDisposables so it is disposed on the given event (ON_DESTROY
     * by default), then returns the same disposable so it can end a subscribe chain.
     */
    protected fun Disposable.bindToLifecycle(
        disposeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ): Disposable {
        lifecycleDisposables.addDisposable(this, disposeEvent)
        return this
    }

    protected fun postEvent(event: VE) {
        // The non-null assertion throws on a null event before it reaches the subject.
        eventSubject.onNext(event!!)
    }

    protected fun isAutoNavigateBack(): Boolean {
        return autoNavigateBack
    }

    protected open fun getViewOrThrow(): View {
        // Used by the snackbar branches, which need an attached view as the snackbar anchor.
        return view ?: throw IllegalStateException("View not inflated yet")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The disposables observer is attached to the lifecycle owner returned by getViewLifecycleOwner(), while the
        // view model observes the fragment's own lifecycle; bindToLifecycle events are therefore
        // read from getViewLifecycleOwner().
        viewLifecycleOwner.lifecycle.addObserver(lifecycleDisposables)
        // The subject is handed over before the view model is added as an observer, so
        // setViewEvents has already run when the registry replays lifecycle events to it.
        viewModel.setViewEvents(eventSubject)
        lifecycle.addObserver(viewModel)
        subscribeToViewState()
        // Example: a plain fragment with lightStatusBar false passes true and gets the
        // light-status-bar flag. A DarkStatusBarScreen, or a fragment whose isLightStatusBar
        // returns true, passes false and gets flags 0.
        applyStatusBarStyle(this !is DarkStatusBarScreen && !isLightStatusBar())
    }

    protected open fun isLightStatusBar(): Boolean {
        return lightStatusBar
    }

    private fun applyStatusBarStyle(lightStatusBar: Boolean) {
        val flags = if (lightStatusBar) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
        // Assigning replaces every systemUiVisibility flag, so any other flags set earlier are
        // cleared.
        requireActivity().window.decorView.systemUiVisibility = flags
    }


    protected fun navigate(navDirections: NavDirections, extras: Navigator.Extras? = null) {
        // Extras are passed only when given; otherwise the plain navigate overload is used.
        extras?.let {
            NavHostFragment.findNavController(this)
                .navigate(navDirections, it)
        } ?: run {
            NavHostFragment.findNavController(this)
                .navigate(navDirections)
        }
    }

    private fun subscribeToNavigationActions() {
        // The guard prevents a second live subscription. Because the subscription is disposed on
        // ON_PAUSE, each resume creates a new one.
        if (navigationSubscription == null || navigationSubscription!!.isDisposed) {
            navigationSubscription =
                viewModel.getNavigationActions().observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ navigationAction ->
                        onNavigationAction(navigationAction)
                    }) { throwable: Throwable ->
                        errorWithCause(
                            screenName,
                            throwable,
                            "Error receiving navigation action updates"
                        )
                    }
                    .bindToLifecycle(Lifecycle.Event.ON_PAUSE)
        }
    }

    /**
     * Observes the fragment's own lifecycle, not the view lifecycle used by bindToLifecycle.
     */
    protected fun <T : LifecycleObserver> T.registerObserver(): T {
        lifecycle.addObserver(this)
        return this
    }

    private fun subscribeToViewState() {
        // Errors are logged under screenName, and the state stream ends there. The subscription is
        // disposed on the default ON_DESTROY.
        viewModel.getStates().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state -> onViewStateUpdate(state) }) { throwable: Throwable ->
                errorWithCause(
                    screenName,
                    throwable,
                    "Error receiving view state update"
                )
            }
            .bindToLifecycle()
    }

    protected open fun onViewStateUpdate(viewState: VS) {
        //no-op
    }

    protected fun setAutoNavigateBack(autoNavigateBack: Boolean) {
        this.autoNavigateBack = autoNavigateBack
    }

    protected open fun setLightStatusBar(lightStatusBar: Boolean) {
        this.lightStatusBar = lightStatusBar
        applyStatusBarStyle(this.lightStatusBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout gets the window color only when it has no background of its own.
        return binding.also { binding ->
            if (binding.root.background == null) {
                binding.root.setBackgroundColor(
                    ColorResolver.getColor(
                        requireContext(),
                        R.color.windowColor
                    )
                )
            }
            // Runs before the root is returned, so subclasses can set up binding views here while
            // the fragment's view property is still null.
            onViewReady()
        }.root
    }

    protected open fun onViewReady() {
        // no-op
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard once the view is gone, so it does not stay open over the next screen.
        FragmentUtils.hideKeyboard(this)
    }

    /**
     * ActionCallback entry point, also reached from CloseScreen. It pops the back stack only while
     * autoNavigateBack is false.
     */
    override fun onAction() {
        if (!autoNavigateBack) {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    override fun onResume() {
        // Subscribes before super.onResume, so actions are delivered from this resume onward.
        subscribeToNavigationActions()
        super.onResume()
    }

    protected open fun onNavigationAction(action: NavigationAction) {
        // ShowSnackbar uses colorPrimary text on colorOnPrimary. DisplayError uses white text and
        // action on colorError. Any other action is ignored.
        when (action) {
            is NavigationAction.ShowSnackbar -> {
                val view = getViewOrThrow()
                val message: ErrorMessage = ErrorMessage.TextMessage(action.message)
                val textColor = ColorResolver.getColor(view.context, R.color.colorPrimary)
                val backgroundColor = ColorResolver.getColor(view.context, R.color.colorOnPrimary)
                val snackbar = Snackbar.make(view, message.resolve(view.resources), Snackbar.LENGTH_LONG)
                val snackbarView = snackbar.view
                val textView: TextView = snackbarView.findViewById(R.id.snackbar_text)
                val actionView: TextView = snackbarView.findViewById(R.id.snackbar_action)
                textView.setTextColor(textColor)
                snackbarView.setBackgroundColor(backgroundColor)
                textView.layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
                // Removes the snackbar's line limit so long messages are shown in full.
                textView.maxLines = Int.MAX_VALUE
                snackbar.show()
            }

            is NavigationAction.DisplayError -> {
                val view = getViewOrThrow()
                val message: ErrorMessage = ErrorMessage.TextMessage(action.errorMessage)
                val backgroundColor = ColorResolver.getColor(view.context, R.color.colorError)
                val textColor = ColorResolver.getColor(view.context, R.color.white)
                val actionColor = ColorResolver.getColor(view.context, R.color.white)
                val snackbar = Snackbar.make(view, message.resolve(view.resources), Snackbar.LENGTH_LONG)
                val snackbarView = snackbar.view
                val textView: TextView = snackbarView.findViewById(R.id.snackbar_text)
                val actionView: TextView = snackbarView.findViewById(R.id.snackbar_action)
                textView.setTextColor(textColor)
                snackbarView.setBackgroundColor(backgroundColor)
                actionView.setTextColor(actionColor)
                textView.layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
                textView.maxLines = Int.MAX_VALUE
                snackbar.show()
            }

            is NavigationAction.CloseScreen -> {
                onAction()
            }

            else -> Unit
        }
    }

}
