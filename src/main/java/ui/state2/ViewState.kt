/*
 * Closed set of singleton view states: loading, empty or error.
 */
package ui.state2

sealed class ViewState {
    object Loading : ViewState()
    object Empty : ViewState()
    object Error : ViewState()
}
