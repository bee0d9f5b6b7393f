package com.cyvator.referral.phone

import app.alert.AlertBackAction
import com.cyvator.referral.splash.SplashDirections
import com.cyvator.core.auth.NavigationParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentViewBindingProperty
import com.myperformanceiq.yogasix.R
import com.cyvator.core.AppMarker
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.referral.phone.PhoneContract
import com.cyvator.core.referral.phone.PhoneParamsModel
import com.cyvator.xpass.models.common.XpassAlertModel
import databinding.FragmentPhoneBinding
import app.di.ViewModelFactory
import app.location.AlertHelper
import extensions.hideKeyboard
import logging.debug
import logging.warn
import login.state.LoginEvent
import login.state.LoginStep
import login.state.ViewState as LoginViewState
import app.model.ResultStatus
import phone.PhoneEventListener
import phone.PhoneFragmentArgs
import phone.PhoneViewModel2
import app.phoneresult.PhoneResultModel
import screen.ScreenComponent

/**
 * The view fragment implementation for the phone verification screen. Displays contents
 * handled by the View-Model, and dispatches user interactions to the View-Model as events.
 */
class PhoneFragment(
    viewModelFactory: ViewModelFactory<PhoneContract.ViewModel>

) : MvpFragment<LoginViewState, LoginEvent>(), ScreenComponent, AppMarker,
    PhoneEventListener {

    /**
     * The view model is created lazily through the injected factory and keeps the fragment's
     * lifecycle scope.
     */
    override val viewModel: PhoneContract.ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentPhoneBinding by FragmentViewBindingProperty(R.layout.fragment_phone)

    /**
     * The navigation arguments are resolved on first access, so they must not be read before the
     * fragment has its arguments.
     */
    private val navArgs: PhoneFragmentArgs by navArgs()

    /**
     * Dispatches that the user wants to skip to the account registration screen.
     */
    override fun onSkip() {
        debug(screenName, "onTapSkip() - wants to skip to account registration screen")
        postEvent(LoginEvent.Retry)
    }

    /**
     * Dispatches that the user has clicked the back button in the navigation bar.
     */
    override fun onVerified() {
        debug(screenName, "onTapBack() - clicked back button icon in the navigation bar")
        postEvent(LoginEvent.Back)
    }

    override fun onNextStep() {
        debug(screenName, "onTapResend() - requested verification code be resent")
        postEvent(LoginEvent.Submit)
    }

    override fun onError() {
        debug(screenName, "onTapEnter() - requested next step in verification process")
        val input = binding.ivPhone.editText
        // The keyboard is hidden before the event is posted, so any alert the result opens is not
        // covered by it.
        input.hideKeyboard()
        val text = binding.primaryItem?.inputField?.text
        // Nothing is posted when the bound item or its field has no text yet.
        if (text != null) {
            postEvent(LoginEvent.TapEnter(text))
        }
    }

    /**
     * Renders a new UI [state] on the view component of this screen.
     */
    override fun onViewStateUpdate(state: LoginViewState) {
        binding.setLoading(state.isLoading)
        // A new item is created on every render from the current step, so the layout always
        // reflects the latest state.
        binding.primaryItem = PhoneViewModel2(
            context = requireContext(),
            state = state.state
        )
    }

    /**
     * Shows an alert to the user indicating the verification code has been sent. When
     * the user clicks continue from this alert, a [LoginEvent.Dismiss] event is dispatched
     * and the code verification step is opened.
     */
    private fun showSendSuccess(
        result: PhoneResultModel
    ) {
        debug(screenName, "OTP code sent to user successfully")
        val alert = XpassAlertModel.create(
            state = ResultStatus.SUCCESS,
            titleResId = R.string.xpass_alert_success_title_phone_sent,
            message = getString(R.string.xpass_alert_success_phone)
        ).apply {
            setPrimaryButton(textResId = 0)
            setSecondaryButton(textResId = R.string.xpass_alert_primary_continue) {
                // The dismiss event is posted before the navigation to the verification step, so
                // the view model sees the alert close before the screen changes.
                postEvent(LoginEvent.Dismiss)
                navigate(
                    SplashDirections.phone(
                        model = PhoneParamsModel(
                            state = LoginStep.VERIFY,
                            phone = result.phone
                        ),
                        referralModeEnabled = this@PhoneFragment.navArgs.referralModeEnabled
                    )
                )
            }
        }
        navigate(PhoneNavigation.displayAlert(alert))
    }

    /**
     * Handles a failed attempt to send the verification code by navigating to the
     * account registration screen with the entered phone number.
     */
    private fun showSendError(
        result: PhoneResultModel
    ) {
        // Registration is opened as skipped and carries the number the user entered, so a send
        // failure does not stop the flow.
        navigate(
            PhoneNavigation.displayRegistration(
                null,
                null,
                userPhone = result.phone,
                navParams = NavigationParams(hasSkipped = true),
                referralModeEnabled = navArgs.referralModeEnabled
            )
        )
    }

    /**
     * Shows an alert to the user indicating the entered verification code was invalid,
     * offering to go back or to report the problem.
     */
    private fun showVerifyError(
        result: PhoneResultModel
    ) {
        debug(screenName, "handleErrorVerify() - user provided invalid OTP")
        // When the result carries no message, no alert is shown and the user stays on this screen.
        result.message?.let {
            val alert = XpassAlertModel.createError(it).apply {
                setPrimaryButton(R.string.xpass_alert_primary_back) {
                    findNavController().popBackStack()
                }
                setSecondaryButton(
                    textResId = R.string.xpass_alert_secondary_report,
                    action = { findNavController().popBackStack() }
                )
                // The system back press runs the primary action, which pops the back stack the
                // same way the back button does.
                updateAlertBackAction(AlertBackAction.PRIMARY)
            }
            navigate(PhoneNavigation.displayAlert(alert))
        }
    }

    /**
     * Shows an alert to the user indicating the phone number has been verified. When
     * the user clicks continue from this alert, the registration screen is opened with
     * the phone number, name and referrals known for it.
     */
    private fun showVerifySuccess(
        result: PhoneResultModel
    ) {
        debug(screenName, "handleSuccessVerify() - user provided valid OTP")
        // The flag is read once while the alert is built, and the continue lambda uses that
        // captured value.
        val shouldInitReferralMode = navArgs.referralModeEnabled
        val alert = XpassAlertModel.create(
            state = ResultStatus.SUCCESS,
            titleResId = R.string.xpass_alert_success_title_phone_verified,
            message = getString(R.string.xpass_alert_success_message_verify_phone)
        ).apply {
            // Duplicates are removed before referrals without a studio are dropped, so all
            // referrals whose location is null share one key and the filter then removes that
            // single entry. The first referral seen for each studio is kept. For example, A(studio
            // 1), B(no studio), C(studio 1), D(studio 2) becomes A, D. The name fallback reads the
            // first referral of the unfiltered list, which may be one that was dropped here.
            setPrimaryButton(
                textResId = R.string.xpass_alert_primary_continue,
                action = {
                    navigate(
                        PhoneNavigation.displayRegistration(
                            null,
                            null,
                            userPhone = result.phone,
                            // one referral per studio, dropping referrals without a studio
                            mobileReferrals = result.mobileReferrals
                                ?.distinctBy { it.location?.id }
                                ?.filter { it.location != null }
                                ?.toTypedArray(),
                            firstName = result.firstName ?: result.mobileReferrals?.firstOrNull()?.firstName,
                            secondName = result.secondName ?: result.mobileReferrals?.firstOrNull()?.lastName,
                            referralModeEnabled = shouldInitReferralMode
                        )
                    )
                        }
            )
            setSecondaryButton(0)
            // Here the system back press maps to the secondary button, not to continue, so
            // pressing back never opens registration.
            updateAlertBackAction(AlertBackAction.SECONDARY)
        }
        navigate(PhoneNavigation.displayAlert(alert))
    }

    /**
     * Shows an alert to the user indicating the verification code has been sent again.
     */
    private fun showResendSuccess(result: PhoneResultModel) {
        debug(screenName, "OTP code re-sent to user successfully")
        val alert = XpassAlertModel.create(
            state = ResultStatus.SUCCESS,
            titleResId = R.string.xpass_alert_success_title_phone_sent,
            message = getString(R.string.xpass_alert_success_phone)
        ).apply {
            setPrimaryButton(textResId = 0)
            setSecondaryButton(textResId = R.string.xpass_alert_primary_continue)
        }
        navigate(PhoneNavigation.displayAlert(alert))
    }

    /**
     * Shows an alert asking the user for confirmation of exiting the phone verification flow.
     */
    private fun showExitConfirm() {
        debug(screenName, "handleTapConfirm() - presenting exit dialog")
        navigate(
            PhoneNavigation.displayAlert(
                AlertHelper.defaultInstance.createProgressLostAlert(this) {
                    // Leaving the flow goes to the referral screen only after the user confirms in
                    // the progress-lost alert.
                    navigate(PhoneNavigation.displayReferral())
                }
            ),
        )
    }

    /**
     * Navigates to the account registration screen.
     */
    private fun navigateToRegistration() {
        debug(screenName, "handleTapSkip() - navigating to user registration screen")
        // Registration opens with an empty first value and no phone number, because the user
        // skipped verification.
        navigate(
            PhoneNavigation.displayRegistration(
                "",
                null,
                null,
                referralModeEnabled = navArgs.referralModeEnabled
            )
        )
    }

    /**
     * Handles a navigation action. Screen actions are dispatched by their screen name,
     * with the result they carry where applicable; other actions go to the base class.
     */
    override fun onNavigationAction(action: NavigationAction) {
        if (action is NavigationAction.DisplayScreen) {
            debug(tag = screenName, message = "onNavigationAction(screen=${action.screenName})")
            // Each screen result is cast without a check. If data is not a PhoneResultModel, or is
            // null, the cast throws instead of being ignored. Only names that are not listed here
            // are logged and skipped.
            when (action.screenName) {
                "success_send" -> showSendSuccess(result = action.data as PhoneResultModel)
                "error_send" -> showSendError(result = action.data as PhoneResultModel)
                "error_verify" -> showVerifyError(result = action.data as PhoneResultModel)
                "success_verify" -> showVerifySuccess(result = action.data as PhoneResultModel)
                "success_resend" -> showResendSuccess(result = action.data as PhoneResultModel)
                "confirm" -> showExitConfirm()
                "skip" -> navigateToRegistration()
                "back" -> findNavController().popBackStack()
                else -> warn(tag = screenName, message = "Unrecognized screenName, ignoring this action")
            }
        } else {
            debug(tag = screenName, message = "onNavigationAction(action=$action) - unhandled action")
            // Actions other than screen displays keep the base class behaviour.
            super.onNavigationAction(action)
        }
    }

    override val screenName: String
        get() = "PhoneFragment"

    /**
     * Binds the UI components for the phone verification screen layout, and performs
     * all initialization needed to show the user the content displayed by this view.
     */
    override fun onViewReady() {
        val verifyPhone = navArgs.model

        // The view model state is seeded from the navigation arguments before binding, so the
        // first render uses the step and phone passed in and not defaults.
        viewModel.getState().run {
            state = verifyPhone.state
            phone = verifyPhone.phone
        }
        binding.run {
            // This item is built directly here so the layout has content before the first render
            // arrives.
            primaryItem = PhoneViewModel2(
                context = requireContext(),
                state = verifyPhone.state
            )
            // The fragment is bound as the layout's event listener, and its taps call the
            // overrides above.
            secondaryItem = this@PhoneFragment
        }
    }
}
