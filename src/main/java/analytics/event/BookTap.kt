/*
 * Booking tap event whose properties come wholly from BookParams.toParams.
 */
package analytics.event

data class BookTap(private val bookParams: BookParams) :
  AnalyticsEvent(eventName = "booking_tap book") {

  override val properties: Map<String, Any?> get() {
    return bookParams.toParams()
  }
}
