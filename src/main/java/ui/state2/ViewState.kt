package ui.state2

/**
 * The GO onboarding choices the screen posts: Empty is the next card, Loading the download and
 * Error the subscription.
 */
sealed class ViewState {
    object Empty : ViewState()
    object Loading : ViewState()
    object Error : ViewState()
}
