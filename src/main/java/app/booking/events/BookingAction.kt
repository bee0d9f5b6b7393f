/*
 * Defines the closed set of booking states and commands that ViewState carries as its actionType.
 * Objects mark states that need no data. Data classes carry the booking id, schedule entry, room
 * or package-screen parameters that a handler of that case needs. Book and BookFromWaitlist share
 * SpotBookingAction, so callers can read isSpotBooking without matching each case.
 */
package app.booking.events

import com.cyvator.api.entities.Room
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.purchase.entities.PackagesScreenParams

sealed class BookingAction{
    object Dismiss : BookingAction()
    /**
     * Groups the two spot-capable actions, so one `when` branch on this type covers both Book and
     * BookFromWaitlist.
     */
    abstract class SpotBookingAction: BookingAction() {
        abstract val isSpotBooking: Boolean
    }
    data class Book(
        override val isSpotBooking: Boolean,
        val scheduleEntry: ScheduleEntry,
        val room: Room?
    ) : SpotBookingAction()

    object Idle : BookingAction()

    data class CallStudio(val phone: String?) : BookingAction()

    /**
     * penalty and penaltyHours are stored independently, and nothing here checks that they agree.
     */
    data class Cancel(
        val bookingId: String,
        val penalty: Boolean,
        val penaltyHours: Int
    ) : BookingAction()

    object Load: BookingAction()

    object Init: BookingAction()

    /** A full class with a waitlist: the sheet offers joining it. */
    object WaitlistedEvent : BookingAction()

    /** A full class without a waitlist. */
    object Full : BookingAction()

    data class ExpiredCredits(val packagesScreenParams: PackagesScreenParams) : BookingAction()

    data class VipEarly(val packagesScreenParams: PackagesScreenParams) : BookingAction()
    data class VipEarlyWaitList(val packagesScreenParams: PackagesScreenParams) : BookingAction()
    data class VipEarlyCredits(val packagesScreenParams: PackagesScreenParams) : BookingAction()

    data class PurchasePackages(val packagesScreenParams: PackagesScreenParams) : BookingAction()
    data class LeaveWaitlist(val bookingId: String) : BookingAction()

    data class BookFromWaitlist(
        override val isSpotBooking: Boolean,
        val bookingId: String,
        val scheduleEntry: ScheduleEntry,
        val room: Room?
    ) : SpotBookingAction()
    data class ForceCancel(val bookingId: String) : BookingAction()

    data class BookSession(val params : BookingRequestParams) : BookingAction()

    data class SessionBookingError(val reason : String) : BookingAction()

    data class CancelSession(
        val bookingId: String,
        val penalty: Boolean,
        val penaltyHours: Int
    ) : BookingAction()
}

/**
 * These return penalty unchanged, giving it an is-prefixed name.
 */
val BookingAction.Cancel.isPenalty: Boolean get() = penalty
val BookingAction.CancelSession.isPenalty: Boolean get() = penalty
