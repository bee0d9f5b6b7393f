package app.notifications.core

/**
 * The private constructor blocks building instances outside the class.
 */
@JvmInline
value class ChannelId private constructor(val id: String) {
  companion object {
    /**
     * Known notification channel id strings.
     */
    val channelIds = listOf("booking", "booking_confirmation")
  }
}
