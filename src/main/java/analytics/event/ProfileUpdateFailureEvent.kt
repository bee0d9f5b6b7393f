/*
 * Singleton event for a failed profile update; it adds no properties of its own.
 */
package analytics.event

object ProfileUpdateFailureEvent : AnalyticsEvent(eventName = "profile update_failure")
