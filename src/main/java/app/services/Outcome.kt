package app.services

/**
 * These are the states of a screen, and only Error carries data.
 */
sealed class Outcome {
    object Loading : Outcome()
    object Idle : Outcome()
    object Empty : Outcome()
    data class Error(val exception: BillingException) : Outcome()
}
