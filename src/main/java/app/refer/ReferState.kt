/*
 * Sealed state with one case, a contacts state carrying a studio name.
 */
package app.refer

sealed class ReferState {

	data class ReferContacts(val studioName: String = "") : ReferState()

}
