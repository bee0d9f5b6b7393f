package com.cyvator.core.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.myperformanceiq.yogasix.R
import com.cyvator.core.ActionCallback
import com.cyvator.core.LifecycleCompositeDisposable
import io.reactivex.disposables.Disposable
import app.ui.extensions.FragmentUtils
import ui.extensions.getColorCompat
import io.reactivex.functions.Consumer
import logging.Logger
import app.image.ErrorMessage
import androidx.navigation.fragment.findNavController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.UnicastSubject

/**
 * Common base class for bottom sheet fragments. Communicates with its view model through view events and
 * observes view state updates and navigation actions.
 *
 * @param <VS> Current view state update.
 * @param <VE> View event that describes an action that can be performed in this fragment.
 */
abstract class AbstractSheetFragment<VS, VE> : BottomSheetDialogFragment(), ActionCallback {
    /**
     * Holds the current navigation subscription so onResume can tell whether one is still live and
     * avoid subscribing twice.
     */
    private var navigationDisposable: Disposable? = null
    /**
     * Every event passed to emitViewEvent goes through this subject, which is handed to the view
     * model once in onCreate; it holds events sent before the view model subscribes on resume.
     */
    private val viewStateSubject: UnicastSubject<VE> = UnicastSubject.create()

    private val lifecycleDisposables = LifecycleCompositeDisposable()

    /**
     * Must be ready by onCreate, because it is wired to view events and observed there.
     */
    protected abstract val fragmentViewModel: BaseViewModel<VS, VE>
    protected abstract val binding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind to view view events and render view state changes
        this.fragmentViewModel.setViewEvents(this.viewStateSubject)
        // The view model is wired up before observeViewState so that both use the same lifecycle
        // from the start.
        lifecycle.addObserver(fragmentViewModel)
        // Subscribed once per fragment instance; with the default disposal event it is released at
        // ON_DESTROY, not when the view is destroyed.
        observeViewState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The bound root is returned as the fragment view; onViewBound runs before it is attached,
        // so getViewOrThrow still throws inside that callback.
        val root = binding.root
        onViewBound()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Propagate observable state change to lifecycle managed disposables
        viewLifecycleOwner.lifecycle.addObserver(lifecycleDisposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FragmentUtils.cleanUp(this)
    }

    /**
     * Callback that is invoked once the view has been bound or re-bound.
     */
    protected open fun onViewBound() {

    }

    /**
     * Registers this disposable to be disposed when the given lifecycle event fires, and returns
     * it so it can end a subscribe chain.
     */
    protected fun Disposable.bindToLifecycle(disposeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Disposable {
        lifecycleDisposables.addDisposable(this, disposeEvent)
        return this
    }

    /**
     * Helper to emit a view event (i.e. user actions)
     */
    protected fun emitViewEvent(event: VE) {
        viewStateSubject.onNext(event!!)
    }

    /**
     * Returns the fragment's view, failing if it has not been inflated yet.
     */
    protected open fun getViewOrThrow(): View {
        // Throws before onCreateView has returned and after the view is destroyed.
        return this.view ?: throw IllegalStateException("View not inflated yet")
    }

    /**
     * Developers can override this method to perform custom navigation behavior.
     */
    protected open fun onNavigationAction(action: NavigationAction) {

        // CloseScreenWithResults extends CloseScreen, so it takes the CloseScreen branch unless a
        // subclass overrides this method.
        when (action) {
            is NavigationAction.DisplayError -> {

                val view = requireView()

                val errorMessage: ErrorMessage = ErrorMessage.TextMessage(action.errorMessage)
                val bgColor = view.context.getColorCompat(R.color.colorError)
                val textColor = view.context.getColorCompat(R.color.white)
                val actionColor = view.context.getColorCompat(R.color.white)

                val snackbar = Snackbar.make(view, errorMessage.resolve(view.resources), Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
                val actionText = sbView.findViewById<TextView>(R.id.snackbar_action)
                textView.setTextColor(textColor)
                sbView.setBackgroundColor(bgColor)
                actionText.setTextColor(actionColor)
                val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
                textView.apply {
                    setLayoutParams(layoutParams)
                    // Lets long messages wrap over as many lines as needed instead of being cut
                    // off.
                    maxLines = Integer.MAX_VALUE
                }
                snackbar.show()
            }
            is NavigationAction.ShowSnackbar -> {
                val view = requireView()

                val errorMessage: ErrorMessage = ErrorMessage.TextMessage(action.message)
                // Plain snackbars use primary-coloured text on the on-primary background, the
                // inverse of the error styling.
                val textColor = view.context.getColorCompat(R.color.colorPrimary)
                val bkColor = view.context.getColorCompat(R.color.colorOnPrimary)

                val snackbar = Snackbar.make(view, errorMessage.resolve(view.resources), Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
                val actionText = sbView.findViewById<TextView>(R.id.snackbar_action)
                textView.setTextColor(textColor)
                sbView.setBackgroundColor(bkColor)
                val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
                textView.apply {
                    setLayoutParams(layoutParams)
                    maxLines = Integer.MAX_VALUE
                }
                snackbar.show()
            }
            is NavigationAction.CloseScreen -> {
                dismiss()
            }
            else -> {
                // DisplayScreen and DisplayMilestone end up here unless a subclass handles them.
                Logger.verbose(TAG, "Unhandled navigation action ($action)")
            }
        }
    }

    /**
     * Developers can override this method to perform custom view state logic.
     */
    protected open fun onViewStateUpdate(viewState: VS) {
    }

    // ActionCallback

    override fun onAction() {
        findNavController().navigateUp()
    }

    // LifeCycle

    override fun onResume() {
        // Subscribed before super.onResume; the subscription is disposed at ON_PAUSE, so it is
        // renewed on every resume and this fragment receives no navigation actions while paused.
        observeNavigation()
        super.onResume()
    }

    // Private Helpers

    private fun observeNavigation() {
        val current = navigationDisposable
        // Returns early when a live subscription already exists, so that one action never triggers
        // two handlers.
        if (current != null && !current.isDisposed) {
            // already bound
            return
        }

        navigationDisposable =
            fragmentViewModel
                .getNavigationActions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { action ->
                        onNavigationAction(action)
                    },
                    Consumer { error ->
                        Logger.errorWithCause(TAG, error, "Error receiving navigation action")
                    })
                .bindToLifecycle(Lifecycle.Event.ON_PAUSE)
    }

    private fun observeViewState() {
        fragmentViewModel
            .getStates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { state ->
                    onViewStateUpdate(state)
                },
                Consumer { error ->
                    Logger.errorWithCause(TAG, error, "Error receiving view state update")
            })
            .bindToLifecycle()
    }

    companion object {
        private const val TAG = "AbstractSheetFragment"
    }
}
