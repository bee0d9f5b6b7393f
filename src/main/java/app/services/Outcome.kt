/*
 * Sealed connection states: loading, idle, disconnected, or failed with a BillingException.
 */
package app.services

sealed class ConnectionState {
    object Loading : ConnectionState()
    object Idle : ConnectionState()
    object Disconnected : ConnectionState()
    data class Failure(val exception: BillingException) : ConnectionState()
}
