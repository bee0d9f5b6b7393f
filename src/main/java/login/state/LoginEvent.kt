/*
 * User actions on the login flow, where only typed input carries a value.
 */
package login.state

sealed class LoginEvent {

    data class TapEnter(val value: String) : LoginEvent()

    object Submit : LoginEvent()

    object Retry : LoginEvent()

    object Back : LoginEvent()

    object Dismiss : LoginEvent()
}
