package app.notifications.core

/**
 * Wraps a notification channel id string (one of [ids]).
 */
@JvmInline
value class ChannelId(val id: String) {
  companion object {
    /**
     * Known notification channel id strings.
     */
    val ids = listOf("booking", "booking_confirmation")
  }
}
