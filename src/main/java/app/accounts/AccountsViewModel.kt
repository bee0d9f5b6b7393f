/*
 * Holds the accounts screen's mode, e-mail and account list, and turns user actions into
 * LiveEvents that the UI observes. Most action methods branch on state, so the same call can fire
 * different events or none, depending on the mode. callClaim and callSend run backend requests in
 * viewModelScope. They raise loadingEvent around each request, parse a successful body and report
 * either the message or an error. Callers must set email, state and accounts first, because
 * publishState and every action method read these fields directly.
 */
package app.accounts

import androidx.lifecycle.viewModelScope
import app.attrs.AppConfig
import base.BaseViewModel2
import app.json.responses.XpassClaimResponseModel
import app.json.responses.XpassSendEmailResponseModel
import app.location.BackendManager
import app.location.XpassCacheManager
import app.ui.LiveEvent
import app.xpass.accounts.OnAccountClickListener
import com.cyvator.xpass.models.common.XpassAccountModel
import kotlinx.coroutines.launch
import xpass.model.XpassAccountLookupResult
import xpass.model.XpassEmailResult

class AccountsViewModel(
        private val backendManager : BackendManager,
        private val cacheManager: XpassCacheManager
) : BaseViewModel2(), OnAccountClickListener {

    var email : String? = null
    var state : AccountsMode = AccountsMode.CLAIM
    var accounts : List<XpassAccountModel> = emptyList()
    /**
     * The flag is copied once at construction, so submitMatch keeps using that value even if
     * AppConfig changes later.
     */
    private var emailVerificationDisabled: Boolean = AppConfig.isEmailVerificationDisabled

    val stateLive = LiveEvent<AccountsMode>()
    val accountsLive= LiveEvent<List<XpassAccountModel>>()
    val selectedAccountLive = LiveEvent<XpassAccountModel>()
    val nextEvent = LiveEvent<Void>()
    val verifyEmailEvent = LiveEvent<Void>()
    val noMatchEvent = LiveEvent<Void>()
    val selectEvent = LiveEvent<Void>()
    val emailEvent = LiveEvent<String>()
    val lostProgressEvent = LiveEvent<Void>()
    val claimResultEvent = LiveEvent<String>()
    val sendSuccessEvent = LiveEvent<XpassEmailResult>()
    val errorEvent = LiveEvent<String>()
    val sendErrorEvent = LiveEvent<XpassEmailResult>()
    val submitEvent = LiveEvent<Void>()
    val matchEvent = LiveEvent<XpassAccountLookupResult>()
    val loadingEvent = LiveEvent<Boolean>()

    /**
     * Only onPrimaryAction calls this, and only for SELECT and MANAGE. SELECT with accounts fires
     * selectEvent, but SELECT with an empty list reaches emitNext, which ignores SELECT. MANAGE
     * also ends in emitNext and fires nothing.
     */
    private fun advanceState() {
        when (state) {
            AccountsMode.CLAIM, AccountsMode.SELECT -> {
                if (accounts.isEmpty()) {
                    emitNext()
                } else {
                    selectEvent.call()
                }
            }
            else -> emitNext()
        }
    }

    /**
     * Only CLAIM and MATCH emit nextEvent; SELECT and MANAGE are silently ignored.
     */
    fun emitNext() {
        when (state) {
            AccountsMode.CLAIM -> {
                nextEvent.call()
            }
            AccountsMode.MATCH -> {
                nextEvent.call()
            }
            else -> Unit
        }
    }


    // Claims every selected account by its id.
    fun callClaim() {
        // For example, three accounts with two selected submit those two ids. When none are
        // selected, the method returns before any loading event or request.
        val submitList = accounts.filter { it.isSelected }.map { it.id }
        if (submitList.isEmpty()) return
        viewModelScope.launch {
            loadingEvent.value = true
            val response = backendManager.claimAccounts ( submitList )
            loadingEvent.value = false
            if (response.isSuccessful) {
                // A body that fails to parse gives a fixed message on errorEvent. An unsuccessful
                // response forwards response.errorMessage instead.
                try {
                    val msgRsp = XpassClaimResponseModel.parse(response.body)
                    claimResultEvent.value = msgRsp.message
                }catch (e:Exception){
                    errorEvent.value = "Couldn't parse response!"
                }
            }
            else{
                errorEvent.value = response.errorMessage
            }
        }
    }

    // Sends an e-mail to the address of the cached session, if there is one.
    fun callSend() {
        viewModelScope.launch {
            // If there is no cached user or no e-mail, the coroutine ends without any loading,
            // success or error event.
            val sesh = cacheManager.getUser() ?: return@launch
            val em = sesh.email ?: return@launch
            loadingEvent.value = true
            val response = backendManager.sendEmail(em)
            loadingEvent.value = false
            if (response.isSuccessful) {
                try {
                    val msgRsp = XpassSendEmailResponseModel.parse(response.body)
                    // Both the success and the error results carry the address, so the UI can show
                    // which address was used.
                    sendSuccessEvent.value = XpassEmailResult(em, msgRsp.message)
                }catch (e:Exception){
                    sendErrorEvent.value = XpassEmailResult(em, "Couldn't parse response!")
                }
            }else{
                sendErrorEvent.value = XpassEmailResult(em, response.errorMessage)
            }
        }
    }

    /**
     * This pushes a snapshot of the current values; later changes to state or accounts stay unseen
     * until it is called again.
     */
    fun publishState() {
        stateLive.value = state
        accountsLive.value = accounts
    }

    /**
     * Only CLAIM reacts: with accounts it submits, and with an empty list it moves on.
     */
    fun emitSubmitOrNext() {
        when (state) {
            AccountsMode.CLAIM -> {
                if (accounts.isNotEmpty()) {
                    submitEvent.call()
                } else {
                    nextEvent.call()
                }
            }
            else -> Unit
        }
    }

    fun emitProceed() {
        nextEvent.call()
    }

    /**
     * CLAIM submits, and every other mode advances, without checking whether any accounts exist.
     */
    fun emitSubmit() {
        when (state) {
            AccountsMode.CLAIM -> submitEvent.call()
            else -> nextEvent.call()
        }
    }

    fun publishEmail() {
        emailEvent.value = email
    }

    /**
     * In MATCH with verification disabled, it emits a lookup result holding the current e-mail and
     * accounts, and nothing is emitted if email is null. With verification enabled, it asks the UI
     * to verify the e-mail first.
     */
    fun submitMatch() {
        when (state) {
            AccountsMode.CLAIM -> noMatchEvent.call()
            AccountsMode.MATCH -> {
                if (emailVerificationDisabled) {
                    email?.let { matchEvent.value = XpassAccountLookupResult(it, accounts, "") }
                } else {
                    verifyEmailEvent.call()
                }
            }
            else -> Unit
        }
    }

    /**
     * CLAIM opens selection even when the list is empty, unlike advanceState. MATCH advances
     * directly. SELECT and MANAGE go through advanceState.
     */
    fun onPrimaryAction() {
        when (state) {
            AccountsMode.CLAIM -> selectEvent.call()
            AccountsMode.MATCH -> nextEvent.call()
            else -> advanceState()
        }
    }

    /**
     * This only publishes the clicked model; it does not change isSelected or the accounts list.
     */
    override fun onAccountClick(model: XpassAccountModel) {
        selectedAccountLive.value = model
    }
}
