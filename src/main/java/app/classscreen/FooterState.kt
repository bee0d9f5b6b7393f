/*
 * Closed set of footer variants, so a when over them needs no else branch.
 */
package app.classscreen

sealed class FooterState {
    object FooterLoading : FooterState()
    object FooterEmpty : FooterState()
    object FooterError : FooterState()
    object FooterHidden : FooterState()
    object FooterRetry : FooterState()
    object FooterClosed : FooterState()
    object FooterDone : FooterState()
    object FooterIdle : FooterState()
    /**
     * Sole variant that carries data; two instances are equal when both fields match.
     */
    data class BookFooterState(val remainingSpots: Int, val displaySpots: Boolean) : FooterState()
}
