package analytics.event

/**
 * One shared object reports "my schedule_tap book" and adds no properties of its own.
 */
object MyScheduleBookTapEvent : AnalyticsEvent("my schedule_tap book")
