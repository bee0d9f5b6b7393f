/*
 * start stores the class model and the waiver flag that every later call reads, so it has to run
 * first; until then classModel is a default instance. onPrimaryClicked picks the next step and
 * signals the screen through one event. confirmBooking and onCancelBookingConfirmed call the
 * backend between hud on and hud off. On success they refetch the profile and publish
 * ViewEvent.Refresh, and in either case they post a message. onAccountErrorClicked runs a separate
 * account lookup. All of this work runs in viewModelScope coroutines.
 */
package app.xpass.bookingalert

import androidx.lifecycle.viewModelScope
import app.factory.main.ResultChannel
import app.json.responses.XpassAccountLookupResponseModel
import app.location.AppLogger
import app.location.AppNavigator
import app.location.BackendManager
import app.location.XpassCacheManager
import app.model.ActionStyle
import app.model.BookingState
import app.ui.LiveEvent
import base.BaseViewModel2
import com.cyvator.logic.ViewEvent
import com.cyvator.xpass.models.common.XpassBookingType
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassContentModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.models.params.XpassContentParamsModel
import kotlinx.coroutines.launch
import xpass.model.XpassAccountLookupResult
import xpass.request.XpassBookRequestModel
import xpass.request.XpassBookServiceRequestModel
import xpass.request.XpassCancelRequestModel

/**
 * Booking alert of an xpass class: books it with points (after the studio waiver when the studio
 * asks for one) or cancels the booking. Without enough points the plans are offered instead.
 */
class XpassBookingAlertViewModel(
    private val resultChannel: ResultChannel,
    private val backendManager: BackendManager,
    private val cacheManager: XpassCacheManager
) : BaseViewModel2() {

    private var classModel = XpassClassModel()
    /**
     * While this is false, a studio with covidWaiverEnabled diverts onPrimaryClicked to
     * waiverEvent.
     */
    private var waiverAccepted = false

    /**
     * One-shot signals to the screen. The Void events fire with call(), and the events that carry
     * a value fire with post().
     */
    val closeEvent = LiveEvent<Void>()
    val errorEvent = LiveEvent<String>()
    val classBookedEvent = LiveEvent<XpassClassModel>()
    val classConfirmEvent = LiveEvent<XpassClassModel>()
    val plansEvent = LiveEvent<Void>()
    val claimEvent = LiveEvent<XpassAccountLookupResult>()
    val cancelEvent = LiveEvent<Void>()
    val successEvent = LiveEvent<String>()
    /**
     * Receives cancel failures only; booking and lookup failures go to errorEvent.
     */
    val takeBackErrorEvent = LiveEvent<String>()
    val guestEvent = LiveEvent<Void>()
    val waiverEvent = LiveEvent<XpassContentParamsModel>()
    /**
     * Posted true before each backend request and false after it.
     */
    val hudEvent = LiveEvent<Boolean>()

    /**
     * A guest gets the guest event; otherwise the class panel is shown.
     */
    fun start(params: XpassBookingAlertParamsModel) {
        classModel = params.classModel
        waiverAccepted = params.waiverAccepted
        // Guests stop here, so updateFree does not run and classBookedEvent is not posted.
        if (AppNavigator.isGuest()) {
            guestEvent.call()
            return
        }
        viewModelScope.launch {
            classModel.updateFree(cacheManager.getUser())
            // Posted after updateFree, so the screen receives the model as updateFree left it.
            classBookedEvent.post(classModel)
        }
    }

    fun onTitleTapped() {
        closeEvent.call()
    }

    /**
     * A booked class asks to confirm the cancel. A class to book needs enough points (or a free
     * class) and, when the studio has a waiver, the accepted waiver before the booking is confirmed.
     */
    fun onPrimaryClicked() {
        viewModelScope.launch {
            // Any status other than BOOK goes straight to the cancel prompt, skipping the user,
            // points and waiver checks.
            if (classModel.statusType != BookingState.BOOK) {
                cancelEvent.call()
                return@launch
            }
            val user = cacheManager.getUser()
            // A missing cached user is treated like a guest, even though start already passed the
            // guest check.
            if (user == null) {
                guestEvent.call()
                return@launch
            }
            // Free classes skip this check. With 3 credits against a 5-point class the plans open;
            // 5 credits pass, because an equal balance is enough.
            if (!classModel.isFree && user.account.credits < classModel.xpassCredits) {
                plansEvent.call()
                return@launch
            }
            val studio = classModel.studio
            if (studio.covidWaiverEnabled && !waiverAccepted) {
                // The waiver body falls back to empty text when the studio has none, and the class
                // model travels with it.
                waiverEvent.post(
                    XpassContentParamsModel(
                        XpassContentModel(ActionStyle.BOOK, "Waiver", body = studio.covidWaiver.orEmpty()),
                        ActionStyle.BOOK,
                        classModel
                    )
                )
                return@launch
            }
            // Reached only when the status is BOOK, a user exists, the points suffice, and the
            // waiver is either accepted or not needed.
            classConfirmEvent.post(classModel)
        }
    }

    fun confirmBooking() {
        viewModelScope.launch {
            hudEvent.post(true)
            val studioId = classModel.studio.studioId
            // Services are booked by studio, instructor, service type and raw start date; other
            // types by class id and studio. Both requests send xpassCredits.
            val response = if (classModel.classType == XpassBookingType.SERVICE) {
                backendManager.bookService(
                    XpassBookServiceRequestModel(
                        studioId, classModel.instructor.id, classModel.serviceType.identifier, classModel.startDateRaw,
                        classModel.xpassCredits
                    ).toMap()
                )
            } else {
                backendManager.book(XpassBookRequestModel(classModel.id, studioId, classModel.xpassCredits).toMap())
            }
            // The profile is fetched again only on success, and before the hud is cleared.
            if (response.isSuccessful) backendManager.fetchProfile()
            hudEvent.post(false)
            if (response.isSuccessful) {
                // Refresh goes out on resultChannel before the success message is posted.
                resultChannel.publish(ViewEvent.Refresh)
                successEvent.post("Your class is booked.")
            } else {
                // ifEmpty covers only an empty server message; any other text is shown as it
                // arrived.
                errorEvent.post(response.errorMessage.ifEmpty { "Could not book the class." })
            }
        }
    }

    fun onCancelBookingConfirmed() {
        viewModelScope.launch {
            hudEvent.post(true)
            val request = XpassCancelRequestModel(classModel.id, classModel.studio.studioId)
            val response = backendManager.cancel(request.identifier, request.toMap())
            if (response.isSuccessful) backendManager.fetchProfile()
            hudEvent.post(false)
            if (response.isSuccessful) {
                resultChannel.publish(ViewEvent.Refresh)
                successEvent.post("Your booking is cancelled.")
            } else {
                // Unlike a failed booking, a failed cancel goes to takeBackErrorEvent.
                takeBackErrorEvent.post(response.errorMessage.ifEmpty { "Could not cancel the booking." })
            }
        }
    }

    /**
     * Looks up the studio accounts of the signed-in user's email, so they can be claimed.
     */
    fun onAccountErrorClicked() {
        viewModelScope.launch {
            val email = cacheManager.getUser()?.email().orEmpty()
            // No cached user, or an empty email, ends the lookup here with no hud and no error.
            if (email.isEmpty()) return@launch
            hudEvent.post(true)
            val response = backendManager.accountLookup(email)
            hudEvent.post(false)
            // The hud is already cleared at this point, so a failure only adds the error message.
            if (!response.isSuccessful) {
                errorEvent.post(response.errorMessage.ifEmpty { "Could not find your accounts." })
                return@launch
            }
            try {
                // Any exception thrown while parsing is logged and reported with a fixed message.
                val accounts = XpassAccountLookupResponseModel.parse(response.body).accounts
                claimEvent.post(XpassAccountLookupResult(email, accounts, ""))
            } catch (e: Exception) {
                AppLogger.logException(e)
                errorEvent.post("Couldn't parse response!")
            }
        }
    }
}
