/*
 * Singleton account event for restoring a purchase; it overrides no properties.
 */
package analytics.event

object RestorePurchaseEvent : AnalyticsEvent(eventName = "account_restore purchase")
