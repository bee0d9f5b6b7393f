/*
 * Immutable state whose defaults are loading, not registering, empty waiver text and no error.
 */
package app.registration

data class ViewState(
	val isLoading: Boolean = true,
	val isRegistering: Boolean = false,
	val waiverText: String = "",
	val errorMessage: String? = null
)
