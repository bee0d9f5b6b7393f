/*
 * Exposes drawable resource ids for app icons as read-only properties of an open class, which
 * other classes may extend but whose values they cannot override.
 */
package app.resources

import com.myperformanceiq.yogasix.R

open class IconResources {
    val activityIcon = R.drawable.ic_activity
    val billingIcon = R.drawable.ic_billing
    val detailsIcon = R.drawable.ic_details
    val externalLinkIcon = R.drawable.ic_external_link
    val favoriteIcon = R.drawable.ic_favorite
    val membershipsIcon = R.drawable.ic_memberships
    val notificationIcon = R.drawable.ic_notification
    val studiosIcon = R.drawable.ic_studios
    val profileIcon = R.drawable.ic_profile
}
