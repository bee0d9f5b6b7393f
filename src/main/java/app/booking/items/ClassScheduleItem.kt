/*
 * Draws one class of a schedule list and reports taps. The button reports through onBookClick,
 * with BOOK or MORE chosen from the status. The row reports through onItemClick and the action
 * icon through onInfoClick. Title, start and waitlist place come from whichever ClassData variant
 * the row wraps, and the flags switch parts of the row on or off.
 */
package app.booking.items

import adapter.AdapterItem
import android.view.View
import app.booking.events.BookingTab
import app.booking.model.SessionStatus
import app.booking.ui.buttonTitle
import booking.viewmodel.BookingButtonViewModel
import com.myperformanceiq.yogasix.R
import datepicker.ClassData
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * A class row of a schedule list: title, time, instructor and the booking button. The button
 * books (BOOK) an open class and opens the booking options (MORE) of a booked one; a tap on the
 * row opens the class and the icon its studio info.
 */
class ClassScheduleItem(
    private val item: ClassData,
    private val onBookClick: (ClassData, BookingTab) -> Unit,
    private val onItemClick: (ClassData) -> Unit,
    private val onInfoClick: (ClassData) -> Unit,
    private val flags: ClassScheduleFlags = ClassScheduleFlags(),
) : AdapterItem<ClassScheduleViewHolder>() {
    override val layoutId: Int = R.layout.item_class_schedule

    override fun createViewHolder(view: View): ClassScheduleViewHolder = ClassScheduleViewHolder(view)

    override fun bind(viewHolder: ClassScheduleViewHolder) {
        val context = viewHolder.itemView.context
        val (title, start) = when (item) {
            is ClassData.GroupClass -> item.scheduleItem.title to item.scheduleItem.start
            is ClassData.BookedClass -> item.title to item.startTime
        }
        // The member's place on the waitlist, as the server sends it with the class.
        val waitlistPosition = when (item) {
            is ClassData.GroupClass -> item.scheduleItem.waitlistPosition
            is ClassData.BookedClass -> item.booking.scheduleEntry.waitlistPosition
        }
        viewHolder.itemBinding.run {
            // The row's binding shows the label, hint and detail of the profile; the views set
            // directly below are written after it has bound.
            setProfile(BookingButtonViewModel(context).also {
                it.status = item.status
                it.label = title.orEmpty()
                it.hint = formatStart(start, flags.showClassDate)
                it.detailText = if (flags.showStudioName) item.studio.name else ""
            })
            executePendingBindings()
            infoText.text = if (flags.shouldHideInstructor) null else item.instructor?.name
            // Hidden for a null or empty name, including when the flag hides the instructor; GONE
            // also frees its space.
            infoText.visibility = if (infoText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            // INVISIBLE keeps the separator's space, so the row height stays the same with or
            // without the border.
            separator.visibility = if (flags.hideBorder) View.INVISIBLE else View.VISIBLE
            iconImage.isSelected = flags.isFavoriteClass
            button.text = item.status.buttonTitle(context, waitlistPosition)
            // disallowBooking greys the button out, while ignoreButtonClick keeps it enabled and
            // only drops the tap.
            button.isEnabled = !flags.disallowBooking
            // Listeners are set on every bind because holders are recycled; one left over from an
            // earlier row would report that row.
            button.setOnClickListener {
                if (!flags.ignoreButtonClick) onBookClick(item, bookingTab(item.status))
            }
            root.setOnClickListener { onItemClick(item) }
            actionIcon.setOnClickListener { onInfoClick(item) }
        }
    }

    /**
     * Both ids must match; a class whose classId changes counts as a new row, so it is removed and
     * inserted.
     */
    override fun isSameItem(newItem: AdapterItem<*>): Boolean =
        newItem is ClassScheduleItem && newItem.item.id == item.id && newItem.item.classId == item.classId

    override fun isSameContent(newItem: AdapterItem<*>): Boolean =
        newItem is ClassScheduleItem && newItem.item == item && newItem.flags == flags

    private fun bookingTab(status: SessionStatus): BookingTab = when (status) {
        // A booked or waitlisted class opens the options, and any other status books.
        SessionStatus.BOOKED, SessionStatus.WAITLISTED, SessionStatus.WAITLISTED_CAN_BOOK -> BookingTab.MORE
        else -> BookingTab.BOOK
    }

    /**
     * Uses the device locale. Without the date a 2:30 pm start prints as 2:30 PM; with it, the
     * weekday, month and day come first.
     */
    private fun formatStart(start: DateTime, withDate: Boolean): String =
        DateTimeFormat.forPattern(if (withDate) "EEE, MMM d 'at' h:mm a" else "h:mm a").print(start)
}
