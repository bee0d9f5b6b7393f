/*
 * Singleton event with no fields; it sets only the name string passed to AnalyticsEvent.
 */
package analytics.event

object HomeTryClassTapEvent : AnalyticsEvent("home_try_class_tap")
