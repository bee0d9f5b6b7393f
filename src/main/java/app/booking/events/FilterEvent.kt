/*
 * Defines the filter inputs as a sealed hierarchy. They cover toggling a category's visibility and
 * toggling or favoriting one FilterDto, plus data-free events that dismiss, apply or clear the
 * filters.
 */
package app.booking.events

import app.booking.model.SearchCategory
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.FilterDto

sealed class FilterEvent {
    data class ToggleFiltersVisibilityEvent(val filterCategory: SearchCategory) : FilterEvent()
    data class FilterToggleEvent(val filter: FilterDto) : FilterEvent()
    data class FilterItemFavoriteEvent(val favoriteState: FavoriteState, val item: FilterDto) : FilterEvent()
    object  DismissFilterSheetEvent : FilterEvent()
    object ApplyFiltersEvent : FilterEvent()
    object ClearFiltersEvent : FilterEvent()
}
