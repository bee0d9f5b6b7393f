/*
 * Shows a password reset screen that builds a reset event from the navigation arguments (user
 * email and studio) once its view is ready, and posts it right away. View model state updates then
 * set the binding's action flag and message text. The rationale callback either runs the action or
 * reposts the same stored event when a message is showing.
 */
package com.cyvator.auth

import androidx.fragment.app.viewModels
import com.myperformanceiq.yogasix.R
import com.cyvator.core.RationaleCallback
import com.cyvator.core.auth.PasswordResetContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.databinding.FragmentPasswordResetBinding
import app.binding.FragmentViewBindingProperty
import app.di.ViewModelFactory
import app.registration.ErrorState
import app.registration.PasswordResetAction

/**
 * The password reset fragment
 */
class PasswordResetFragment(viewModelFactory: ViewModelFactory<PasswordResetContract.ViewModel>) :
    MvpFragment<ErrorState, PasswordResetAction>(), RationaleCallback {

    /**
     * Set only in onViewReady. onRationaleShown reposts it, so that callback must not fire before
     * the view is ready or the lateinit access throws.
     */
    private lateinit var passwordResetEvent: PasswordResetAction.PasswordResetEvent

    override val screenName = "PasswordResetFragment"

    override fun onViewReady() {
        super.onViewReady()

        binding.also {
            it.callback = this
            it.actionEnabled = true
        }

        // The fragment must be created with an arguments bundle, or the not-null assertion throws.
        val args = PasswordResetFragmentArgs.fromBundle(arguments!!)
        passwordResetEvent = PasswordResetAction.PasswordResetEvent(args.userEmail, args.studio)
        postEvent(passwordResetEvent)
    }

    override val binding by FragmentViewBindingProperty<PasswordResetFragment, FragmentPasswordResetBinding>(R.layout.fragment_password_reset)

    override val viewModel by viewModels<PasswordResetContract.ViewModel> { viewModelFactory }

    /**
     * Render the view state when the view model notifies the interface
     */
    override fun onViewStateUpdate(state: ErrorState) {
        super.onViewStateUpdate(state)
        binding.also {
            it.actionEnabled = state.isLoading
            it.text = state.errorMessage
        }
    }

    /**
     * Without a message the action is run, otherwise the reset request is sent again
     */
    override fun onRationaleShown() {
        // The text holds the last state's errorMessage, so null means no error has been rendered.
        if (binding.text == null) {
            onAction()
        } else {
            postEvent(passwordResetEvent)
        }
    }

}
