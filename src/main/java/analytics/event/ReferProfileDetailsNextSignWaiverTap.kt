/*
 * Singleton refer-flow tap event with a fixed name and null properties.
 */
package analytics.event

object ReferProfileDetailsNextSignWaiverTap : AnalyticsEvent("refer_profile_details_next_sign_waver_tap")
