/*
 * Single callback an error panel calls when the user asks to try again.
 */
package ae

/**
 * Retry action of an error panel.
 */
interface ErrorRetryListener {
    fun onRetry()
}
