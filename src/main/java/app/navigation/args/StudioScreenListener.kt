/*
 * Declares page open and close callbacks plus retry and refresh callbacks.
 */
package app.navigation.args

interface StudioScreenListener {
    fun onPageOpened()
    fun onPageClosed()
    fun onRetry()
    fun onRefresh()
}
