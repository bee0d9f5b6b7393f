/*
 * One class's stats as the charts read them. A cycling source overrides getStat, a heart-rate
 * source overrides getOtherValue, and every reader that is not overridden reads 0.
 */
package chart

import com.cyvator.api.entities.response.ScheduleEntry

/**
 * The stats of one class, from the cycling or the heart-rate endpoint. Each source overrides the
 * readers of its own kind; the others report 0.
 */
interface ChartEntry {
    val scheduleEntry: ScheduleEntry

    /**
     * The default of 0 lets a source without that metric chart it as zero rather than fail.
     */
    fun getStat(type: ChartMetric): Int = 0

    /** The peak of the metric over the class; metrics without a peak give their plain value. */
    fun getHighStat(type: ChartMetric): Int = getStat(type)

    fun getOtherValue(type: ChartEntryType): Int = 0

    /** The class high of a heart-rate value; other types give their plain value. */
    fun getHeartRateValue(type: ChartEntryType): Int = getOtherValue(type)
}
