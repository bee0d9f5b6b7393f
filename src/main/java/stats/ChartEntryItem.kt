/*
 * Callers of getEntries must handle a null result as well as an empty list.
 */
package stats

/**
 * A rowing stats response: one [StatsItem] per class, null when it has no class list.
 */
interface ChartEntryItem {
    fun getEntries(): List<StatsItem>?
}
