package scheduleitems

import app.booking.events.BookingTab
import app.booking.items.ClassScheduleFlags
import app.booking.items.ClassScheduleItem
import datepicker.ClassData

/** A class row of the class schedule. */
@Suppress("FunctionName")
fun ClassItem(
    classItem: ClassData,
    onBookClick: (ClassData, BookingTab) -> Unit,
    onClassItemSelected: (ClassData) -> Unit,
    onInfoLogoSelected: (ClassData) -> Unit,
    flags: ClassScheduleFlags
): ClassScheduleItem = ClassScheduleItem(classItem, onBookClick, onClassItemSelected, onInfoLogoSelected, flags)
