package app.booking.items

import app.booking.events.BookingTab
import com.cyvator.core.booking.BookActionType
import datepicker.ClassData

/**
 * A class row of My Schedule. The row's button reports BOOK (book or check in) or EDIT (the
 * booking options of a booked class); itemType names the row variant the caller asks for, and
 * every variant draws the class row.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ClassItem(
    classData: ClassData,
    onBookClick: (ClassData, BookActionType) -> Unit,
    onItemClick: (ClassData) -> Unit,
    onInfoClick: (ClassData) -> Unit = {},
    flags: ClassScheduleFlags = ClassScheduleFlags(),
    itemType: Int = 0
): ClassScheduleItem = ClassScheduleItem(
    classData,
    { item, tab -> onBookClick(item, if (tab == BookingTab.BOOK) BookActionType.BOOK else BookActionType.EDIT) },
    onItemClick,
    onInfoClick,
    flags
)
