/*
 * The two login stages, starting with lookup and then verify.
 */
package login.state

enum class LoginStep { LOOKUP, VERIFY }
