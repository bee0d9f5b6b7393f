/*
 * Singleton event with no fields; it sets only the name string passed to AnalyticsEvent.
 */
package analytics.event

object ReferVerifyPhoneNextStepTapEvent : AnalyticsEvent("refer_verify_phone_next_step_tap")
