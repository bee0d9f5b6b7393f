/*
 * Two header actions: msg receives an email address string, and onBack takes no arguments.
 */
package callbacks

/**
 * Header actions of a studio screen: writing to the studio and going back.
 */
interface ScreenCallbacks {
    fun msg(email: String)
    fun onBack()
}
