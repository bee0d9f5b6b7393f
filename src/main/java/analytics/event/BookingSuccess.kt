/*
 * Booking success event, reporting the shared BookParams properties, rebuilt on each read.
 */
package analytics.event

data class BookingSuccessEvent(private val bookParams: BookParams) :
  AnalyticsEvent(eventName = "booking_success") {

  override val properties: Map<String, Any?> get() {
    return bookParams.toParams()
  }
}
