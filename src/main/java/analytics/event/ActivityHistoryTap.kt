/*
 * Singleton tap event for activity history; it sends no properties.
 */
package analytics.event

object ActivityHistoryTap : AnalyticsEvent("activity_tap history")
