/*
 * Singleton analytics event named "account_tap buy membership"; it overrides no properties of the
 * base event.
 */
package analytics.event

object AccountBuyMembershipEvent : AnalyticsEvent(eventName = "account_tap buy membership")
