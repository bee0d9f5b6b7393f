/*
 * Singleton event with no fields; it sets only the name string passed to AnalyticsEvent.
 */
package analytics.event

object ReferVerifyCodeNextStepTapEvent : AnalyticsEvent("refer_verify_code_next_step_tap")
