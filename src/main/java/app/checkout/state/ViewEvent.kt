package app.checkout.state

/**
 * A sealed view event type whose only case, Empty, carries no data.
 */
sealed class ViewEvent {
    object Empty : ViewEvent()
}
