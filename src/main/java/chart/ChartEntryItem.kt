/*
 * An implementation may override either reader. getItems falls back to getChartEntries, which
 * gives null by default.
 */
package chart

/**
 * A stats response holding one [ChartEntry] per class; null when the response has no class list.
 */
interface ChartEntryItem {
    fun getItems(): List<ChartEntry>? = getChartEntries()

    fun getChartEntries(): List<ChartEntry>? = null
}
