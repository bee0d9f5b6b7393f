/*
 * Home view callback raised when the user asks to retry.
 */
package home.view

interface HomeRetryView : HomeBaseView {

    fun onRetry()
}
