/*
 * Singleton event sent under the name "xpass_choose_studio"; it adds no properties of its own.
 */
package analytics.event

object XpassWelnoRioEvent : AnalyticsEvent(eventName = "xpass_choose_studio")
