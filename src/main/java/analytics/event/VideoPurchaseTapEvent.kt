/*
 * Singleton event for tapping to purchase a video; it adds no properties of its own.
 */
package analytics.event

object VideoPurchaseTapEvent : AnalyticsEvent(eventName = "video_tap to purchase")
