/*
 * Booking failure event, reporting the same properties as the tap through BookParams.
 */
package analytics.event

data class BookingFailureEvent(private val bookParams: BookParams) :
  AnalyticsEvent(eventName = "booking_failure") {

  override val properties: Map<String, Any?> get() {
    return bookParams.toParams()
  }

}
