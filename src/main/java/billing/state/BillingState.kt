/*
 * Closed set of billing states: idle or failed, with no attached data.
 */
package billing.state

sealed class BillingState {

    object Idle : BillingState()

    object Failed : BillingState()
}
