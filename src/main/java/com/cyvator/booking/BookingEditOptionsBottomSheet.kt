/*
 * Shows a bottom sheet of actions for an existing booking: adding it to the device calendar,
 * cancelling it, or changing its spot. The sheet is opened through show, which puts the booking
 * DTO and a referrer into the arguments. setupDialog then reads the DTO, binds it to the layout
 * and registers the calendar permission launcher. onClick either requests that permission, whose
 * result leads to addToCalendar, or navigates onward, and after either path it dismisses the
 * sheet.
 */
package com.cyvator.booking

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import calendar.CalendarHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.myperformanceiq.yogasix.R
import com.cyvator.core.booking.wrappers.BookingEditOptionsDto
import app.ui.binding2.BookingEditBinding
import dialogs.PermissionDialogs
import com.cyvator.booking.BookingOptionsDirections
import mappers.BookingParamsMapper

class BookingEditOptionsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Filled from the "data" argument in setupDialog. While it is null, a click only dismisses the
     * sheet.
     */
    private var editOptions: BookingEditOptionsDto? = null
    private lateinit var singlePermission: ActivityResultLauncher<String>

    override fun setupDialog(dialog: Dialog, style: Int) {
        val v = View.inflate(context, R.layout.bottomsheet_booking_options, null)
        val binding = DataBindingUtil.bind<BookingEditBinding>(v)
        binding?.clickListener = this

        binding?.root?.let { dialog.setContentView(it) }

        editOptions = requireArguments().getParcelable("data")
        binding?.booking = editOptions

        registerPermissionLauncher()
    }

    // On grant the booking is added to the calendar, otherwise the denial is shown to the user.
    private fun registerPermissionLauncher() {
        singlePermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                addToCalendar(editOptions)
            } else {
                context?.let { PermissionDialogs.showPermissionDenied(it, parentFragmentManager) }
            }
        }
    }

    private fun addToCalendar(dto: BookingEditOptionsDto?) {
        dto?.let {
            // The event details come prebuilt in the DTO's calendarEvent, and nothing is added
            // when the DTO is null.
            CalendarHelper.addEvent(this, it.calendarEvent)
        }
    }

    override fun onClick(v: View) {
        val dto = editOptions

        if (dto != null) {
            if (v.id == R.id.add_to_calendar) {
                // The calendar event is added only after the permission result reaches the
                // launcher registered in setupDialog.
                singlePermission.launch(android.Manifest.permission.READ_CALENDAR)

            } else if (v.id == R.id.cancel_booking) {
                val navController = findNavController()
                // Builds request params from the DTO with the flag set to true. If no referrer was
                // supplied, an empty string is passed on.
                val params = BookingParamsMapper.toRequestParams(dto, true)
                val referrer = requireArguments().getString("referrer") ?: ""
                val directions = BookingOptionsDirections.displayBookingConfirmation(params, referrer)
                navController.navigate(directions)
            } else if (v.id == R.id.edit_spot) {
                findNavController().navigate(BookingOptionsDirections.displaySpotSelection(booking = dto.booking, classId = dto.classId))
            }
        }

        // Runs after every click, including clicks on other views and clicks made when no DTO was
        // loaded.
        dismiss()
    }

    companion object {

        /**
         * The argument keys set here must match the ones read in setupDialog and onClick.
         */
        fun show(data: BookingEditOptionsDto, referrer: String, fragmentManager: FragmentManager) {
            val sheet: BookingEditOptionsBottomSheet = BookingEditOptionsBottomSheet()
            val bundle = Bundle().apply {
                putParcelable("data", data)
                putString("referrer", referrer)
            }
            sheet.setArguments(bundle)
            sheet.show(fragmentManager, "booking_edit_bottom_sheet")
        }
    }
}
