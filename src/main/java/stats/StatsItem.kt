/*
 * Gives one class's schedule entry and its values looked up by StatType; StatsMapper reads them
 * through value.
 */
package stats

import com.cyvator.api.entities.response.ScheduleEntry

/**
 * The stats of one rowing class.
 */
interface StatsItem {
    val scheduleEntry: ScheduleEntry

    fun value(type: StatType): Int

    fun statValue(type: StatType): Int
}
