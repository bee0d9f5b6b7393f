/*
 * Holds the points balance and a skeleton flag for one home screen adapter item.
 */
package app.home2

import app.xpass.models.PointsSummary

data class PointsBalanceModel(
    val points: Int = 0,
    val isSkeleton: Boolean = false
) {
    override fun toString(): String =
        "XpassHomeDetailPointsBalanceAdapterModel(points=$points, isSkeleton=$isSkeleton)"

    companion object {
        /**
         * Returns null for a null summary; otherwise copies points and passes isLocked in as
         * isSkeleton.
         */
        fun fromBalance(model: PointsSummary?): PointsBalanceModel? {
            model?.let {
                return PointsBalanceModel(it.points, it.isLocked)
            }
            return null
        }
    }
}
