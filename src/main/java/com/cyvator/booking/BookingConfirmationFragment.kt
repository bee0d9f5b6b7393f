/*
 * Shows a bottom sheet that checks a booking request and then offers one next step for it, such as
 * booking, cancelling, joining or leaving a waitlist, buying packages or calling the studio. Once
 * the layout is bound, the fragment sends a CheckBooking event built from its navigation
 * arguments. The view model answers with ViewState updates and NavigationAction commands. Each
 * state update rewrites the shared dialog object that the layout reads, choosing its texts and
 * whether the main button is enabled from the action type and the cancellation window. Navigation
 * commands either close the sheet, after a post-booking summary and a studio warning when a
 * booking comes back, or move on to packages, spot selection, studio switching or the phone
 * dialer.
 */
package com.cyvator.booking

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.brand.Brand
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.Booking
import com.cyvator.core.PostBookingDialog
import com.cyvator.core.WarningDialogFragment
import com.cyvator.core.booking.BookingConfirmationContract
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.mvp.AbstractSheetFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.logic.booking.BookingConfirmationViewModel
import app.attrs.BrandUtils
import app.attrs.NavDirections
import app.navigation.args.ActionListener
import app.navigation.args.BookingConfirmationFragmentArgs
import app.navigation.args.ObservableSettingsState
import databinding.FragmentBookingConfirmationBinding
import app.di.ViewModelFactory
import app.booking.events.BookingAction
import app.booking.events.isPenalty
import app.booking.events.isHideMetrics
import app.booking.events.isRequestOngoing
import app.booking.events.ScreenEvent
import app.booking.events.ViewState
import javax.inject.Inject
import app.booking.ui.toBookingSummary as toBookingSummaryData
import app.preferences.PreferenceStore
import app.preferences.WarningType
import app.binding.FragmentViewBindingProperty

/**
 * Built by injection together with the factory for its view model; in onViewBound the layout
 * receives this fragment as its viewModel variable, so calls from the layout land on the
 * ActionListener methods here.
 */
class BookingConfirmationFragment @Inject constructor(
    viewModelFactory: ViewModelFactory<BookingConfirmationContract.ViewModel>,
) : AbstractSheetFragment<ViewState, ScreenEvent>(), ActionListener {

    /**
     * Created on first access by the injected factory and scoped to this fragment, so every read
     * here and in the base class sees the same instance.
     */
    val viewModel: BookingConfirmationContract.ViewModel by viewModels { viewModelFactory }
    /**
     * Hands the same view model to the base sheet, which emitViewEvent and the state and
     * navigation callbacks go through.
     */
    override val fragmentViewModel get() = viewModel
    /**
     * The binding is inflated from the booking confirmation layout by the delegate; onViewBound
     * wires it to this fragment and to dialog.
     */
    override val binding: FragmentBookingConfirmationBinding by FragmentViewBindingProperty<androidx.fragment.app.Fragment, FragmentBookingConfirmationBinding>(
        R.layout.fragment_booking_confirmation,
    )

    /**
     * Field-injected and lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException; only showBookingPrompt uses it.
     */
    @Inject
    lateinit var preferenceStore: PreferenceStore

    /**
     * Single state object shared by every render path and bound to the layout as item; its metrics
     * callback is the only way a toggle in the layout reaches the view model.
     */
    private val dialog = ObservableSettingsState(
        onMetricsChecked = ::onMetricsChecked,
    )

    /**
     * Read lazily from the fragment arguments; navArgs throws IllegalStateException if the
     * fragment was created without arguments.
     */
    private val args by navArgs<BookingConfirmationFragmentArgs>()

    /**
     * Forwards the toggle as an event and does not set metricsChecked here; the new value comes
     * back through the next state in onViewStateUpdate.
     */
    private fun onMetricsChecked(checked: Boolean) {
        emitViewEvent(ScreenEvent.ToggleMetrics(checked))
    }

    /**
     * Shows the studio's warning through the parent's manager and records it in the preference
     * store under the studio id and WarningType.BOOK, so later bookings at the same studio skip it
     * while that record stands.
     */
    private fun showBookingPrompt(studio: Studio) {
        if (studio.hasLaFitnessWarning.not()) {
            // A null warning means there is nothing to show and nothing gets recorded.
            studio.laFitnessWarning?.let { warning ->
                if (!preferenceStore.isActionDone(studio.id, WarningType.BOOK)) {
                    WarningDialogFragment.create(warning, parentFragmentManager)
                    preferenceStore.setActionDone(studio.id, WarningType.BOOK)
                }
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call; for a
     * phone of 123 the data becomes tel:123.
     */
    private fun callStudio(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:%s".format(phone))
        startActivity(intent)
    }

    /**
     * Rewrites dialog for one action: visible and enabled are cleared first, so only
     * SpotBookingAction, BookSession and WaitlistedEvent end up enabled; an action matched by no
     * branch keeps the previous texts.
     */
    private fun renderActionButtons(action: BookingAction, penaltyWindow: Boolean) = with(dialog) {
        visible = false
        enabled = false
        when (action) {
            is BookingAction.SpotBookingAction -> {
                primaryText = getString(R.string.booking_confirmation_book_title)
                secondaryText = getString(R.string.booking_confirmation_book_subtitle)
                // The hint names the spot button only when the action is a spot booking; otherwise
                // it falls back to the plain confirm text.
                hintText = getString(if (action.isSpotBooking) R.string.booking_confirmation_book_spot_button else R.string.booking_confirmation_book_confirm_button)
                enabled = true
            }

            is BookingAction.BookSession -> {
                primaryText = getString(R.string.booking_confirmation_book_title)
                secondaryText = getString(R.string.booking_confirmation_book_subtitle)
                hintText = getString(R.string.booking_confirmation_book_confirm_button)
                enabled = true
            }

            is BookingAction.CancelSession -> {
                // Inside the cancellation window isPenalty picks the penalty subtitle or the plain
                // one; outside it the generic subtitle is formatted with penaltyHours, e.g. 12
                // hours fills that subtitle's placeholder with 12.
                if (penaltyWindow) {
                    if (action.isPenalty) {
                        primaryText = getString(R.string.booking_confirmation_cancel_title)
                        secondaryText =
                            getString(R.string.booking_confirmation_cancel_penalty_subtitle)
                        hintText = getString(R.string.booking_confirmation_cancel_button)
                    } else {
                        primaryText = getString(R.string.booking_confirmation_cancel_title)
                        secondaryText = getString(R.string.booking_confirmation_cancel_subtitle)
                        hintText = getString(R.string.booking_confirmation_cancel_button)
                    }
                } else {
                    primaryText = getString(R.string.booking_confirmation_cancel_title)
                    secondaryText = getString(
                        R.string.booking_confirmation_cancel_penalty_generic_subtitle,
                        action.penaltyHours,
                    )
                    hintText = getString(R.string.booking_confirmation_cancel_button)
                }
            }

            is BookingAction.WaitlistedEvent -> {
                primaryText = getString(R.string.booking_confirmation_waitlist_title)
                secondaryText = getString(R.string.booking_confirmation_waitlist_subtitle)
                hintText = getString(R.string.booking_confirmation_waitlist_button)
                enabled = true
            }

            is BookingAction.Full -> {
                primaryText = getString(R.string.booking_confirmation_full_title)
                secondaryText = getString(R.string.booking_confirmation_full_subtitle)
                hintText = getString(R.string.booking_confirmation_full_button)
                // Set to false even though the reset above already did, keeping this branch
                // explicit.
                enabled = false
            }

            is BookingAction.PurchasePackages -> {
                primaryText = getString(R.string.booking_confirmation_purchase_title)
                secondaryText = getString(R.string.booking_confirmation_purchase_subtitle)
                hintText = getString(R.string.booking_confirmation_purchase_button)
            }

            is BookingAction.ExpiredCredits -> {
                // Only the StretchLab brand gets the expired-credits texts; every other brand sees
                // the same texts as PurchasePackages.
                if (BrandUtils.isCurrentBrand(Brand.STRETCHLAB)) {
                    primaryText = getString(R.string.booking_confirmation_expired_title)
                    secondaryText = getString(R.string.booking_confirmation_expired_subtitle)
                    hintText = getString(R.string.booking_confirmation_expired_button)
                } else {
                    primaryText = getString(R.string.booking_confirmation_purchase_title)
                    secondaryText = getString(R.string.booking_confirmation_purchase_subtitle)
                    hintText = getString(R.string.booking_confirmation_purchase_button)
                }
            }

            is BookingAction.CallStudio -> {
                primaryText = getString(R.string.booking_confirmation_purchase_title)
                secondaryText = getString(R.string.booking_confirmation_call_subtitle)
                hintText = getString(R.string.booking_confirmation_call_button)
            }

            is BookingAction.Cancel -> {
                // Same text choices as CancelSession, so a change to one of these two branches
                // usually belongs in both.
                if (penaltyWindow) {
                    if (action.isPenalty) {
                        primaryText = getString(R.string.booking_confirmation_cancel_title)
                        secondaryText =
                            getString(R.string.booking_confirmation_cancel_penalty_subtitle)
                        hintText = getString(R.string.booking_confirmation_cancel_button)
                    } else {
                        primaryText = getString(R.string.booking_confirmation_cancel_title)
                        secondaryText = getString(R.string.booking_confirmation_cancel_subtitle)
                        hintText = getString(R.string.booking_confirmation_cancel_button)
                    }
                } else {
                    primaryText = getString(R.string.booking_confirmation_cancel_title)
                    secondaryText = getString(
                        R.string.booking_confirmation_cancel_penalty_generic_subtitle,
                        action.penaltyHours,
                    )
                    hintText = getString(R.string.booking_confirmation_cancel_button)
                }
            }

            is BookingAction.ForceCancel -> {
                primaryText = getString(R.string.booking_confirmation_cancel_title)
                secondaryText = getString(R.string.booking_confirmation_force_cancel_subtitle)
                hintText = getString(R.string.booking_confirmation_cancel_button)
            }

            is BookingAction.LeaveWaitlist -> {
                primaryText = getString(R.string.booking_confirmation_leave_waitlist_title)
                secondaryText = getString(R.string.booking_confirmation_leave_waitlist_subtitle)
                hintText = getString(R.string.booking_confirmation_leave_waitlist_button)
            }

            is BookingAction.Idle -> {
                primaryText = getString(R.string.booking_confirmation_generic_error_title)
                secondaryText = getString(R.string.booking_confirmation_generic_error)
                hintText = getString(R.string.dismiss)
            }

            is BookingAction.SessionBookingError -> {
                primaryText = getString(R.string.booking_confirmation_generic_error_title)
                // The reason comes straight from the action rather than from resources, so it
                // shows in whatever language and wording the source gives.
                secondaryText = action.reason
                hintText = getString(R.string.dismiss)
            }

            is BookingAction.Init -> {
                primaryText = getString(R.string.booking_confirmation_generic_error_title)
                secondaryText = getString(R.string.booking_confirmation_late_error)
                hintText = getString(R.string.dismiss)
            }

            is BookingAction.VipEarly -> {
                primaryText = getString(R.string.booking_confirmation_generic_error_title)
                secondaryText = getString(R.string.booking_confirmation_vip_early_error)
                hintText = getString(R.string.booking_confirmation_purchase_button)
            }

            is BookingAction.VipEarlyCredits -> {
                primaryText = getString(R.string.booking_confirmation_generic_error_title)
                secondaryText = getString(R.string.booking_confirmation_vip_early_credits_error)
                hintText = getString(R.string.booking_confirmation_purchase_button)
            }

            is BookingAction.VipEarlyWaitList -> {
                primaryText = getString(R.string.booking_confirmation_generic_error_title)
                secondaryText = getString(R.string.booking_confirmation_vip_early_waitlist_error)
                hintText = getString(R.string.booking_confirmation_purchase_button)
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Hides the same flag the renderer hides and replaces the texts, but leaves enabled and the
     * metrics fields as the last render set them.
     */
    private fun showError(message: String) {
        dialog.apply {
            visible = false
            primaryText = getString(R.string.error)
            secondaryText = message
            hintText = getString(R.string.dismiss)
        }
    }

    /**
     * Sends Back to the view model instead of dismissing here, so any closing happens through a
     * later navigation command.
     */
    override fun onAction2() {
        emitViewEvent(ScreenEvent.Back)
    }

    /**
     * The checks run in order: an ongoing request wins over an error, and an error wins over
     * rendering, so a state carrying both a request and an error shows only the request.
     */
    override fun onViewStateUpdate(state: ViewState) {
        when {
            state.isRequestOngoing -> {
                // This is the only place visible becomes true; both the error path and the
                // renderer set it back to false.
                dialog.visible = true
            }

            state.error != null -> {
                showError(state.error!!)
            }

            else -> {
                // Metrics fields are refreshed only on the normal path, so errors and ongoing
                // requests leave the checkbox as it was.
                dialog.apply {
                    metricsChecked = state.isHideMetrics
                    allowed = state.isLeaderBoardEnabled
                }
                // For example, CancelSession with isPenalty true and isWindowCancellationType true
                // renders the penalty subtitle with the button disabled.
                renderActionButtons(state.actionType, state.isWindowCancellationType)
            }
        }
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.CloseScreenWithResults -> {
                (action.data as Booking).also { booking ->
                    PostBookingDialog.newInstance(
                        booking.toBookingSummaryData(),
                        parentFragmentManager,
                    )
                    // Both dialogs are created before dismiss(), while the sheet is still attached
                    // and parentFragmentManager is available.
                    showBookingPrompt(booking.studio)
                    dismiss()
                }
            }

            is NavigationAction.CloseScreen -> {
                dismiss()
            }

            is NavigationAction.DisplayScreen -> {
                // Each screen name expects its own data type; the casts throw if the view model
                // sends a mismatched payload, and unknown names go to the base class.
                when (action.screenName) {
                    "credit_screen" -> {
                        // Through the call_studio branch below, a null phone skips the dialer
                        // silently.
                        navigateToPackages(action.data as PackagesScreenParams)
                    }

                    "call_studio" -> {
                        (action.data as String?)?.let(::callStudio)
                    }

                    "spot_selection" -> {
                        navigateToSpotSelection(action.data as SpotSelectionDto)
                    }

                    "studio_switch" -> {
                        // Unlike packages and spot selection, this route leaves the sheet open.
                        navigateToStudioSwitch(action.data as StudioSwitchDto)
                    }

                    else -> super.onNavigationAction(action)
                }
            }

            else -> {
                super.onNavigationAction(action)
            }
        }
    }

    /**
     * Binding comes first so the layout is attached to dialog before the check's replies start
     * changing it.
     */
    override fun onViewBound() {
        binding.viewModel = this
        binding.item = dialog

        // The request params and referring screen come unchanged from the navigation arguments.
        emitViewEvent(ScreenEvent.CheckBooking(args.bookingRequestParams, args.referringScreen))
    }

    private fun navigateToPackages(params: PackagesScreenParams) {
        // The spot type is read only when the view model is the concrete
        // BookingConfirmationViewModel; any other implementation passes 0.
        val direction = NavDirections.displayPackages(
            params,
            (viewModel as? BookingConfirmationViewModel)?.getSpotType() ?: 0,
        )
        findNavController().navigate(direction)
        // Dismissed after navigating so the sheet does not remain over the packages screen.
        dismiss()
    }

    private fun navigateToSpotSelection(dto: SpotSelectionDto) {
        val direction = NavDirections.displaySpotSelection(dto)
        findNavController().navigate(direction)
        dismiss()
    }

    private fun navigateToStudioSwitch(dto: StudioSwitchDto) {
        // Uses its own direction factory instead of NavDirections and does not dismiss the sheet.
        val direction = StudioSwitchDirections.factory(dto)
        findNavController().navigate(direction)
    }
}
