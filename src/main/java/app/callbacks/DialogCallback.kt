/*
 * Three no-argument notifications, one for each splash choice.
 */
package app.callbacks

/**
 * The three choices of the referral splash: try a class (started), sign in (finished) and
 * continue as a guest (failed).
 */
interface DialogCallback {
    fun onStarted()
    fun onFinished()
    fun onFailed()
}
