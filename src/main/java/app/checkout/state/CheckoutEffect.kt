/*
 * One-off checkout outcomes kept apart from view state; NavigateBack is the only case.
 */
package app.checkout.state

sealed class CheckoutEffect {
    object NavigateBack : CheckoutEffect()
}
