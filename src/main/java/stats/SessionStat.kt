/*
 * result defaults to value, so a cell built with value 70 and no result has result 70. The date
 * defaults to the epoch, and type is an alias of metric.
 */
package stats

import app.booking3.Metric
import org.joda.time.DateTime

/**
 * One value of one class: a stat cell (metric and value, with result and target for the
 * zone-percent metrics) or a chart point (the class date, its length in minutes as count, and
 * its category).
 */
data class SessionStat(
    val metric: Metric = Metric.NoMetric,
    val value: Int = 0,
    val date: DateTime = DateTime(0),
    val count: Int = 0,
    val category: StatCategory? = null,
    val result: Int = value,
    val target: Int = 0,
) {
    val type: Metric
        get() = metric
}
