/*
 * Sealed UI state hierarchy whose one shown case is the singleton Empty.
 */
package app.state

sealed class UiState {
    object Empty : UiState()
}
