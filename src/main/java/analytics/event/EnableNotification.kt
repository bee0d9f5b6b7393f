/*
 * Reports enabling a notification, passing the given type string under the key "notification
 * type".
 */
package analytics.event

data class EnableNotificationEvent(
    val notificationType: String,
) : AnalyticsEvent(eventName = "account_enable notification") {
    override val properties: Map<String, String>
        get() = mapOf("notification type" to notificationType)
}
