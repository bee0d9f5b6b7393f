/*
 * Declares the favorites-management contract: a ViewModel base seeded with empty instructor, class
 * and studio lists, plus events to remove one item, refresh, or record that a rationale was shown.
 */
package com.cyvator.core.account

import com.cyvator.core.account.wrappers.FavoriteItem
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel

interface ManageFavoritesContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, ManageFavoritesEvent>(
            ViewState(),
            schedulersProvider
        ) {}

    data class ViewState(
        val instructors: List<FavoriteItem> = emptyList(),
        val classes: List<FavoriteItem> = emptyList(),
        val studios: List<FavoriteItem> = emptyList(),
        val isError: Boolean = false,
        val email: String? = null
    ) {
        /**
         * True only when all three lists are empty; isError and email play no part, so an error
         * state with no items also counts as empty.
         */
        fun isEmpty() = instructors.isEmpty() && classes.isEmpty() && studios.isEmpty()
    }

    sealed class ManageFavoritesEvent {
        data class RemoveFavorite(val item: FavoriteItem) : ManageFavoritesEvent()
        object Refresh : ManageFavoritesEvent()
        object RationaleShown : ManageFavoritesEvent()
    }
}
