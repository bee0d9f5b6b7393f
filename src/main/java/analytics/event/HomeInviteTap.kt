/*
 * Singleton home invite tap with no override, so properties stays null.
 */
package analytics.event

object HomeInviteTap : AnalyticsEvent("home_invite_tap")
