/*
 * Builds the dashboard's list of milestones, one for each threshold in a ladder chosen by brand.
 * getMilestones reads the current brand from the schedule repository and takes one progress value,
 * either from rowing stats or from the session's attendance count. It pairs that value with every
 * threshold from thresholdsForBrand, indexed in ladder order.
 */
package app.dashboard.modules

import app.brand.Brand
import app.services.AuthService
import app.services.ScheduleRepository
import app.services.UserRepository
import com.cyvator.core.home.entities.Milestone
import io.reactivex.Single

class MilestoneProvider(
    private val brandService: ScheduleRepository,
    private val authService: AuthService,
    private val userService: UserRepository,
) {

    // Thresholds are picked by the brand's position in the Brand enum
    private fun thresholdsForBrand(): List<Int> {
        return when (brandService.getStudioType().ordinal) {
            // Each value here is multiplied by 1000, so this ladder runs from 50000 up to
            // 10000000.
            2 -> listOf(50, 250, 500, 1000, 2000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000).map { it * 1000 }
            1, 13 -> listOf(25, 50, 100, 250, 500, 750, 1000, 1250, 2000)
            3 -> listOf(10, 50, 100, 250, 500, 750, 1000, 1500, 2000, 2500, 3000, 3500, 4000, 4500, 5000, 5500, 6000, 6500, 7000)
            4 -> listOf(1, 60, 100, 250, 500, 750, 1000, 1250, 1500, 1750, 2000, 2250, 2500, 2750, 3000, 3250, 3500, 3750, 4000, 4250, 4500, 4750, 5000, 5250, 5500, 5750, 6000)
            5 -> listOf(1, 12, 25, 50, 100, 175, 250, 500)
            6, 15 -> listOf(1, 50, 100, 250, 500, 1000)
            7, 11, 12 -> listOf(100, 250, 500, 750, 1000, 1500, 2000, 2500)
            8 -> listOf(10, 25, 50, 100, 250, 500, 1000)
            9, 14 -> listOf(10, 25, 50, 100, 250, 500, 750, 1000, 1250, 1500)
            else -> listOf(100, 250, 500)
        }
    }

    fun getMilestones(): Single<List<Milestone>> {
        val session = authService.requireSession()
        return when (brandService.getStudioType()) {
            // For this brand, progress is the summary distance from the rowing stats response; a
            // null summaryStats or distance gives -1, which is below every threshold listed above.
            Brand.ROW_HOUSE -> userService.getRowingStats().map { response ->
                val value = response.summaryStats?.distance ?: -1
                // Every Milestone carries the same progress value and differs only in index and
                // threshold, e.g. the third entry is Milestone(2, value, thresholds[2]).
                thresholdsForBrand().mapIndexed { index, threshold ->
                    Milestone(index, value, threshold)
                }
            }
            else -> {
                // Attendance comes from the session already in hand, so this branch wraps the list
                // in Single.just with no further request.
                val progress = session.attendanceCount
                Single.just(
                    thresholdsForBrand().mapIndexed { index, threshold -> Milestone(index, progress, threshold) }
                )
            }
        }
    }
}
