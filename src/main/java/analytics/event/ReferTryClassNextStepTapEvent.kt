/*
 * Singleton event with no fields; it sets only the name string passed to AnalyticsEvent.
 */
package analytics.event

object ReferTryClassNextStepTapEvent : AnalyticsEvent("refer_try_class_next_step_tap")
