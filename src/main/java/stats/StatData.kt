/*
 * Holds the activity charts' state. month, startDate and endDate are read-only aliases of
 * startPeriod, firstPeriod and endPeriod. buildCategoryFilters derives the filter list from the
 * sessions of every chart.
 */
package stats

import org.joda.time.DateTime

/**
 * The charts of the activity screen: one [CategoryChartData] per metric for the shown month
 * ([startPeriod]), the category filters and the selected one, and the first and last months
 * with classes ([firstPeriod], [endPeriod]). Months are their first day at the start of the day.
 */
data class StatData(
    val categories: List<CategoryChartData> = emptyList(),
    val categoryFilters: List<StatCategory> = emptyList(),
    val category: StatCategory? = null,
    val hasMinimum: Boolean = false,
    val startPeriod: DateTime? = null,
    val endPeriod: DateTime? = null,
    val firstPeriod: DateTime? = null,
    val isPrivacyHidden: Boolean = false,
) {
    /** The charts can be drawn once there is at least one metric. */
    fun isAvailable(): Boolean = categories.isNotEmpty()

    /** The shown month. */
    val month: DateTime?
        get() = startPeriod

    val startDate: DateTime?
        get() = firstPeriod

    val endDate: DateTime?
        get() = endPeriod
}

/**
 * The filters for [data]: all categories first, then each category the classes have, by name,
 * then "others" when some classes have none.
 */
fun buildCategoryFilters(data: StatData): List<StatCategory> {
    val sessions = data.categories.flatMap { it.sessions }
    // Several sessions with the same category id collapse to the first one seen. The rest are
    // sorted by name, with null names sorting as empty, so "Barre" and "Yoga" come in that order.
    val named = sessions.mapNotNull { it.category }.distinctBy { it.id }.sortedBy { it.name.orEmpty() }
    val filters = mutableListOf(StatCategory(id = "id_all", name = null))
    filters.addAll(named)
    // "others" is added once if any session lacks a category; with no sessions, only id_all is
    // returned.
    if (sessions.any { it.category == null }) filters.add(StatCategory(id = "id_others", name = null))
    return filters
}
