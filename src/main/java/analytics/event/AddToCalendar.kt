/*
 * Booking event for the add-to-calendar tap, sending the opt-in flag as the string "true" or
 * "false".
 */
package analytics.event

data class AddToCalendarEvent(private val optIn: Boolean): AnalyticsEvent(eventName = "booking_tap add to calendar") {
  override val properties: Map<String, String> get() {
    return mapOf("opt-in" to "$optIn")
  }
}
