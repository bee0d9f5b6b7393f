/*
 * Home view callback raised when the user asks to refresh.
 */
package home.view

interface HomeRefreshView : HomeBaseView {

    fun onRefresh()
}
