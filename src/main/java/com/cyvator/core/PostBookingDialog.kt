/*
 * Shows a booking confirmation dialog and offers to add the class to the device calendar.
 * newInstance shows it with the booking in its arguments, and onViewCreated builds the subtitle
 * and binds the dialog as its PostBookingDialogListener. A granted calendar permission opens the
 * calendar insert screen, records the highest event id and marks the dialog to close on resume.
 * onResume then compares the current highest id with that record to decide whether to show an
 * added-to-calendar confirmation before dismissing.
 */
package com.cyvator.core

import analytics.event.AddToCalendarEvent
import analytics.event.AnalyticsTracker
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.myperformanceiq.yogasix.R
import com.cyvator.booking.wrappers.BookingSummaryData
import databinding.DialogPostBookingBinding
import io.reactivex.disposables.Disposable
import logging.errorWithCause
import app.binding.FragmentViewBindingProperty
import app.weekpicker.AppDialog
import org.joda.time.DateTimeZone
import javax.inject.Inject

class PostBookingDialog : DialogFragment(),
    PostBookingDialogListener {

    private val binding by FragmentViewBindingProperty<PostBookingDialog, DialogPostBookingBinding>(R.layout.dialog_post_booking)
    private var calendarPermissionGranted = false
    /**
     * Despite the name, this holds the highest calendar event id read just after the insert screen
     * was launched, and onResume compares against it.
     */
    private var initialTimeMillis = Long.MIN_VALUE
    /**
     * True when the highest event id changed while the user was in the calendar app, which makes
     * onDismiss show the confirmation.
     */
    private var calendarEventAdded: Boolean = false
    private var dismissOnResume: Boolean = false
    private var permissionSubscription: Disposable? = null

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    companion object {
        private const val TAG = "PostBookingDialog"
        private const val EXTRA_BOOKING = "booking"

        fun newInstance(booking: BookingSummaryData, fragmentManager: FragmentManager): PostBookingDialog {
            val arguments = Bundle().apply {
                putParcelable(EXTRA_BOOKING, booking)
            }
            return PostBookingDialog().apply {
                this.arguments = arguments
                // The dialog shows itself, so callers only need to call newInstance.
                show(fragmentManager, "dialog_confirmation")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs here, before any permission result can reach eventTracker.
        context?.let { context ->
            (context.applicationContext as CyvatorApplication).appComponent.inject(this)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Disposing stops a late permission result from touching a destroyed view.
        permissionSubscription?.dispose()
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AppDialog {
        return AppDialog(requireContext())
    }

    override fun onResume() {
        super.onResume()
        if (calendarPermissionGranted) {
            val maxEventId = CalendarEvents.getMaxEventId(requireActivity())
            if (maxEventId != null) {
                // If the record is 40 and the current highest id is 41, the user saved the event;
                // if it is still 40, they backed out without saving.
                calendarEventAdded = (initialTimeMillis != maxEventId.toLong())
            }
        }
        if (dismissOnResume) {
            // Set by addToCalendar, so coming back from the calendar app closes this dialog.
            onDismiss()
        }
    }

    override fun onDismiss() {
        if (calendarEventAdded) {
            val title = getString(R.string.title_added_to_calendar)
            val message = getString(R.string.body_added_to_calendar)
            val buttonText = getString(R.string.done)
            ConfirmationDialogFragment.create(title, message, buttonText, requireFragmentManager())
        }
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bookingSummaryData = requireNotNull(requireArguments().getParcelable<BookingSummaryData>(EXTRA_BOOKING))

        // With the flag on, a booked spot gives the spot sentence and no spot gives the seat
        // sentence; with the flag off, the part is empty.
        val part = if (resources.getBoolean(R.bool.show_spot_on_booking_confirmation))
            bookingSummaryData.spot?.let { spot ->
                getString(R.string.body_booking_confirmation_part_spot, spot)
            } ?: getString(R.string.body_booking_confirmation_part_seat)
        else ""

        val dto = bookingSummaryData.classDetails
        // The date is rendered in the studio's own time zone, not the device's.
        binding.subtitle = getString(R.string.body_booking_confirmation, part,
            dto.name,
            dto.startTime.withZone(DateTimeZone.forID(dto.studio.timezone)).toString("E MMM dd"),
            formatTimeRange(DateTimeZone.forID(dto.studio.timezone), dto.startTime, dto.endTime))

        // Hands this dialog to the layout as its listener for the calendar and dismiss actions.
        binding.setPlan(this)
    }

    @SuppressLint("CheckResult")
    override fun requestCalendarPermission() {
        // Errors from the permission request are only logged, and the dialog stays open.
        permissionSubscription = PermissionManager.requestPermissions(this, Manifest.permission.READ_CALENDAR)
            .subscribe({ granted ->
                calendarPermissionGranted = granted
                if (calendarPermissionGranted) {
                    addToCalendar()
                    // Read after startActivity returns, before the user can save in the calendar
                    // app, so it records the highest id from before the insert.
                    CalendarEvents.getMaxEventId(requireActivity())?.let {
                        initialTimeMillis = it.toLong()
                    }
                    eventTracker.track(AddToCalendarEvent(true))
                } else {
                    // A denied permission closes the dialog, and because calendarEventAdded is
                    // still false, no confirmation appears.
                    onDismiss()
                    eventTracker.track(AddToCalendarEvent(false))
                }
            }) { throwable -> errorWithCause(TAG, throwable, "Error launching calendar intent")
            }
    }

    private fun addToCalendar() {
        val bookingSummaryData = requireNotNull(requireArguments().getParcelable<BookingSummaryData>(EXTRA_BOOKING))
        val dto = bookingSummaryData.classDetails
        // The device calendar app opens with the class prefilled; the user saves it there.
        startActivity(
            Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, dto.name ?: dto.title)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dto.startTime.millis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dto.endTime.millis)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, "${dto.studio.name}, ${dto.studio.address}")
        )
        dismissOnResume = true
    }
}
