/*
 * Pairs an email with a message; both must be given, as neither has a default.
 */
package xpass.model

data class XpassEmailResult(
    val email: String,
    val message: String
)
