/*
 * Singleton event marking submission of a profile update; it adds no properties of its own.
 */
package analytics.event

object ProfileUpdateSubmitEvent : AnalyticsEvent(eventName = "profile update_submit")
