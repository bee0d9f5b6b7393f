/*
 * Reminder kinds, each with a numeric value. Three are grouped as local settings and one as an API
 * setting, and fromValue maps a number back to a type.
 */
package app.notifications.core

enum class ReminderType(val value: Int) {
  BOOKING_REMINDER_1_HOUR(1),
  BOOKING_CONFIRMATION(2),
  BOOKING_REMINDER_CHECKIN(3),
  BOOKING_REMINDER_24_HOUR(4);

  companion object {
    val LOCAL_SETTINGS: List<ReminderType> = listOf(
      BOOKING_REMINDER_1_HOUR,
      BOOKING_REMINDER_CHECKIN,
      BOOKING_REMINDER_24_HOUR
    )
    val API_SETTINGS: List<ReminderType> = listOf(BOOKING_CONFIRMATION)

    /**
     * Unknown numbers fall back to the one-hour reminder, so fromValue(9) returns
     * BOOKING_REMINDER_1_HOUR.
     */
    fun fromValue(int: Int): ReminderType =
      ReminderType.values().find { it.value == int } ?: BOOKING_REMINDER_1_HOUR
  }
}
