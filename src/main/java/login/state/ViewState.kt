/*
 * Login screen state that begins idle at lookup with an empty phone.
 */
package login.state

data class ViewState(
    val isLoading: Boolean = false,
    var state: LoginStep = LoginStep.LOOKUP,
    var phone: String = ""
)
