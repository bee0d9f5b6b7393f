/*
 * Holds a single loading flag for a screen's view state.
 */
package app.registration

data class LoadingState(
    val isLoading: Boolean = false,
) {
    override fun toString(): String = "ViewState(isLoading=$isLoading)"
}
