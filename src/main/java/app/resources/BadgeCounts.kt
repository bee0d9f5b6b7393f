/*
 * Returns fixed drawable resource ids for the account menu entries, one icon per entry. Buying
 * memberships and owned memberships both return ic_memberships, so those two entries look alike.
 */
package app.resources

import androidx.annotation.DrawableRes
import com.myperformanceiq.yogasix.R

/**
 * The icon each account menu entry shows.
 */
class BadgeCounts {
    @DrawableRes fun buyMemberships(): Int = R.drawable.ic_memberships
    @DrawableRes fun findStudio(): Int = R.drawable.ic_studios
    @DrawableRes fun myMemberships(): Int = R.drawable.ic_memberships
    @DrawableRes fun performanceStats(): Int = R.drawable.ic_stat_heart_rate
    @DrawableRes fun billing(): Int = R.drawable.ic_billing
    @DrawableRes fun personalDetails(): Int = R.drawable.ic_profile
    @DrawableRes fun notifications(): Int = R.drawable.ic_notification
    @DrawableRes fun share(): Int = R.drawable.ic_share
    @DrawableRes fun favorites(): Int = R.drawable.ic_favorite
}
