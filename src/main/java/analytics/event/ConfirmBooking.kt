package analytics.event

/**
 * Tap on confirm in the booking confirmation screen.
 */
data class ConfirmBooking(
    private val bookParams: BookParams
) : AnalyticsEvent("booking confirmation_tap confirm") {
    /**
     * Uses the same booking properties as the other booking events.
     */
    override val properties get() = bookParams.toParams()
}
