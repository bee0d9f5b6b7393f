/*
 * Singleton invite-contact-allow tap event that adds no properties beyond its name.
 */
package analytics.event

object InviteContactAllowTap : AnalyticsEvent("invite_contact_allow_tap")
