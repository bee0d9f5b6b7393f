/*
 * Loads the user's class statistics for the current brand and maps them into module, performance
 * or summary models. getStats2 picks the source from the studio type: cycling stats, rowing stats,
 * heart rate stats zipped with completed bookings, or completed bookings alone. It emits an
 * untyped value, which the Any extensions pass through toClassStats before StatsMapper builds the
 * target model.
 */
package app.dashboard.modules

import app.brand.Brand
import app.profile.ui.BookingsResult
import app.profile.ui.HeartRateStatsResult
import app.services.AuthService
import app.services.BookingRepository
import app.services.ScheduleRepository
import app.services.UserRepository
import app.booking3.DistanceUnit
import stats.ClassStats
import stats.HistoryData
import stats.ModuleStats
import stats.PerformanceStats
import stats.StatsMapper
import rx.ListZipper
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.CyclingPerformanceStatsResponse
import com.cyvator.api.entities.HeartRateStatsResponse
import com.cyvator.api.entities.RowingPerformanceStatsResponse
import com.cyvator.core.booking.entities.BookingDto
import io.reactivex.Single

class PerformanceStatsRepository(
    private val brandService: ScheduleRepository,
    private val userService: UserRepository,
    private val authService: AuthService,
    private val bookingService: BookingRepository
) {
    private object BookingStatsSelector : (List<BookingDto>) -> BookingsResult {
        override fun invoke(bookings: List<BookingDto>): BookingsResult = BookingsResult(bookings)
    }

    private object HeartRateStatsSelector : (Pair<HeartRateStatsResponse, List<BookingDto>>) -> Any {
        override fun invoke(it: Pair<HeartRateStatsResponse, List<BookingDto>>): Any = when {
            it.first.classStats.isNullOrEmpty() -> BookingsResult(it.second)
            else -> HeartRateStatsResult(it.first, it.second)
        }
    }

    /**
     * Passes refresh = false, unlike getPerformanceStats and getStatsSummary, which use the
     * default of true.
     */
    fun getModules(): Single<ModuleStats> = getStats2(false).map { it.toModuleStats() }

    /**
     * Calls getModules on every read, so each access builds a new Single.
     */
    val brandModules: Single<ModuleStats>
        get() = getModules()

    fun getPerformanceStats(): Single<PerformanceStats> = getStats2().map { it.toPerformanceStats() }

    fun getStatsSummary(): Single<HistoryData> = getStats2().map { it.toStatsSummary() }

    /**
     * The branches must match what getStats2 can emit: cycling, rowing, HeartRateStatsResult or
     * BookingsResult. Heart rate results without class stats count as bookings.
     */
    private fun Any.toClassStats(): List<ClassStats> = when (this) {
        is CyclingPerformanceStatsResponse -> StatsMapper.fromCycling(this, distanceUnit())
        is RowingPerformanceStatsResponse -> StatsMapper.fromRowing(this)
        is HeartRateStatsResult -> StatsMapper.fromHeartRate(response)
        else -> StatsMapper.fromBookings((this as BookingsResult).bookings)
    }

    /**
     * Miles when isSupportedCountry is true, otherwise kilometres. The same choice sets the
     * cycling distance unit and the isMetric flag in toModuleStats.
     */
    private fun distanceUnit(): DistanceUnit =
        if (userService.isSupportedCountry()) DistanceUnit.Miles else DistanceUnit.Kilometres

    private fun Any.toStatsSummary(): HistoryData =
        StatsMapper.toStatsSummary(toClassStats())

    private fun Any.toModuleStats(): ModuleStats =
        StatsMapper.toModuleStats(toClassStats(), isMetric = distanceUnit() == DistanceUnit.Kilometres)

    private fun Any.toPerformanceStats(): PerformanceStats = StatsMapper.toPerformanceStats(toClassStats())

    /**
     * The refresh flag reaches only the user-stats calls; the booking queries do not take it.
     */
    fun getStats2(refresh: Boolean = true): Single<out Any> = when (brandService.getStudioType()) {
        Brand.CYCLE_BAR, Brand.CYCLE_BAR_AU -> refresh.let {
            userService.getCyclingStats(it)
        }

        Brand.ROW_HOUSE -> refresh.let { userService.getRowingStats(it) }

        // The zip emits a Pair of the heart rate response and the completed bookings, which
        // HeartRateStatsSelector turns into one result; an error from either source fails the
        // whole Single.
        Brand.AKT, Brand.STRIDE -> Single.zip(
                refresh.let { userService.getHeartRateStats(it) },
                listOf(BookingStatus.COMPLETED).let { bookingService.getUserBookingDtos(it) },
                ListZipper()
        ).map(HeartRateStatsSelector::invoke)

        else -> listOf(BookingStatus.COMPLETED).let {
            // Any other brand uses only completed bookings, wrapped as a BookingsResult.
            bookingService.getUserBookingDtos(it)
        }.map(BookingStatsSelector::invoke)
    }
}
