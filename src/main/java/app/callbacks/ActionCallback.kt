/*
 * Interface with callbacks for when an operation starts, finishes or fails.
 */
package app.callbacks

interface ActionCallback {
    fun onStarted()
    fun onFinished()
    fun onFailed()
}
