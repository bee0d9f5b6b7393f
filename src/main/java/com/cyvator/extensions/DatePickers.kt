/*
 * Adds a Context extension that opens a material date picker dialog at a starting day and reports
 * the user's choice to a callback as a joda LocalDate.
 */
package com.cyvator.extensions

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Shows the date picker on [selectedDate] (today when null) and hands the picked day to
 * [onDateSelected]. The picker stand-in takes no bounds, so [minDate] and [maxDate] are not applied.
 */
fun Context.displayDatePicker(
    selectedDate: LocalDate?,
    minDate: DateTime?,
    maxDate: DateTime?,
    fragmentManager: FragmentManager,
    onDateSelected: (LocalDate) -> Unit
) {
    val date = selectedDate ?: LocalDate.now()
    // The picker counts months from 0, joda from 1.
    val picker = DatePickerFragmentDialog.newInstance(
        { _, year, monthOfYear, dayOfMonth -> onDateSelected(LocalDate(year, monthOfYear + 1, dayOfMonth)) },
        date.year,
        date.monthOfYear - 1,
        date.dayOfMonth
    )
    // Attached before show and given both the dialog and this Context, so it is registered for as
    // long as the dialog is showing.
    picker.lifecycle.addObserver(DatePickerResumeObserver(picker, this))
    picker.show(fragmentManager, "date_picker")
}
