/*
 * Wraps one session record for a class card and derives its display values from it on each read:
 * button style and label, instructor, studio line, time range and title. The record is fixed at
 * construction, while loading, expanded, pinned and favorite are plain flags that notify no
 * observers when changed.
 */
package booking.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import app.attrs.BrandUtils
import app.booking.model.SessionClassDto
import app.booking.model.SessionStatus
import app.booking.model.SessionStatus.*
import app.brand.Brand
import app.booking.ui.buttonTitle as toLabel
import com.myperformanceiq.yogasix.R
import com.cyvator.core.formatTimeRange
import org.joda.time.DateTimeZone

/**
 * Class card values hosted by the observable view model.
 */
class ClassCardViewModel(
    private val context: Context,
    private val classData: SessionClassDto
) : BaseObservable() {
    /**
     * Mutable values hosted by the model.
     */
    var isLoading: Boolean = false

    var isExpanded: Boolean = false

    var isPinned: Boolean = false

    var isFavorite: Boolean = false

    /**
     * Calculated properties based on the class list item.
     */
    val status: SessionStatus
        get() = classData.status

    val buttonStyle: Int
        get() = when (status) {
            BOOKED, WAITLISTED, COMPLETED -> R.style.Widget_Xpo_Button_Book_Active
            else -> R.style.Widget_Xpo_Button_Book
        }

    val buttonText: String
        get() = status.toLabel(context)

    /**
     * A missing instructor id becomes an empty string.
     */
    val instructorKey: String
        get() = classData.instructor.id.orEmpty()

    val instructorName: String
        get() = classData.instructor.name

    val isBooked: Boolean
        get() = status == BOOKED

    val atStudioText: String
        get() = context.getString(R.string.at_placeholder_class, classData.studio.name)

    /**
     * Formats start and end in the studio's own time zone, looked up by its id string.
     */
    val timeText: String
        get() = formatTimeRange(DateTimeZone.forID(classData.studio.timezone),
            classData.startsAt, classData.endsAt)

    /** The card's duration line shows the time range. */
    val durationText: String
        get() = timeText

    val isAtStudioTextVisible: Boolean
        get() = !classData.studio.name.isNullOrEmpty()

    /**
     * A null title always gives the generic placeholder; for the STRETCHLAB brand a positive
     * duration, say 50 minutes, gives the formatted placeholder filled with 50, and a zero
     * duration falls back to the session title, which the first branch has already shown is
     * non-null.
     */
    val title: String
        get() = when {
            classData.title == null -> context.getString(R.string.session_title_placeholder)
            BrandUtils.isCurrentBrand(Brand.STRETCHLAB) ->
                classData.duration.minutes.takeIf { it > 0 }?.let {
                    context.getString(R.string.session_title_placeholder_format, it)
                } ?: classData.title!!
            else -> classData.title!!
        }

    /**
     * Open for every status except UNAVAILABLE, FULL and STUDIO_CANCELLED, so a booked or
     * waitlisted session still counts as open.
     */
    val isBookingOpen: Boolean
        get() = status != UNAVAILABLE && status != FULL && status != STUDIO_CANCELLED
}
