/*
 * Holds an immutable snapshot of a studio screen: loading and error flags, user and session flags,
 * and the fetched studio content grouped in the nested StudioData. Every field has a default, so
 * ViewState() is an empty, not-loading screen, and updates are made with copy.
 */
package com.cyvator.core.studio

import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.ClassCategorySummary
import com.cyvator.api.entities.response.InstructorsItem
import com.cyvator.core.FavoriteState

data class ViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val data: StudioData = StudioData(),
    val isLoggedIn: Boolean = false,
    val isNewUser: Boolean = false,
    val isGuestMode: Boolean = false,
    val userHasMemberships: Boolean = false,
    val showPhoneNumberInHeader: Boolean = false,
    val isRegistered: Boolean = false,
    val isStudioRegistrationEnabled: Boolean = true,
    val areClassesShown: Boolean = true
) {
    /**
     * Category data is nullable, so null and an empty list are different values for it, whereas
     * instructors has only an empty-list default.
     */
    data class StudioData(
        val studio: Studio? = null, val instructors: List<InstructorsItem> = emptyList(),
        val classCategories: List<ClassCategorySummary>? = null,
        val favoriteState: FavoriteState = FavoriteState(),
        val isRegistered: Boolean = false
    )
}
