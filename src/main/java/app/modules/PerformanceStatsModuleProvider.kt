/*
 * Decides whether the user's performance stats are shown, based on recent activity and profile
 * settings. attach combines the stats summary with the first profile emission and publishes
 * LOADING, then DATA, EMPTY or ERROR. render also listens for profile updates on the result
 * channel, so the stats visibility can change without a reload. Each assignment to moduleState
 * goes through its setter, which pushes non-null values to the inherited state subject.
 */
package app.modules

import android.annotation.SuppressLint
import app.factory.main.ResultChannel
import com.cyvator.core.mvp.LoadState
import com.cyvator.logic.ViewEvent
import rx.ZipUtils
import rx.applyObservableSchedulers
import rx.applySingleSchedulers
import extensions.isWithinHours
import app.booking3.HomePresenter
import app.booking3.HomeView
import app.booking3.ScreenModule
import io.reactivex.subjects.Subject
import app.dashboard.modules.PerformanceStatsRepository
import app.services.ScheduleRepository
import app.services.UserRepository
import app.util2.SchedulerProvider
import logging.errorWithCause

class PerformanceStatsModuleProvider(
    private val brandStatsProvider: PerformanceStatsRepository,
    private val userService: UserRepository,
    private val brandService: ScheduleRepository,
    private val schedulersProvider: SchedulerProvider,
    private val communicationBusProvider: ResultChannel,
) : HomePresenter() {

    var moduleState: ScreenModule.PerformanceStatsModule? = null
        set(value) {
            field = value
            value?.let { state?.onNext(it) }
        }

    override val moduleId = 4

    override fun render(channel: Subject<ScreenModule>) {
        bindChannel(channel)
        // Profile updates are observed from render rather than attach, and each call adds a
        // separate subscription to the shared disposables.
        observeProfileUpdates()
    }

    override fun attach(view: HomeView) {
        router = view
        view.bindDisposable(disposables)
        val statsStream = brandStatsProvider.getStatsSummary()
        // Only the first profile emission is used, as a Single. If the stream completes without
        // emitting, this becomes an error and the module shows ERROR.
        val profileStream = userService.getUserProfile(false).firstOrError()
        val subscription = ZipUtils.zip(statsStream, profileStream, schedulersProvider.io)
            .applySingleSchedulers(schedulersProvider)
            .doOnSubscribe { moduleState = ScreenModule.PerformanceStatsModule(state = LoadState.LOADING) }
            .subscribe({ (metrics, profile) ->
                // Stats are only shown when there was activity within the last 48 hours
                val loadState = if (metrics.items.isNotEmpty() && metrics.lastActivity?.isWithinHours(48) == true) {
                    LoadState.DATA
                } else {
                    // A null lastActivity makes the safe call yield null, which is not equal to
                    // true. The module is then EMPTY even when items exist, and the same happens
                    // for activity older than 48 hours.
                    LoadState.EMPTY
                }
                // Stats are visible only when the profile does not hide metrics and isRowHouse is
                // false. For example, hideMetrics false with isRowHouse true gives showStats
                // false.
                moduleState =
                    ScreenModule.PerformanceStatsModule(
                        state = loadState,
                        data = metrics.copy(
                            showStats = !profile.hideMetrics && !brandService.isRowHouse
                        )
                    )
            }, {
                errorWithCause("PerformanceStatsModuleProvider", it, "Error loading performance stats module data")
                moduleState = ScreenModule.PerformanceStatsModule(state = LoadState.ERROR)
            })
        addSubscription(subscription)
    }

    @SuppressLint("CheckResult")
    private fun observeProfileUpdates() {
        // The cast after the filter cannot fail, because only ProfileUpdated events pass the
        // filter.
        communicationBusProvider.results
            .filter { it is ViewEvent.ProfileUpdated }
            .map { it as ViewEvent.ProfileUpdated }
            .applyObservableSchedulers(schedulersProvider)
            .subscribe({ event ->
                moduleState?.let { existingState ->
                    moduleState = if (existingState.state == LoadState.DATA) {
                        // Only a DATA state gets a recomputed showStats, using the same rule as
                        // attach. If nothing has been published yet (moduleState null), the event
                        // is ignored.
                        existingState.copy(
                            data = existingState.data?.copy(
                                showStats = !event.profile.hideMetrics && !brandService.isRowHouse
                            )
                        )
                    } else {
                        // Assigning the unchanged state still runs the setter, so non-DATA states
                        // are emitted again on each profile update.
                        existingState
                    }
                }
            }, {
                errorWithCause("PerformanceStatsModuleProvider", it, "Error receiving profile updates")
            }).also { addSubscription(it) }
    }
}
