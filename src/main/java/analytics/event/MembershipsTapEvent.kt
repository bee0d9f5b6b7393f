/*
 * Singleton tap event for account memberships; it overrides no properties.
 */
package analytics.event

object MembershipsTapEvent: AnalyticsEvent(eventName = "account_tap memberships")
