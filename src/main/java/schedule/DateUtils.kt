/*
 * Gets the current month and converts java.time months to Joda-Time by copying the year and month
 * number; both APIs count January as 1.
 */
package schedule

import kf.ScheduleMonths

/** Month helpers of the My Schedule view model. */
object DateUtils {
    /** The current month; logTag names the caller in the log if the time zone has no rules. */
    fun tag(logTag: String): java.time.YearMonth = ScheduleMonths.currentMonth(logTag)

    fun yearMonth(month: java.time.YearMonth): org.joda.time.YearMonth =
        org.joda.time.YearMonth(month.year, month.monthValue)
}
