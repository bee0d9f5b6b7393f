package kf

import app.ui.extensions.today
import java.time.YearMonth

/** Months of the My Schedule calendar. */
object ScheduleMonths {
    /** The month of today; logTag names the caller in the log if the time zone has no rules. */
    fun currentMonth(logTag: String): YearMonth = YearMonth.from(today(logTag))
}
