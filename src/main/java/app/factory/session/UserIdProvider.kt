/*
 * A single-method interface, so any session holder can supply the id.
 */
package app.factory.session

/**
 * Source of the signed-in member's id for the HTTP clients; null when nobody is signed in.
 */
interface UserIdProvider {
    fun getUserId(): String?
}
