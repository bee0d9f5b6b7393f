/*
 * Holds one mutable selection that the filter sheet replaces through saveFilters, and a list of
 * available filters that the schedule fills in place. Reads return copies or de-duplicated lists,
 * so callers never hold the live selection.
 */
package filters

import com.cyvator.core.booking.entities.FilterDto

/**
 * The class schedule's filters, shared by the schedule and its filter sheet: the schedule fills
 * the available filters from the classes it loaded, the sheet saves the ones the user picked.
 */
class ClassesScheduleFilterData {

    /**
     * The JvmName keeps this getter from clashing on the JVM with getSelectedFilters below; from
     * Java the accessors are selectedFilterList.
     */
    @get:JvmName("selectedFilterList") @set:JvmName("selectedFilterList")
    var selectedFilters: MutableList<FilterDto> = mutableListOf()

    @get:JvmName("availableFilterList")
    val availableFilters: MutableList<FilterDto> = mutableListOf()

    /**
     * Duplicates are dropped on read, keeping the first of each in order, while the stored list
     * keeps them all.
     */
    fun getAvailableFilters(): List<FilterDto> = availableFilters.distinct()

    /**
     * Returns a copy, so callers cannot change the saved selection.
     */
    fun getSelectedFilters(): List<FilterDto> = selectedFilters.toList()

    fun saveFilters(filters: List<FilterDto>) {
        // Stores a copy, so later changes to the passed list do not reach the saved filters.
        selectedFilters = filters.toMutableList()
    }
}
