/*
 * Immutable waiver screen state; the defaults describe the initial loading state, with no user
 * details, errors or waiver text.
 */
package app.waiver

import app.cache.mapping.UserProfileEntity

data class ViewState(
    val isLoading: Boolean = true,
    val isProcessing: Boolean = false,
    val error: String? = null,
    val userDetails: UserProfileEntity? = null,
    val updatedUserDetails: UserProfileEntity? = null,
    val waiverText: String = "",
    val errorMessage: String? = null
)
