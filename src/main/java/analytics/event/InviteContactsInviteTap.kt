/*
 * Singleton invite-contacts invite tap; properties is left null from the base.
 */
package analytics.event

object InviteContactsInviteTap : AnalyticsEvent("invite_contacts_invite_tap")
