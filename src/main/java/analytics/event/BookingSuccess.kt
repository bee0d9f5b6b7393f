package analytics.event

/**
 * Booking success; it has the same properties as BookTap and BookingFailure.
 */
data class BookingSuccess(private val bookParams: BookParams) :
  AnalyticsEvent(eventName = "booking_success") {

  override val properties: Map<String, Any?> get() {
    return bookParams.toParams()
  }
}
