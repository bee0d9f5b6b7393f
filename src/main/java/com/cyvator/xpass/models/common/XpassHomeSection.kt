/*
 * Assembles the rows of a home screen: a points banner, a balance row built from that banner, and
 * a studios header. Before data arrives, defaultItems supplies locked and skeleton versions of the
 * same three rows. Once banner is set, getItems builds the live list from it.
 */
package com.cyvator.xpass.models.common

import app.home2.PointsBalanceModel
import app.xpass.models.PointsSummary
import app.xpass.models.StudioSectionModel as XpassHeaderModel
import com.myperformanceiq.yogasix.R

class XpassHomeSection(
    var banner: PointsSummary? = null,
    val header: XpassHeaderModel = XpassHeaderModel(
        R.string.xpass_brand_stat_studios_near_you,
        R.string.xpass_brand_stat_find_classes
    )
) {

    companion object HomeSectionCompanion {
        // Placeholder items shown while the real data loads
        val defaultItems: List<Any> = listOf(
            PointsSummary(locked = true),
            PointsBalanceModel(isSkeleton = true),
            XpassHeaderModel(
                R.string.xpass_brand_stat_studios_near_you,
                R.string.xpass_brand_stat_find_classes,
                XpassStudioModel.createPlaceholders(7),
                true
            )
        )
    }

    fun getItems(): List<Any> {
        // Copied into a local so the smart cast to non-null holds, since banner is a mutable
        // property.
        val currentBanner = banner
        // The banner row itself appears only when its points equal zero. Otherwise the list holds
        // just the balance row and the header, and listOfNotNull drops any entry that comes back
        // null.
        if (currentBanner != null && currentBanner.points == 0) {
            return listOfNotNull(
                currentBanner,
                PointsBalanceModel.fromBalance(currentBanner),
                header
            )
        }
        return listOfNotNull(PointsBalanceModel.fromBalance(currentBanner), header)
    }
}
