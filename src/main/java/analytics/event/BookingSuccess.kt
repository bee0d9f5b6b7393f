package analytics.event

/**
 * Booking success; it has the same properties as BookTap and BookingFailure.
 */
data class BookingSuccess(private val bookParams: BookParams) :
  AnalyticsEvent(eventName = "booking_success") {

  override fun getProperties(): Map<String, Any?> {
    return bookParams.toParams()
  }
}
