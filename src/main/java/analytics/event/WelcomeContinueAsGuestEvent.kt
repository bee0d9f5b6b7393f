/*
 * Singleton event for continuing as a guest; it adds no properties of its own.
 */
package analytics.event

object WelcomeContinueAsGuestEvent : AnalyticsEvent("welcome_continue as guest")
