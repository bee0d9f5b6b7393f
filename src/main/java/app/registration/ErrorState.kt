/*
 * Holds a loading flag and an optional error message for a screen.
 */
package app.registration

data class ErrorState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
) {
    override fun toString(): String = "ViewState(isLoading=$isLoading, errorMessage=$errorMessage)"
}
