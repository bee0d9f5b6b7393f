package app.email

import androidx.lifecycle.viewModelScope
import app.attrs.AppConfig
import app.json.responses.XpassAccountLookupResponseModel
import app.json.responses.XpassSendEmailResponseModel
import app.location.BackendManager
import app.location.XpassCacheManager
import app.model.EmailFlowStep
import app.ui.LiveEvent
import base.BaseViewModel2
import input.InputIdentifier
import inputhandling.InputViewListener
import xpass.model.XpassAccountLookupResult
import xpass.model.XpassEmailResult
import kotlinx.coroutines.launch

/**
 * Holds the state of an email entry and verification flow: UI actions fire the payload-free
 * events, onInputChanged records the validated text, and the doCall methods run backend requests
 * in viewModelScope and report loading and results through the LiveEvent fields.
 */
class EmailViewModel(
    private val backendManager: BackendManager,
    private val cacheManager: XpassCacheManager
) : BaseViewModel2(), InputViewListener {

    // ---------------------------------------------------------------------
    // LIVE EVENTS
    val stepLive = LiveEvent<EmailFlowStep>()
    /**
     * Carries the isValid flag from each onInputChanged call, so observers see only the latest
     * validation result.
     */
    val emailVerifiedLive = LiveEvent<Boolean>()
    /**
     * The Void events carry no payload; they are fired with call() and only signal that the
     * matching action happened.
     */
    val verifyEventLive = LiveEvent<Void>()
    val resendEventLive = LiveEvent<Void>()
    /**
     * Fired only from onVerifyStepEvent while step is VERIFY, whereas verifyEventLive is fired by
     * onVerify on any step.
     */
    val verifyLiveEventLive = LiveEvent<Void>()
    val sendEventLive = LiveEvent<Void>()
    /**
     * Receives the stored email from onVerifyStep, and only while step is VERIFY.
     */
    val inputLive = LiveEvent<String>()
    val finishEventLive = LiveEvent<Void>()
    val verifySuccessLive = LiveEvent<XpassEmailResult>()
    val sendSuccessLive = LiveEvent<XpassEmailResult>()
    val verifyErrorLive = LiveEvent<XpassEmailResult>()
    val sendErrorLive = LiveEvent<XpassEmailResult>()
    /**
     * Account lookup outcomes: a success carries the parsed accounts and an empty message, and an
     * error carries an empty account list and a message.
     */
    val responseLive = LiveEvent<XpassAccountLookupResult>()
    val errorLive = LiveEvent<XpassAccountLookupResult>()
    val clearEventLive = LiveEvent<Void>()
    val loadingLive = LiveEvent<Boolean>()
    // ---------------------------------------------------------------------

    var step = EmailFlowStep.REGISTER
    /**
     * Filled from cacheManager.isFlagSet() inside the doLoadView coroutine, so it stays false
     * until that coroutine has run.
     */
    var loaded = false
    /**
     * Public var set by callers; in this class it is only read, by doCallVerify for its results
     * and by onVerifyStep, while doCallSend uses its own parameter.
     */
    var email = ""
    /**
     * The last input that passed validation, or "" once an invalid input arrives; lookup errors
     * report this value instead of the cached email.
     */
    var verifiedInput = ""

    private var emailVerificationDisabled: Boolean = AppConfig.isEmailVerificationDisabled

    /**
     * Fires the clear event first, then reads the cached user; if there is no user or the user has
     * no email, the coroutine ends without a request, loading state or result.
     */
    fun doCallAccountLookup(input: String?) {
        // Looks up accounts for the cached user's email; the argument is not used.
        clearEventLive.call()
        viewModelScope.launch {
            cacheManager.getUser()?.let { currentUser ->
                currentUser.email?.let { currentEmail ->
                    loadingLive.setValue(true)
                    // The lookup is awaited inside the coroutine, and loading is set false before
                    // the response is inspected, so it drops for both success and failure.
                    backendManager.accountLookup(
                        currentEmail
                    ).let { response ->
                        loadingLive.setValue(false)
                        // A body that fails to parse is caught and reported on errorLive with a
                        // fixed message, so responseLive only ever receives parsed account lists.
                        if (response.isSuccessful) {
                            try {
                                XpassAccountLookupResponseModel.parse(response.body).let { model ->
                                    responseLive.setValue(
                                        XpassAccountLookupResult(
                                            currentEmail,
                                            model.accounts,
                                            ""
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                errorLive.setValue(
                                    XpassAccountLookupResult(
                                        verifiedInput,
                                        listOf(),
                                        "Couldn't parse response!"
                                    )
                                )
                            }
                        } else {
                            // A non-successful response passes the backend's errorMessage through
                            // unchanged.
                            errorLive.setValue(
                                XpassAccountLookupResult(
                                    verifiedInput,
                                    listOf(),
                                    response.errorMessage
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends to the address passed in rather than the email field; a non-successful or unparseable
     * response is reported on sendErrorLive with that address.
     */
    fun doCallSend(email: String) {
        viewModelScope.launch {
            loadingLive.setValue(true)
            backendManager.sendEmail(
                email
            ).let { response ->
                loadingLive.setValue(false)
                if (response.isSuccessful) {
                    try {
                        XpassSendEmailResponseModel.parse(response.body).let { parsedResult ->
                            verifyErrorLive.setValue(
                                XpassEmailResult(
                                    email,
                                    parsedResult.message
                                )
                            )
                        }
                    } catch (e: Exception) {
                        sendErrorLive.setValue(
                            XpassEmailResult(
                                email,
                                "Couldn't parse response!"
                            )
                        )
                    }
                } else {
                    sendErrorLive.setValue(
                        XpassEmailResult(
                            email,
                            response.errorMessage
                        )
                    )
                }
            }
        }
    }

    /**
     * Submits the code, but every result it emits carries the email field, not the code, so email
     * should be set before this is called.
     */
    fun doCallVerify(code: String) {
        viewModelScope.launch {
            loadingLive.setValue(true)
            backendManager.verifyEmail(
                code
            ).let { response ->
                loadingLive.setValue(false)
                if (response.isSuccessful) {
                    try {
                        // isVerified picks the target: true goes to verifySuccessLive, false goes
                        // to sendSuccessLive, each carrying the server's message.
                        XpassSendEmailResponseModel.parse(response.body).let { parsedResult ->
                            (if (parsedResult.isVerified) verifySuccessLive else sendSuccessLive).setValue(
                                XpassEmailResult(
                                    email,
                                    parsedResult.message
                                )
                            )
                        }
                    } catch (e: Exception) {
                        sendSuccessLive.setValue(
                            XpassEmailResult(
                                email,
                                "Couldn't parse response!"
                            )
                        )
                    }
                } else {
                    sendSuccessLive.setValue(
                        XpassEmailResult(
                            email,
                            response.errorMessage
                        )
                    )
                }
            }
        }
    }

    /**
     * doCallAccountLookup fires this same event before each lookup, so observers cannot tell a
     * manual clear from a lookup start.
     */
    fun clear() {
        clearEventLive.call()
    }

    /**
     * Reads the flag and then emits the current step; step starts as REGISTER, so the first load
     * emits REGISTER unless a caller changed step beforehand.
     */
    fun doLoadView() {
        viewModelScope.launch {
            loaded = cacheManager.isFlagSet()
            stepLive.setValue(step)
        }
    }

    fun onVerify() {
        verifyEventLive.call()
    }

    fun onSend() {
        // On the VERIFY step the same button verifies the typed code (onVerifyStepEvent); sending
        // again there would replace the code being verified.
        if (step.isEmailEntry) sendEventLive.call()
    }

    /**
     * Pushes the stored email to inputLive only on the VERIFY step; any other step is ignored.
     */
    fun onVerifyStep() {
        when (step) {
            EmailFlowStep.VERIFY -> {
                inputLive.setValue(email)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Uses the same VERIFY-only guard as onVerifyStep, so the verify signal is dropped on the
     * entry steps.
     */
    fun onVerifyStepEvent() {
        when (step) {
            EmailFlowStep.VERIFY -> {
                verifyLiveEventLive.call()
            }
            else -> {
                // do nothing
            }
        }
    }
    // ---------------------------------------------------------------------
    // LISTENER CALLBACKS
    // ---------------------------------------------------------------------
    override fun onInputChanged(
        userInput: String,
        isValid: Boolean,
        identifier: InputIdentifier
    ) {
        // An invalid input blanks the stored value rather than keeping the previous valid one, so
        // a half-typed address leaves "".
        verifiedInput = if (!isValid) "" else userInput

        // Emitted on every change, even when the validity is the same as before.
        emailVerifiedLive.setValue(isValid)
    }

    /**
     * Only signals a resend; it does not call doCallSend itself.
     */
    fun onResendEvent() {
        resendEventLive.call()
    }
}
