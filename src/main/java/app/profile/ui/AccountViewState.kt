/*
 * Three account-view flags, all false by default; nothing stops several being true together.
 */
package app.profile.ui

data class AccountViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val hasAccount: Boolean = false
)
