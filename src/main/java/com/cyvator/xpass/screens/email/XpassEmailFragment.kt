/*
 * Drives a single email screen whose step and email come from navigation params and are copied
 * into the view model before anything else runs. Four buttons forward taps to view-model actions.
 * The view model answers through observed streams that rebind the layout, toggle the progress HUD,
 * show alerts or navigate. Some handlers call back into the view model (send, verify, account
 * lookup), so control loops between fragment and view model. Observers must be attached before
 * doLoadView so its first emissions are seen.
 */
package com.cyvator.xpass.screens.email

import app.accounts.AccountsMode
import app.alert.AlertBackAction
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.params.XpassAccountsParamsModel
import com.cyvator.xpass.models.params.XpassEmailParamsModel
import databinding.XpassFragmentEmailBinding
import app.di.ViewModelFactory
import base.BaseFragment
import base.viewBindingDelegate
import app.location.AlertHelper
import app.location.AppLogger
import app.location.AppNavigator
import kotlinx.coroutines.MainScope
import xpass.model.XpassAccountLookupResult
import xpass.model.XpassEmailResult
import app.model.EmailFlowStep
import app.model.ResultStatus
import app.ui.CommonActionListener
import app.email.EmailViewModel

/**
 * The factory arrives through the constructor and is only used when the viewModels delegate first
 * creates the view model, scoped to this fragment.
 */
class XpassEmailFragment(viewModelFactory: ViewModelFactory<EmailViewModel>) :
    BaseFragment(R.layout.xpass_fragment_email) {

    private val viewBinding by viewBindingDelegate(XpassFragmentEmailBinding::bind)
    private val viewModel by viewModels<EmailViewModel> { viewModelFactory }

    override fun setUpView() {
        // The cast throws if the navigator returns params of another type or none, so every route
        // to this screen must pass an XpassEmailParamsModel.
        val params = AppNavigator.current().getParams(this) as XpassEmailParamsModel
        // Step and email are set here, ahead of the observers and doLoadView, so the first state
        // the view model publishes already reflects them.
        viewModel.step = params.step
        viewModel.email = params.email
        with(viewBinding) {
            emailInput.setInputViewListener(viewModel)
            // Click handling runs in the view's lifecycle scope, or a main scope when none is attached.
            val backScope = backButton.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            // The back button does not navigate itself; it calls onVerify, and any navigation
            // happens only when an observed stream fires.
            backButton.setOnClickListener(CommonActionListener(500L, backScope) { viewModel.onVerify() })
            val firstScope = firstButton.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            firstButton.setOnClickListener(CommonActionListener(500L, firstScope) { viewModel.onVerifyStep() })
            val thirdScope = thirdButton.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            thirdButton.setOnClickListener(CommonActionListener(500L, thirdScope) { viewModel.onResendEvent() })
            val secondScope = btnSecond.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            // Two calls run in a fixed order on one tap: onSend first, then onVerifyStepEvent.
            btnSecond.setOnClickListener(CommonActionListener(500L, secondScope) {
                viewModel.onSend()
                viewModel.onVerifyStepEvent()
            })
        }
        // Each stream is tied to viewLifecycleOwner, so handlers stop firing when the view is
        // destroyed. Handler names do not always mirror stream names, so follow this mapping
        // rather than the names when tracing a flow.
        viewModel.stepLive.observe(viewLifecycleOwner, ::handleLoad)
        viewModel.emailVerifiedLive.observe(viewLifecycleOwner, ::handleEnabled)
        viewModel.verifyEventLive.observe(viewLifecycleOwner, ::handleTapBack)
        viewModel.resendEventLive.observe(viewLifecycleOwner, ::handleTapHelp)
        viewModel.verifyLiveEventLive.observe(viewLifecycleOwner, ::handleTapVerify)
        viewModel.sendEventLive.observe(viewLifecycleOwner, ::handleTapContinue)
        viewModel.inputLive.observe(viewLifecycleOwner, ::handleTapResend)
        viewModel.finishEventLive.observe(viewLifecycleOwner, ::handleTapEnter)
        viewModel.verifySuccessLive.observe(viewLifecycleOwner, ::handleSuccessVerify)
        viewModel.sendSuccessLive.observe(viewLifecycleOwner, ::handleVerifyAlert)
        viewModel.verifyErrorLive.observe(viewLifecycleOwner, ::handleSuccessSend)
        viewModel.sendErrorLive.observe(viewLifecycleOwner, ::handleErrorSend)
        viewModel.errorLive.observe(viewLifecycleOwner, ::handleLookupError)
        viewModel.responseLive.observe(viewLifecycleOwner, ::handleShowClaim)
        viewModel.clearEventLive.observe(viewLifecycleOwner, ::handleClearInput)
        viewModel.loadingLive.observe(viewLifecycleOwner, ::handleProgress)
        // Called last so every observer above is registered before the view model starts emitting.
        viewModel.doLoadView()
    }

    /**
     * Only hides the keyboard; the text in emailInput is left as it is.
     */
    private fun clearInput() {
        viewBinding.emailInput.hideKeyboard()
    }

    /**
     * Leaving the screen triggers the same view-model call as the third button.
     */
    override fun onStopScreen() {
        viewModel.onResendEvent()
    }

    /**
     * Copies all texts for the step into the layout. The listener is set again after the input
     * state changes, so the view model keeps receiving input events for the new mode.
     */
    private fun bindState(state: EmailFlowStep) = with(viewBinding) {
        titleText.setText(state.titleRes)
        descriptionText.setText(state.subtitleRes)
        firstButton.setText(state.resendText)
        btnSecond.setText(state.secondText)
        thirdButton.setText(state.thirdText)
        // The first button shows on every step except email entry.
        firstButton.isVisible = !state.isEmailEntry
        emailInput.setInputViewState(state.inputType)
        emailInput.setInputViewListener(viewModel)
    }

    /**
     * Only btnSecond is gated; the other buttons stay enabled whatever the verification state.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        viewBinding.btnSecond.isEnabled = enabled
    }

    /**
     * The primary button goes back from this fragment and the secondary opens the contact page.
     * Mapping the alert's back action to PRIMARY makes dismissing by back behave like the Back
     * button. handleErrorSend and handleVerifyAlert build the same alert.
     */
    private fun handleLookupError(result: XpassAccountLookupResult) {
        AppLogger.log("handleLookupError: ${result.message}")
        val model = XpassAlertModel.createError(result.message).apply {
            setPrimaryButton(textResId = R.string.xpass_alert_primary_back, action = {
                AppNavigator.current().back(this@XpassEmailFragment)
            })
            setSecondaryButton(textResId = R.string.xpass_alert_secondary_report, action = { AlertHelper.defaultInstance.openContactPage() })
            updateAlertBackAction(AlertBackAction.PRIMARY)
        }
        AppNavigator.current().showAlert(this, R.id.xpass_alert_fragment, model)
    }

    private fun handleProgress(state: Boolean) {
        val hud = viewBinding.hudView
        if (state) {
            hud.show()
        } else {
            hud.hide()
        }
    }

    /**
     * Opens the accounts screen in CLAIM mode with the looked-up accounts. result.email is only
     * logged, not passed on.
     */
    private fun handleShowClaim(result: XpassAccountLookupResult) {
        AppLogger.log("handleShowClaim: ${result.email} (${result.accounts.size})")
        val model = XpassAccountsParamsModel(mode = AccountsMode.CLAIM, emails = result.accounts)
        AppNavigator.current().navigateTo(this, id = R.id.xpass_accounts_fragment, params = model)
    }

    private fun handleSuccessSend(result: XpassEmailResult) {
        AppLogger.log("handleSuccessSend: ${result.email}")
        // The message is formatted with one argument through the context of btnSecond, so this
        // must run while the view is attached.
        val model = XpassAlertModel
            .create(
                state = ResultStatus.SUCCESS,
                titleResId = R.string.xpass_alert_success_title_email_sent,
                message = viewBinding.btnSecond.context.getString(
                    R.string.xpass_alert_success_check_inbox,
                    "support@company.example"
                )
            )
            .apply {
                setPrimaryButton(textResId = 0)
            }
        AppNavigator.current().showAlert(this, R.id.xpass_alert_fragment, model)
    }

    private fun handleErrorSend(result: XpassEmailResult) {
        AppLogger.log("handleErrorSend: ${result.message}")
        val model = XpassAlertModel.createError(result.message).apply {
            setPrimaryButton(textResId = R.string.xpass_alert_primary_back, action = {
                AppNavigator.current().back(this@XpassEmailFragment)
            })
            setSecondaryButton(textResId = R.string.xpass_alert_secondary_report, action = { AlertHelper.defaultInstance.openContactPage() })
            updateAlertBackAction(AlertBackAction.PRIMARY)
        }
        AppNavigator.current().showAlert(this, R.id.xpass_alert_fragment, model)
    }

    private fun handleSuccessVerify(result: XpassEmailResult) {
        AppLogger.log("handleSuccessVerify: ${result.email}")
        // The message is read through the context of btnSecond, so the view has to be attached
        // when this handler runs.
        val model = XpassAlertModel
            .create(
                state = ResultStatus.SUCCESS,
                titleResId = R.string.xpass_alert_success_title_email_verified,
                message = viewBinding.btnSecond.context.getString(R.string.xpass_alert_success_message_verify)
            )
            .apply {
                // Continue starts an account lookup for the email stored on the view model, not
                // the current input text. Its outcome arrives through whichever stream the view
                // model posts to.
                setPrimaryButton(textResId = R.string.xpass_alert_primary_continue) {
                    viewModel.doCallAccountLookup(viewModel.email)
                }
                setSecondaryButton(textResId = 0)
                // Here back maps to the secondary action, unlike the error alerts that map it to
                // primary.
                updateAlertBackAction(AlertBackAction.SECONDARY)
            }
        AppNavigator.current().showAlert(this, R.id.xpass_alert_fragment, model)
    }

    private fun handleVerifyAlert(result: XpassEmailResult) {
        AppLogger.log("handleSuccessVerify: ${result.email}")
        val model = XpassAlertModel.createError(result.message).apply {
            setPrimaryButton(textResId = R.string.xpass_alert_primary_back, action = {
                AppNavigator.current().back(this@XpassEmailFragment)
            })
            setSecondaryButton(textResId = R.string.xpass_alert_secondary_report, action = { AlertHelper.defaultInstance.openContactPage() })
            updateAlertBackAction(AlertBackAction.PRIMARY)
        }
        AppNavigator.current().showAlert(this, R.id.xpass_alert_fragment, model)
    }

    private fun handleEnabled(enabled: Boolean) = setSubmitEnabled(enabled)

    /**
     * Every step change resets submit to disabled, so it stays off until emailVerifiedLive reports
     * true again.
     */
    private fun handleLoad(step: EmailFlowStep) {
        AppLogger.log("handleLoad: $step")
        bindState(step)
        setSubmitEnabled(false)
    }

    /**
     * These Void? events carry no data; only the fact that they fired matters.
     */
    private fun handleTapBack(event: Void?) {
        AppLogger.log("handleTapBack")
        AppNavigator.current().back(this)
    }

    private fun handleTapHelp(event: Void?) {
        // Goes back only if the user confirms the progress-lost alert; cancelling keeps the
        // screen.
        AlertHelper.defaultInstance.showProgressLostAlert(this, confirmAction = { AppNavigator.current().back(this) })
    }

    private fun handleTapContinue(event: Void?) {
        AppLogger.log("handleTapContinue")
        viewBinding.apply {
            // The check is isNotEmpty, so whitespace-only text still gets sent. Empty text is
            // ignored silently, with no message to the user.
            if (emailInput.text.isNotEmpty()) {
                viewModel.doCallSend(emailInput.text)
            }
        }
    }

    private fun handleTapEnter(event: Void?) {
        AppLogger.log("handleTapEnter")
        viewBinding.apply {
            if (emailInput.text.isNotEmpty()) {
                // Pushes a new instance of this same screen at the VERIFY step, carrying the typed
                // email. setUpView there copies that email into its own view model.
                val params = XpassEmailParamsModel(step = EmailFlowStep.VERIFY, email = emailInput.text)
                AppNavigator.current().navigateTo(this@XpassEmailFragment, id = R.id.email_fragment, params = params)
            }
        }
    }

    private fun handleClearInput(event: Void?) = clearInput()

    private fun handleTapVerify(event: Void?) {
        AppLogger.log("handleTapVerify")
        viewBinding.apply {
            if (emailInput.text.isNotEmpty()) {
                viewModel.doCallVerify(emailInput.text)
            }
        }
    }

    /**
     * Unlike the tap handlers, this sends the email carried by the event rather than reading
     * emailInput, with no empty check.
     */
    private fun handleTapResend(email: String) {
        AppLogger.log("handleTapResend: $email")
        viewModel.doCallSend(email)
    }

}
