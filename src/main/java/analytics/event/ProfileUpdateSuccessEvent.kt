/*
 * Singleton event for a successful profile update; it adds no properties of its own.
 */
package analytics.event

object ProfileUpdateSuccessEvent : AnalyticsEvent(eventName = "profile update_success")
