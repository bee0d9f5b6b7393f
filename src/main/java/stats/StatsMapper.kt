/*
 * Converts cycling, rowing and heart-rate stats responses, or completed bookings, into ClassStats
 * lists sorted by start time, then builds the screen models from those lists. Every builder treats
 * the last element as the newest class and the one before it as the comparison. The metric set of
 * the newest class decides which stats, bests and charts appear. Lists with no classes yield empty
 * or null results rather than failing.
 */
package stats

import app.booking3.DistanceUnit
import app.booking3.Metric
import app.booking3.PaceType
import chart.ChartEntryType
import chart.ChartMetric
import com.cyvator.api.entities.CyclingPerformanceStatsResponse
import com.cyvator.api.entities.HeartRateClassStats
import com.cyvator.api.entities.HeartRateStatsResponse
import com.cyvator.api.entities.RowingPerformanceStatsResponse
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.booking.entities.BookingDto
import org.joda.time.DateTime

/**
 * One class with its stats in the order they are shown, and for heart-rate classes the seconds
 * spent in each zone keyed by zone number.
 */
class ClassStats(
    val entry: ScheduleEntry,
    val values: List<Pair<Metric, Int>>,
    val zoneSeconds: Map<String, Int>? = null,
)

/**
 * Turns the stats responses, or the completed bookings for studios without stats, into what the
 * activity, history and home screens show. Classes are handled oldest first.
 */
object StatsMapper {

    /**
     * A null item list becomes empty, and sorting happens after mapping, so the response order
     * does not matter. Only the distance is passed through the unit's convert before it is stored;
     * the other values are kept as reported.
     */
    fun fromCycling(response: CyclingPerformanceStatsResponse, unit: DistanceUnit): List<ClassStats> =
        response.getItems().orEmpty().map { item ->
            ClassStats(
                item.scheduleEntry,
                listOf(
                    Metric.Power to item.getStat(ChartMetric.POWER),
                    Metric.Calories to item.getStat(ChartMetric.CALORIES),
                    Metric.NoMetric to item.getStat(ChartMetric.RANK),
                    Metric.Weight to item.getStat(ChartMetric.RPM),
                    Metric.Height to item.getStat(ChartMetric.WATTS),
                    Metric.Distance(unit) to unit.convert(item.getStat(ChartMetric.DISTANCE)),
                ),
            )
        }.sortedBy { it.entry.startsAt }

    /**
     * The five pairs are built in the same order for every class, and that order is the display
     * order of the stats.
     */
    fun fromRowing(response: RowingPerformanceStatsResponse): List<ClassStats> =
        response.getEntries().orEmpty().map { item ->
            ClassStats(
                item.scheduleEntry,
                listOf(
                    Metric.PacePerformance(PaceType.AVG_SPLIT) to item.value(StatType.PACE_AVG),
                    Metric.PacePerformance(PaceType.BEST_SPLIT) to item.value(StatType.PACE_BEST),
                    Metric.Steps to item.value(StatType.DISTANCE),
                    Metric.Calories to item.value(StatType.CALORIES),
                    Metric.Power to item.value(StatType.POWER),
                ),
            )
        }.sortedBy { it.entry.startsAt }

    /**
     * Besides the six values, each heart-rate class carries its zone seconds; toPerformanceStats
     * passes them on only for the newest class.
     */
    fun fromHeartRate(response: HeartRateStatsResponse): List<ClassStats> =
        response.classStats.orEmpty().map { item ->
            ClassStats(
                item.scheduleEntry,
                listOf(
                    Metric.Sets to item.getOtherValue(ChartEntryType.IQ_POINTS),
                    Metric.Calories to item.getOtherValue(ChartEntryType.CALORIES),
                    Metric.Speed to item.getOtherValue(ChartEntryType.HEART_RATE),
                    Metric.HeartRate to item.getOtherValue(ChartEntryType.MAX_HEART_RATE),
                    Metric.Count to item.getOtherValue(ChartEntryType.HEART_RATE_PERCENT),
                    Metric.Reps to item.getOtherValue(ChartEntryType.DURATION),
                ),
                zoneSeconds(item),
            )
        }.sortedBy { it.entry.startsAt }

    /** Completed bookings count as attended classes without stats. */
    fun fromBookings(bookings: List<BookingDto>): List<ClassStats> =
        bookings.map { ClassStats(it.scheduleEntry, emptyList()) }.sortedBy { it.entry.startsAt }

    /**
     * With two or more classes, the newest is compared with the one before it. With one class,
     * getOrNull(-1) gives null, so there is no comparison. With none, historyData is an empty
     * HistoryData and hasLastClassData is false.
     */
    fun toPerformanceStats(classes: List<ClassStats>): PerformanceStats {
        val last = classes.lastOrNull()
        return PerformanceStats(
            historyData = last?.let { toHistoryData(it, classes.getOrNull(classes.size - 2)) } ?: HistoryData(),
            statData = toStatData(classes),
            bestStats = toBestStats(classes),
            statsMap = last?.zoneSeconds,
            hasLastClassData = last != null,
        )
    }

    /** The history, newest first as sorted by the screen. */
    fun toModuleStats(classes: List<ClassStats>, isMetric: Boolean): ModuleStats =
        ModuleStats(
            historyData = classes.mapIndexed { index, stats -> toHistoryData(stats, classes.getOrNull(index - 1)) },
            isMetric = isMetric,
        )

    /** The last class for the home screen, or an empty summary without classes. */
    fun toStatsSummary(classes: List<ClassStats>): HistoryData {
        // Uses the same pairing as toPerformanceStats, and also sets lastActivity to the end time
        // of the newest class.
        val last = classes.lastOrNull() ?: return HistoryData()
        return toHistoryData(last, classes.getOrNull(classes.size - 2)).copy(
            lastActivity = last.entry.endsAt,
        )
    }

    /**
     * Each value is paired with the previous class's value for the same metric, matched by metric
     * equality, or with null when there is no previous class or it lacks that metric. The title
     * falls back to the class type name, and more than three values mark the card compact.
     */
    private fun toHistoryData(stats: ClassStats, previous: ClassStats?): HistoryData {
        val entry = stats.entry
        return HistoryData(
            title = entry.title ?: entry.classTypeName,
            summary = entry.instructor?.name,
            date = entry.startsAt,
            location = entry.location.name,
            categoryName = entry.classCategory?.name,
            stats = stats.values.map { (metric, value) ->
                SessionStat(metric = metric, value = value, date = entry.startsAt) to
                    previous?.values?.firstOrNull { it.first == metric }?.let { SessionStat(metric = metric, value = it.second, date = previous.entry.startsAt) }
            },
            isCompact = stats.values.size > 3,
        )
    }

    /** The best value of each stat over all classes; lower is better for a pace. */
    private fun toBestStats(classes: List<ClassStats>): HistoryData? {
        // Metrics come from the newest class only, so a metric that older classes have but the
        // newest lacks gets no best value. No classes, or a newest class without values, gives
        // null.
        val metrics = classes.lastOrNull()?.values?.map { it.first } ?: return null
        if (metrics.isEmpty()) return null
        return HistoryData(
            stats = metrics.map { metric ->
                val values = classes.flatMap { it.values }.filter { it.first == metric }.map { it.second }
                // Calories of 300, 450 and 380 give 450; for a metric whose isHigherValueBetter is
                // false, 125 and 118 give 118. The values always include the newest class's own
                // entry, so the 0 fallback is not reached here.
                val best = if (metric.isHigherValueBetter) values.maxOrNull() ?: 0 else values.minOrNull() ?: 0
                SessionStat(metric = metric, value = best) to null
            },
            isCompact = metrics.size > 3,
        )
    }

    /**
     * One chart per metric plus the attendance chart first; the shown month is the last month
     * with a class.
     */
    private fun toStatData(classes: List<ClassStats>): StatData {
        // The attendance chart plots 1 for every class, so each class counts once; it always comes
        // first in categories, even with no classes.
        val attendance = CategoryChartData(
            sessions = classes.map { toChartPoint(it, 1) },
            category = Metric.Time,
        )
        val metrics = classes.lastOrNull()?.values?.map { it.first }.orEmpty()
        // A class lacking a metric is left out of that metric's chart rather than plotted as zero.
        val charts = metrics.map { metric ->
            CategoryChartData(
                sessions = classes.mapNotNull { stats -> stats.values.firstOrNull { it.first == metric }?.let { toChartPoint(stats, it.second) } },
                category = metric,
            )
        }
        // Start and end period are both the newest class's month, and firstPeriod is the oldest
        // class's month; all three are null without classes.
        val lastMonth = classes.lastOrNull()?.entry?.startsAt?.let(::monthOf)
        return StatData(
            categories = listOf(attendance) + charts,
            startPeriod = lastMonth,
            endPeriod = lastMonth,
            firstPeriod = classes.firstOrNull()?.entry?.startsAt?.let(::monthOf),
        )
    }

    /**
     * Every chart point carries the class duration in minutes as its count, and the class
     * category, or no category when the class has none.
     */
    private fun toChartPoint(stats: ClassStats, value: Int): SessionStat {
        val category = stats.entry.classCategory
        return SessionStat(
            value = value,
            date = stats.entry.startsAt,
            count = stats.entry.getDurationMinutes(),
            category = category?.let { StatCategory(it.id, it.name) },
        )
    }

    /**
     * Zones are numbered from 1 in zoneTimes order: [300, 600, 120] becomes {"1": 300, "2": 600,
     * "3": 120}.
     */
    private fun zoneSeconds(item: HeartRateClassStats): Map<String, Int> =
        item.zoneTimes.mapIndexed { index, seconds -> "${index + 1}" to seconds }.toMap()

    /**
     * Keeps the date's time zone: a class at 18:30 on the 17th maps to the start of the 1st of
     * that month.
     */
    private fun monthOf(date: DateTime): DateTime = date.withDayOfMonth(1).withTimeAtStartOfDay()
}
