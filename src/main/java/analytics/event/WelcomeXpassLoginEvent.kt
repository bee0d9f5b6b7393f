/*
 * Singleton event named "welcome_xpass login"; it adds no properties of its own.
 */
package analytics.event

object WelcomeXpassLoginEvent : AnalyticsEvent(eventName = "welcome_xpass login")
