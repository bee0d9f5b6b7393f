/*
 * Declares the contract for a booking confirmation screen. A sealed Action hierarchy lists what
 * the user can do, each case carrying the ids, schedule entry or request params its operation
 * needs. A ViewState data class holds the booking, error text, progress and display flags. A
 * sealed Effect hierarchy lists one-off outcomes: going back, toggling metrics, or checking a
 * booking.
 */
package com.cyvator.core.booking

import com.cyvator.api.entities.Room
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.ScheduleEntry as ClassSession
import app.booking.events.ScreenEvent
import app.booking.model.SessionClassDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.purchase.entities.PackagesScreenParams

interface BookingConfirmationContract {

    /**
     * The base view model is typed with app.booking.events.ViewState and ScreenEvent and is seeded
     * with a new default instance of that state, not with the ViewState declared in this contract.
     */
    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ) : BaseViewModel<app.booking.events.ViewState, ScreenEvent>(app.booking.events.ViewState(), schedulersProvider)

    sealed class Action {

        /**
         * Book and BookFromWaitlist both extend this, so code can read isSpotBooking from either
         * one without matching the concrete type.
         */
        abstract class BookAction : Action() {
            abstract val isSpotBooking: Boolean
        }

        object Close : Action()
        object Refresh : Action()
        data class CallStudio(val phone: String?) : Action()

        object Dismiss : Action()
        object Done : Action()


        data class Book(
            override val isSpotBooking: Boolean,
            val scheduleEntry: ClassSession,
            val room: Room?
        ) : BookAction()

        data class BookFromWaitlist(
            override val isSpotBooking: Boolean,
            val bookingId: String,
            val scheduleEntry: ClassSession,
            val room: Room?
        ) : BookAction()

        data class BookSession(val params: BookingRequestParams) : Action()

        data class LeaveWaitlist(val bookingId: String) : Action()

        /**
         * Cancel and CancelSession carry the same three fields; nothing here limits penaltyHours
         * to any range.
         */
        data class Cancel(
            val bookingId: String,
            val penalty: Boolean,
            val penaltyHours: Int
        ) : Action()

        data class CancelSession(
            val bookingId: String,
            val penalty: Boolean,
            val penaltyHours: Int
        ) : Action()

        object Retry : Action()
        data class ForceCancel(val bookingId: String) : Action()
        data class PurchasePackages(val packagesScreenParams: PackagesScreenParams) : Action()
        data class SessionBookingError(val reason: String) : Action()
    }

    data class ViewState(
        val booking: Booking? = null,
        val error: String? = null,
        val actionType: BookingConfirmationContract.Action = Action.Retry,
        val requestOngoing: Boolean = false,
        val isWindowCancellationType: Boolean = true,
        val hideMetrics: Boolean = false,
        val isLeaderBoardEnabled: Boolean = false,
        val scheduleEntry: ClassSession? = null,
        val sessionClassDto: SessionClassDto? = null
    )

    sealed class Effect {
        object NavigateBack : Effect()
        data class ToggleMetrics(val hideMetrics: Boolean) : Effect()
        /**
         * referringScreen is a free-form string passed along with the request params; no format is
         * enforced here.
         */
        data class CheckBooking(
            val bookingRequestParams: BookingRequestParams,
            val referringScreen: String
        ) : Effect()
    }
}
