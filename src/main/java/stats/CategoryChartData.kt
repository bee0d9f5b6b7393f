package stats

import app.booking3.Metric

/**
 * The points of one chart: every class of the shown month for the [category] metric.
 */
data class CategoryChartData(
    val sessions: List<SessionStat>,
    val category: Metric,
)
