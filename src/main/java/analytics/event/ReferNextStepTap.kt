/*
 * Singleton refer next-step tap event that carries only its name, with no properties.
 */
package analytics.event

object ReferNextStepTap : AnalyticsEvent("refer_next_step_tap")
