/*
 * Holds the state behind a booking button and derives its style, status label and status message
 * from the session status for data binding. Only status and waitlistPosition notify bound views
 * when assigned, so changes to the other vars show up only when the binding re-reads them. The
 * derived getters are recomputed on each read from status, waitlistPosition, the counts and two
 * boolean resources.
 */
package booking.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.booking.model.SessionStatus
import app.booking.model.SessionStatus.*
import app.image.ErrorMessage
import app.booking.ui.buttonTitle as toLabel
import com.myperformanceiq.yogasix.R

/**
 * Observable view model for booking button.
 */
class BookingButtonViewModel(private val context: Context) : BaseObservable() {
    var isEnrolled: Boolean = false

    var isBookable: Boolean = false

    var isSelected: Boolean = false

    var isDisabled: Boolean = false

    var isJoinable: Boolean = false

    var hint: String = ""

    var label: String = ""

    var description: String = ""

    var buttonText: String = ""

    @get:Bindable
    var status: SessionStatus = SessionStatus.AVAILABLE
        set(value) {
            field = value
            notifyPropertyChanged(319)
        }

    var detailText: String = ""

    @get:Bindable
    var waitlistPosition: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(37)
        }

    /**
     * Booked, waitlisted and completed sessions get the active style; every other status,
     * including the cancelled ones, gets the default book style.
     */
    val buttonStyle: Int
        get() = when (status) {
            BOOKED, WAITLISTED, COMPLETED -> R.style.Widget_Xpo_Button_Book_Active
            else -> R.style.Widget_Xpo_Button_Book
        }

    var spotsRemaining: Int = 0

    var waitlistCount: Int = 0

    /**
     * Built on each read, so it follows the latest status and waitlistPosition; a null position is
     * passed through to the label function.
     */
    val statusText: String
        get() = status.toLabel(context, waitlistPosition)

    val statusMessage: ErrorMessage?
        get() = when (status) {
            STUDIO_CANCELLED -> ErrorMessage.Res(R.string.booking_studio_cancelled)

            USER_CANCELLED -> ErrorMessage.Res(R.string.booking_cancelled)

            else -> null
        }

    val hasHint: Boolean
        get() = hint.isNotBlank()

    val canBookFromWaitlist: Boolean
        get() = status == WAITLISTED_CAN_BOOK

    val isBookedNotEnrolled: Boolean
        get() = !isEnrolled && status == BOOKED

    /**
     * All three conditions must hold: with the resource on, status AVAILABLE and spotsRemaining 3
     * this is true, while spotsRemaining 0 makes it false.
     */
    val shouldShowSpotsRemaining: Boolean
        get() = context.resources.getBoolean(R.bool.show_spots_remaining) &&
                status == AVAILABLE &&
                spotsRemaining > 0

    val shouldShowWaitlistCount: Boolean
        get() = context.resources.getBoolean(R.bool.show_waitlist_count) &&
                status == WAITLIST_AVAILABLE &&
                waitlistCount > 0

    val isBookingOpen: Boolean
        get() = status != UNAVAILABLE && status != FULL && status != STUDIO_CANCELLED
}
