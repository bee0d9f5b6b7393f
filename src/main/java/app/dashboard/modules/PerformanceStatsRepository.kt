package app.dashboard.modules

import app.brand.Brand
import app.profile.ui.BookingsResult
import app.profile.ui.HeartRateStatsResult
import app.services.AuthService
import app.services.BookingRepository
import app.services.ScheduleRepository
import app.services.UserRepository
import app.stats.mapper.CyclingStatsMapper
import app.stats.mapper.HeartRateStatsMapper
import app.stats.mapper.RowingStatsMapper
import app.stats.mapper.StatsMapper
import app.stats.model.HistoryData
import app.stats.model.ModuleStats
import app.stats.model.PerformanceStats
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
        /**
         * With no class stats, heart rate data is dropped and only the bookings are used, so the
         * bookings-only mappers handle it.
         */
        override fun invoke(it: Pair<HeartRateStatsResponse, List<BookingDto>>): Any = when {
            it.first.classStats.isNullOrEmpty() -> BookingsResult(it.second)
            else -> HeartRateStatsResult(it.first, it.second)
        }
    }

    /**
     * Modules take cached stats (refresh false), while performance stats and summaries refresh by
     * default.
     */
    fun getModules(): Single<ModuleStats> = getStats2(false).map { it.toModuleStats() }

    fun getPerformanceStats(): Single<PerformanceStats> = getStats2().map { it.toPerformanceStats() }

    fun getStatsSummary(): Single<HistoryData> = with(userService) {
        val supportedCountry = isSupportedCountry()
        val classLimit = authService.requireSession().getClassLimit()
        getStats2().map { it.toStatsSummary(supportedCountry, classLimit) }
    }

    /**
     * The branches must match what getStats2 can emit: cycling, rowing, HeartRateStatsResult or
     * BookingsResult.
     */
    private fun Any.toStatsSummary(isSupportedCountry: Boolean, classLimit: Int): HistoryData =
        when (this) {
            is CyclingPerformanceStatsResponse -> StatsMapper.toHistoryData(this, isSupportedCountry, classLimit)

            is RowingPerformanceStatsResponse -> StatsMapper.toHistoryData(this, isSupportedCountry)

            is HeartRateStatsResult -> if (HeartRateStatsMapper.hasHeartRateStats(this)) {
                StatsMapper.toHeartRateHistoryData(
                        response,
                        isSupportedCountry,
                        classLimit,
                        brandService.getStudioType()
                )
            } else {
                // Heart rate results without stats fall back to an empty history that only carries
                // the class limit.
                HistoryData(classLimit = authService.requireSession().getClassLimit())
            }

            else -> HistoryData(classLimit = authService.requireSession().getClassLimit())
        }

    /**
     * The else branch casts to BookingsResult, so any new result type from getStats2 needs its own
     * branch or this throws.
     */
    private fun Any.toModuleStats(): ModuleStats = when (this) {
        is CyclingPerformanceStatsResponse -> CyclingStatsMapper.toModuleStats(
                this,
                userService.isSupportedCountry(),
                authService.requireSession().getClassLimit()
        )

        is RowingPerformanceStatsResponse -> RowingStatsMapper.toModuleStats(
                this,
                userService.isSupportedCountry()
        )

        is HeartRateStatsResult -> HeartRateStatsMapper.toModuleStats(
                response,
                userService.isSupportedCountry(),
                authService.requireSession().getClassLimit(),
                brandService.getStudioType()
        )

        else -> StatsMapper.toModuleStats(this as BookingsResult)
    }

    private fun Any.toPerformanceStats(): PerformanceStats = when (this) {
        is CyclingPerformanceStatsResponse -> PerformanceStats(
                statsGeneral = StatsMapper.toHistoryData(
                        this,
                        userService.isSupportedCountry(),
                        authService.requireSession().getClassLimit()
                ),
                statsObjectives = userService.isSupportedCountry().let {
                    StatsMapper.toObjectives(this, it)
                }
        )

        is HeartRateStatsResult -> response.let {
            PerformanceStats(
                    statsGeneral = StatsMapper.toHeartRateHistoryData(
                        it,
                        userService.isSupportedCountry(),
                        authService.requireSession().getClassLimit(),
                        brandService.getStudioType()
                    ),
                    statsObjectives = StatsMapper.toHeartRateObjectives(
                            it,
                            userService.isSupportedCountry(),
                            brandService.getStudioType()
                    ),
                    remainingCredits = StatsMapper.toHeartRateRemainingCredits(
                            it,
                            userService.isSupportedCountry(),
                            brandService.getStudioType()
                    ),
                    heartRateStats = HeartRateStatsMapper.toHeartRateStats(
                            it
                    ),
                    isForAnonymousUser = HeartRateStatsMapper.hasHeartRateStats(this)
            )
        }

        is RowingPerformanceStatsResponse -> PerformanceStats(
                statsGeneral = StatsMapper.toHistoryData(
                        this,
                        userService.isSupportedCountry(),
                        summaryDistance
                ),
                statsObjectives = StatsMapper.toObjectives(
                        this,
                        userService.isSupportedCountry()
                ),
                remainingCredits = StatsMapper.toRemainingCredits(
                        this,
                        userService.isSupportedCountry()
                )
        )

        else -> PerformanceStats(
                statsGeneral = HistoryData(
                        classLimit = authService.requireSession().getClassLimit()
                ),
                statsObjectives = StatsMapper.toBookingObjectives(
                        this as BookingsResult
                )
        )
    }

    /**
     * The result type depends on the studio brand, so callers must branch on the runtime type.
     */
    fun getStats2(refresh: Boolean = true): Single<out Any> = when (brandService.getStudioType()) {
        Brand.CYCLE_BAR, Brand.CYCLE_BAR_AU -> refresh.let {
            userService.getCyclingStats2(it)
        }

        Brand.ROW_HOUSE -> refresh.let { userService.getRowingStats2(it) }

        // AKT and Stride need both heart rate stats and completed bookings; the zip fails if
        // either call fails.
        Brand.AKT, Brand.STRIDE -> Single.zip(
                refresh.let { userService.getHeartRateStats(it) },
                listOf(BookingStatus.COMPLETED).let { bookingService.getUserBookingDtos(it) },
                ListZipper()
        ).map(HeartRateStatsSelector::invoke)

        else -> listOf(BookingStatus.COMPLETED).let {
            bookingService.getUserBookingDtos(it)
        }.map(BookingStatsSelector::invoke)
    }
}
