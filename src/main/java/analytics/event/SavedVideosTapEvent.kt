/*
 * Singleton tap event for saved videos; it overrides no properties.
 */
package analytics.event

object SavedVideosTapEvent: AnalyticsEvent(eventName = "video_tap saved videos")
