/*
 * Runs a bottom sheet that asks the user to move from their current studio to a target studio,
 * with both read from the navigation arguments. On binding it sends Init with the target studio
 * id, and a click sends SignInClick with the full arguments. The view model replies with
 * DisplayScreen actions. "sign_up" opens sign-up, "previous" shows a confirmation dialog that may
 * lead to booking confirmation, and any other action goes to the base sheet. A data change
 * reported elsewhere becomes a SignInRequested event.
 */
package com.cyvator.account

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.myperformanceiq.yogasix.R
import com.cyvator.core.ConfirmationDialogFragment as ConfirmationDialog
import com.cyvator.core.DataChangeListener
import com.cyvator.core.account.StudioSwitchContract
import com.cyvator.core.mvp.AbstractSheetFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.databinding.FragmentStudioSwitchBinding
import com.cyvator.core.booking.wrappers.toBookingConfirmation
import app.binding.FragmentViewBindingProperty
import app.di.ViewModelFactory
import navigation.NavGraphDirections
import app.account.factory.StudioSwitchFragmentArgs
import app.booking.model.toNavigationParams
import app.profile.ui.AccountViewState
import app.profile.ui.StudioSwitchEvent

internal class StudioSwitchFragment(viewModelFactory: ViewModelFactory<StudioSwitchContract.ViewModel>) : AbstractSheetFragment<AccountViewState, StudioSwitchEvent>(), View.OnClickListener, DataChangeListener {
    override val fragmentViewModel: StudioSwitchContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentStudioSwitchBinding by FragmentViewBindingProperty(R.layout.fragment_studio_switch)
    /**
     * Resolved lazily through navArgs; every handler below reads studioArgs from it, so they
     * depend on the fragment having been given its arguments.
     */
    private val args by navArgs<StudioSwitchFragmentArgs>()

    private fun showBookingConfirmation() {
        lifecycleScope.launchWhenResumed {
            findNavController().navigate(NavGraphDirections.Factory.actionToBookingConfirmation(dto = args.studioArgs.toBookingConfirmation(), screenName = ""))
        }
    }

    /**
     * Turns any reported data change into a SignInRequested view event for the view model to
     * handle.
     */
    override fun onDataChanged() {
        emitViewEvent(StudioSwitchEvent.SignInRequested)
    }

    override fun onNavigationAction(action: NavigationAction) {
        // Only DisplayScreen actions with one of the two known screen names are handled here;
        // every other action goes to AbstractSheetFragment.
        if (action is NavigationAction.DisplayScreen) {
            when (action.screenName) {
                "sign_up" -> {
                    // Navigation happens before dismiss(), so it uses this sheet's nav controller
                    // while the sheet is still shown.
                    findNavController().navigate(NavGraphDirections.Factory.actionToSignUp(dto = args.studioArgs.toNavigationParams()))
                    dismiss()
                }
                "previous" -> {
                    // The title is formatted with the target studio's name, and the dialog is
                    // given the parent fragment manager rather than one owned by this sheet, which
                    // is dismissed right after.
                    ConfirmationDialog.create(getString(R.string.studio_switch_dialog_title, args.studioArgs.targetStudio.name), getString(R.string.studio_switch_dialog_message), getString(R.string.registration_confirmation_button),
                            fragmentManager = parentFragmentManager).apply {
                        // When isConfirmationRequired is false, no confirm listener is set on the
                        // dialog.
                        if (args.studioArgs.isConfirmationRequired) {
                            // The controller and directions are resolved now, not inside the
                            // listener, so the listener only uses values it has already captured.
                            val navController = this@StudioSwitchFragment.findNavController()
                            val directions = NavGraphDirections.Factory.actionToBookingConfirmation(dto = args.studioArgs.toBookingConfirmation(), screenName = "")
                            setOnConfirmListener { navController.navigate(directions) }
                        }
                    }
                    // Dismissal happens right after the dialog is created, so
                    // the confirm action runs after this sheet has closed.
                    dismiss()
                }
                else -> super.onNavigationAction(action)
            }
        } else super.onNavigationAction(action)
    }

    override fun onViewBound() {
        super.onViewBound()
        // Init is sent after super.onViewBound() and carries only the target studio id.
        emitViewEvent(StudioSwitchEvent.Init(args.studioArgs.targetStudio.id))
        binding.apply {
            // The current studio's name goes into the subtitle and the target studio's name into
            // the title, the same name the dialog title uses.
            subtitle = args.studioArgs.currentStudio.name
            title = args.studioArgs.targetStudio.name
            // The fragment itself fills both the click listener and the plan binding variables.
            clickListener = this@StudioSwitchFragment
            plan = this@StudioSwitchFragment
        }
    }

    override fun onClick(v: View) {
        // Whichever view was clicked, the event carries the full studio arguments, not just an id.
        emitViewEvent(StudioSwitchEvent.SignInClick(args.studioArgs))
    }

    override fun onViewStateUpdate(state: AccountViewState) {
        // The base sheet handles the state first, and then the binding variables are updated from
        // it.
        super.onViewStateUpdate(state)
        binding.apply {
            selected = state.hasAccount
            setVisibleState(state.isLoading)
            checked = state.isError
            setEnabledState(!isEnabled && !isVisible)
        }
    }
}
