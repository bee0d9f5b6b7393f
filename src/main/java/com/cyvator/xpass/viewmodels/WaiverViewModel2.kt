/*
 * Keeps the studio account being connected and whether the user agreed. start shows the studio's
 * own waiver text, or else loads the xpass waiver. onSignClicked works only after agreement: it
 * connects the account and, on success, caches the user and saves the session before posting
 * userLoaded and studioSelected. Failures are posted as alert or load-error messages.
 */
package com.cyvator.xpass.viewmodels

import androidx.lifecycle.viewModelScope
import app.json.responses.XpassLoginResponseModel
import app.json.responses.XpassWaiverResponseModel
import app.location.AppLogger
import app.location.BackendManager
import app.location.XpassCacheManager
import app.services.AuthService
import app.ui.LiveEvent
import base.BaseViewModel2
import com.cyvator.api.entities.Studio
import com.cyvator.xpass.models.common.XpassWelnoRioModel
import kotlinx.coroutines.launch
import xpo.models.AccountInfo

/**
 * Xpass waiver: shows the studio's waiver (or the xpass terms) and, once the user agrees and signs,
 * connects the chosen studio account and signs the member in to that studio.
 */
class WaiverViewModel2(
    private val backendManager: BackendManager,
    private val cacheManager: XpassCacheManager,
    private val authService: AuthService
) : BaseViewModel2() {

    /**
     * Replaced by each call to start; onSignClicked reads its email, identifier and studio.
     */
    private var model = XpassWelnoRioModel()
    /**
     * Kept across calls to start, and posted again by start so the checkbox matches.
     */
    private var agreed = false

    val alertMessage = LiveEvent<String>()
    val userLoaded = LiveEvent<AccountInfo>()
    val studioSelected = LiveEvent<Studio>()
    val agreementChecked = LiveEvent<Boolean>()
    val closeEvent = LiveEvent<Void?>()
    val waiverTerms = LiveEvent<String>()
    val loadError = LiveEvent<String>()
    val loading = LiveEvent<Boolean>()

    fun start(welnoRioModel: XpassWelnoRioModel) {
        model = welnoRioModel
        agreementChecked.post(agreed)
        // A non-empty studio waiver is shown as it is, and no request is made.
        val studioWaiver = welnoRioModel.studio.covidWaiver.orEmpty()
        if (studioWaiver.isNotEmpty()) {
            waiverTerms.post(studioWaiver)
            return
        }
        viewModelScope.launch {
            loading.post(true)
            val response = backendManager.fetchWaivers()
            loading.post(false)
            // An empty server error message is replaced by a fixed text.
            if (!response.isSuccessful) {
                loadError.post(response.errorMessage.ifEmpty { "Could not load the waiver." })
                return@launch
            }
            try {
                val waiver = XpassWaiverResponseModel.parse(response.body).waiver
                // A non-empty covid text wins; an empty one falls back to terms; a null waiver or
                // a null covid gives "".
                waiverTerms.post(waiver?.covid?.ifEmpty { waiver.terms } ?: "")
            } catch (e: Exception) {
                AppLogger.logException(e)
                loadError.post("Could not load the waiver.")
            }
        }
    }

    fun onAgreementChanged(isChecked: Boolean) {
        agreed = isChecked
        agreementChecked.post(isChecked)
    }

    fun onBackClicked() {
        closeEvent.call()
    }

    /**
     * Connects the studio account with the account's email, or the cached user's when the account
     * has none.
     */
    fun onSignClicked() {
        // Does nothing until onAgreementChanged(true) has been called.
        if (!agreed) return
        viewModelScope.launch {
            val email = model.email.ifEmpty { cacheManager.getUser()?.email().orEmpty() }
            if (email.isEmpty()) {
                alertMessage.post("Could not retrieve email.")
                return@launch
            }
            loading.post(true)
            // Sends the account identifier, the chosen email and the studio id.
            val response = backendManager.connect(model.identifier, email, model.studio.studioId)
            loading.post(false)
            if (!response.isSuccessful) {
                alertMessage.post(response.errorMessage.ifEmpty { "Could not connect the studio account." })
                return@launch
            }
            // The user is cached and the session is saved before the events are posted, so
            // observers of userLoaded and studioSelected see the new session.
            try {
                val user = XpassLoginResponseModel.fromJson(response.body).user
                val studio = model.studio.toStudio()
                cacheManager.setUser(user)
                authService.saveCurrentXpassUserSession(user.toUserSession(studio), studio)
                userLoaded.post(user.toAccountInfo(studio))
                studioSelected.post(studio)
            } catch (e: Exception) {
                AppLogger.logException(e)
                // A parse failure posts an alert, and the session may stay unsaved.
                alertMessage.post("Couldn't parse response!")
            }
        }
    }
}
