/*
 * Callback a row uses to report that its buy action was tapped.
 */
package ui.home

interface BuyListener {
    fun onBuyClicked()
}
