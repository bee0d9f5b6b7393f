/*
 * Shows a booking dialog for one Xpass class and turns each view model event into a UI reaction.
 * On view creation the fragment reads its navigation params, attaches click listeners to the title
 * and primary button, subscribes to the view model's events and then starts the view model with
 * the params. Events either fill and animate in the booked-class panel, open an alert built from
 * XpassAlertModel, navigate to the accounts, credits or content screens, or toggle the HUD. Alert
 * buttons call back into the view model or dismiss the dialog. Dismissal first animates the
 * content panel out when it is visible.
 */
package com.cyvator.xpass.screens.bookingalert

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.accounts.AccountsMode
import app.alert.AlertBackAction
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.params.XpassAccountsParamsModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.models.params.XpassContentParamsModel
import databinding.XpassFragmentBookingAlertBinding
import app.di.ViewModelFactory
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator
import kotlinx.coroutines.MainScope
import xpass.model.XpassAccountLookupResult
import app.model.BookingState
import app.model.ResultStatus
import base.BaseFragment
import base.ViewBindingDelegate
import app.ui.CommonActionListener
import app.xpass.bookingalert.XpassBookingAlertViewModel as BookingAlertViewModel

/**
 * The view model factory comes in through the constructor, so the fragment must be created by code
 * that supplies it, not by the default no-argument instantiation.
 */
class XpassBookingAlertFragment(
    viewModelFactory: ViewModelFactory<BookingAlertViewModel>
) : BaseFragment(R.layout.xpass_fragment_booking_alert) {

    /**
     * The binding is produced from the fragment's view with the generated bind function, so it is
     * only usable while that view exists.
     */
    private val viewBinding by ViewBindingDelegate(this, XpassFragmentBookingAlertBinding::bind)

    /**
     * The view model is scoped to this fragment and built by the injected factory on first access.
     */
    private val viewModel: BookingAlertViewModel by viewModels { viewModelFactory }

    override fun onViewCreated() {
        // An unchecked cast: it throws if the navigator holds no params or params of another type
        // for this fragment.
        val params = AppNavigator.instance.getParams(this) as XpassBookingAlertParamsModel
        // If no lifecycle owner is found in the view tree, a fresh MainScope is used, which is not
        // cancelled with the view's lifecycle.
        val lifecycleScope = viewBinding.viewContentTitle.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        viewBinding.viewContentTitle.setOnClickListener(
            CommonActionListener(delayMillis = 500L, scope = lifecycleScope) {
                viewModel.onTitleTapped()
            }
        )
        val primaryButtonScope = viewBinding.btnPrimary.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        viewBinding.btnPrimary.setOnClickListener(
            CommonActionListener(delayMillis = 500L, scope = primaryButtonScope) {
                // INVISIBLE makes isVisible false, so a later dismiss() call skips the exit
                // animation and closes at once.
                viewBinding.viewContent.visibility = View.INVISIBLE
                viewModel.onPrimaryClicked()
            }
        )
        // Observers are registered before start() is called.
        observe()
        viewModel.start(params)
    }

    override fun dismiss() {
        // isVisible is true only for VISIBLE, so a panel left INVISIBLE or GONE closes without
        // animating.
        if (viewBinding.viewContent.isVisible) {
            // super.dismiss() is deferred until the exit animation ends.
            viewBinding.viewContent.animateOut(getExitAnimation(requireContext())) {
                super.dismiss()
            }
        } else {
            super.dismiss()
        }
    }

    //region Observers
    /**
     * Observe the view model
     */
    private fun observe() {
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. The observer properties below are initialised when the fragment is
        // constructed, which comes before onViewCreated, so they are already set here.
        viewModel.closeEvent.observe(viewLifecycleOwner, closeObserver)
        viewModel.errorEvent.observe(viewLifecycleOwner, errorObserver)
        viewModel.classBookedEvent.observe(viewLifecycleOwner, classBookedObserver)
        viewModel.classConfirmEvent.observe(viewLifecycleOwner, classConfirmObserver)
        viewModel.plansEvent.observe(viewLifecycleOwner, plansObserver)
        viewModel.claimEvent.observe(viewLifecycleOwner, claimObserver)
        viewModel.cancelEvent.observe(viewLifecycleOwner, cancelObserver)
        viewModel.successEvent.observe(viewLifecycleOwner, successObserver)
        viewModel.takeBackErrorEvent.observe(viewLifecycleOwner, takeBackErrorObserver)
        viewModel.guestEvent.observe(viewLifecycleOwner, guestObserver)
        viewModel.waiverEvent.observe(viewLifecycleOwner, waiverObserver)
        viewModel.hudEvent.observe(viewLifecycleOwner, hudObserver)
    }

    /**
     * Close the dialog
     */
    private val closeObserver = Observer<Void> {
        AppLogger.log("handleTapClose")
        AppNavigator.instance.close(this)
    }

    /**
     * Handle error event
     */
    private val errorObserver = Observer<String> {
        AppLogger.log("handleShowError")
        // The primary button hands control back to the view model. The secondary button closes
        // this dialog before opening the contact page.
        val model = XpassAlertModel.createError(it)
        model.setPrimaryButton(R.string.xpass_alert_error_message_account) {
            viewModel.onAccountErrorClicked()
        }
        model.setSecondaryButton(R.string.xpass_alert_secondary_report) {
            dismiss()
            AlertHelper.defaultInstance.openContactPage()
        }
        AppNavigator.instance.navigateTo(this, R.id.xpass_alert_fragment, model)
    }

    /**
     * Confirm booking alert
     */
    private val classConfirmObserver =
        Observer<XpassClassModel> { classModel ->
            AppLogger.log("handleShowConfirm")
            // A confirmation alert uses SUCCESS status. Only the primary button calls
            // confirmBooking(), and "nevermind" just dismisses.
            val model = XpassAlertModel.create(ResultStatus.SUCCESS, R.string.xpass_alert_error_title_booking, getString(R.string.xpass_alert_success_title_booking_confirm))
            model.setPrimaryButton(R.string.booking_confirmation_book_confirm_button) {
                viewModel.confirmBooking()
            }
            model.setSecondaryButton(R.string.xpass_alert_secondary_nevermind) {
                dismiss()
            }
            model.updateAlertBackAction(AlertBackAction.SECONDARY)
            AppNavigator.instance.navigateTo(this, R.id.xpass_alert_fragment, model)
        }

    /**
     * Cancel booking alert
     */
    private val cancelObserver =
        Observer<Void> {
            AppLogger.log("handleShowCancel")
            // A cancellation prompt is shown with ERROR status. Only the primary button proceeds,
            // through onCancelBookingConfirmed().
            val model = XpassAlertModel.create(ResultStatus.ERROR, R.string.xpass_alert_error_title_booking, getString(R.string.xpass_alert_error_title_booking_cancel))
            model.setPrimaryButton(R.string.xpass_alert_primary_cancel_booking) {
                viewModel.onCancelBookingConfirmed()
            }
            model.setSecondaryButton(R.string.xpass_alert_secondary_nevermind) {
                dismiss()
            }
            model.updateAlertBackAction(AlertBackAction.SECONDARY)
            AppNavigator.instance.navigateTo(this, R.id.xpass_alert_fragment, model)
        }

    /**
     * Handle booked class
     */
    private val classBookedObserver = Observer<XpassClassModel> { classModel ->
        val context = requireContext()
        // Show and animate the booked class view
        viewBinding.viewContent.visibility = View.VISIBLE
        // The title view, whose click calls onTitleTapped(), is labelled with the cancel string.
        viewBinding.viewContentTitle.visibility = View.VISIBLE
        viewBinding.contentTitle.text = context.getString(R.string.cancel)
        // For a class in BOOK state, the price label is formatted into the title. Every other
        // state gets the booked title without a price.
        val mainTitle = when (classModel.statusType) {
            BookingState.BOOK -> context.getString(R.string.xpass_booking_alert_main_title_book, classModel.priceLabel)
            else -> context.getString(R.string.xpass_booking_alert_main_title_booked)
        }
        viewBinding.mainTitle.text = mainTitle
        viewBinding.policyLabel.text = context.getString(R.string.xpass_alert_success_title_booking_confirm)
        // The button label is the string resource that the booking state carries as actionText.
        viewBinding.btnPrimary.text = context.getString(classModel.statusType.actionText)
        // animateIn makes the panel visible again, undoing the INVISIBLE set by a primary click.
        viewBinding.viewContent.animateIn(getEnterAnimation(context))
    }

    /**
     * Handle show plans
     */
    private val plansObserver = Observer<Void> {
        AppLogger.log("handleShowPlans")
        // Because dismiss() may defer super.dismiss() until the exit animation ends, navigateTo
        // runs while that animation is still playing.
        dismiss()
        AppNavigator.instance.navigateTo(this, R.id.fragment_xpass_buy_credits_suggestion_alert)
    }

    /**
     * User claim accounts
     */
    private val claimObserver = Observer<XpassAccountLookupResult> { result ->
        AppLogger.log("handleShowClaim: ${result.email} (${result.accounts.size})")
        // MATCH mode passes the looked-up accounts and the email to the accounts screen.
        val model = XpassAccountsParamsModel(AccountsMode.MATCH, result.accounts, result.email)
        AppNavigator.instance.navigateTo(this, R.id.xpass_accounts_fragment, model)
    }

    /**
     * Success alert
     */
    private val successObserver = Observer<String> {
        AppLogger.log("handleShowSuccess")
        val model = XpassAlertModel.createSuccess(it)
        model.setPrimaryButton(R.string.xpass_alert_primary_continue) {
            dismiss()
        }
        model.setSecondaryButton(0)
        // With no secondary action, back is mapped to the primary "continue", which only
        // dismisses.
        model.updateAlertBackAction(AlertBackAction.PRIMARY)
        AppNavigator.instance.navigateTo(this, R.id.xpass_alert_fragment, model)
    }

    /**
     * Take back error
     */
    private val takeBackErrorObserver = Observer<String> {
        AppLogger.log("handleShowError")
        val model = XpassAlertModel.createError(it)
        // Both buttons dismiss the dialog. Only the secondary one also opens the contact page.
        model.setPrimaryButton(R.string.xpass_class_view_state_take_back) {
            dismiss()
        }
        model.setSecondaryButton(R.string.xpass_alert_secondary_report) {
            dismiss()
            AlertHelper.defaultInstance.openContactPage()
        }
        model.updateAlertBackAction(AlertBackAction.PRIMARY)
        AppNavigator.instance.navigateTo(this, R.id.xpass_alert_fragment, model)
    }

    /**
     * Guest handle event
     */
    private val guestObserver = Observer<Void> {
        // The guest event is only logged and changes nothing on screen.
        AppLogger.log("handleShowGuest")
    }

    /**
     * Waiver event
     */
    private val waiverObserver = Observer<XpassContentParamsModel> { contentModel ->
        AppLogger.log("handleShowWaiver")
        // As with the plans, this screen closes first: the waiver opens a new one once accepted.
        dismiss()
        // The waiver content model is passed through unchanged as the params of the content
        // screen.
        AppNavigator.instance.navigateTo(this, R.id.xpass_content_fragment, contentModel)
    }

    /**
     * HUD event
     */
    private val hudObserver = Observer<Boolean> { show ->
        if (show) {
            // The HUD follows the latest Boolean emitted by the view model.
            viewBinding.hudView.show()
        } else {
            viewBinding.hudView.hide()
        }
    }
    //endregion
}

/**
 * A new Animation instance is loaded on every call, so listeners set on it by animateOut never
 * carry over between dismissals.
 */
private fun getEnterAnimation(context: Context): Animation = AnimationUtils.loadAnimation(context, R.anim.nav_default_enter_anim)

private fun getExitAnimation(context: Context): Animation = AnimationUtils.loadAnimation(context, R.anim.nav_default_exit_anim)

private fun View.animateIn(animation: Animation) {
    // Setting isVisible to true sets VISIBLE before the animation starts, so the animation runs on
    // a shown view.
    isVisible = true
    startAnimation(animation)
}

/**
 * Hides the view once the animation has ended, then runs [onEnd].
 */
private fun View.animateOut(animation: Animation, onEnd: () -> Unit) {
    // setAnimationListener replaces any listener already on this Animation. Only end matters here.
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit

        override fun onAnimationRepeat(animation: Animation) = Unit

        override fun onAnimationEnd(animation: Animation) {
            // Setting isVisible to false sets GONE, so the panel no longer takes layout space when
            // onEnd runs.
            isVisible = false
            onEnd()
        }
    })
    startAnimation(animation)
}
