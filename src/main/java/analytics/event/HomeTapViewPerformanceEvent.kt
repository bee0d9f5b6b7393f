/*
 * Singleton event with no data, so every use shares one instance and adds no properties.
 */
package analytics.event

object HomeTapViewPerformanceEvent : AnalyticsEvent("home_tap view performance")
