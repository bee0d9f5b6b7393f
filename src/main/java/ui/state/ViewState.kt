package ui.state

/**
 * The referral splash screen state: whether the referral offer is shown and whether a request is
 * in flight. The screen is only opened when the offer is on, so it starts shown.
 */
data class ViewState(
    val isReferral: Boolean = true,
    val isLoading: Boolean = false
)

/** The referral splash screen's user actions. */
sealed class ViewAction {
    object Refreshing : ViewAction()
    object Initial : ViewAction()
    object Failed : ViewAction()
}
