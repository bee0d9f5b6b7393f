package analytics.event

/**
 * Booking tap; its properties come from the shared BookParams.
 */
data class BookTap(private val bookParams: BookParams) :
  AnalyticsEvent(eventName = "booking_tap book") {

  override fun getProperties(): Map<String, Any?> {
    return bookParams.toParams()
  }
}
