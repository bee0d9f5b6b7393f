/*
 * Maps each MvpFragment hook onto an MVI-named member, so subclasses implement render, setupView,
 * handleAction, contentView and logTag instead. Calls still arrive through MvpFragment, so it
 * keeps control of the lifecycle and call order.
 */
package com.cyvator.core

import android.view.View
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction

/**
 * MvpFragment under the intent/render names the MVI screens use: render gets each view state,
 * dispatch posts an intent to the view model, handleAction gets each navigation action.
 */
abstract class MviFragment<S, I> : MvpFragment<S, I>() {

    /**
     * The view snackbars and errors are shown on.
     */
    abstract val contentView: View

    abstract val logTag: String

    abstract fun render(state: S)

    protected open fun setupView() {}

    protected fun dispatch(intent: I) = postEvent(intent)

    /**
     * By default this defers to MvpFragment's own handling; subclasses override it to route their
     * screens.
     */
    protected open fun handleAction(action: NavigationAction) = super.onNavigationAction(action)

    override fun getViewOrThrow(): View = contentView

    override val screenName: String
        get() = logTag

    override fun onViewReady() = setupView()

    override fun onViewStateUpdate(viewState: S) = render(viewState)

    override fun onNavigationAction(action: NavigationAction) = handleAction(action)
}
