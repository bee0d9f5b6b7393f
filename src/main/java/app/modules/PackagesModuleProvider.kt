/*
 * Builds the home header module. Each emitted HeaderModule is also kept in latestState so later
 * results can copy it. With a stored studio, attach emits a fixed no-data header. Otherwise it
 * emits a LOADING header with the first name, then zips purchases with a primary stat and copies
 * that LOADING header into the final one. The callbacks rely on the subscription-time emission
 * having set latestState first.
 */
package app.modules

import app.booking3.HomePresenter
import app.booking3.HomeView
import app.booking3.ScreenModule
import app.brand.Brand
import rx.ZipHelper
import rx.applySchedulersSingle
import app.services.AuthService
import app.services.PackageRepository
import app.services.ScheduleRepository
import app.services.UserRepository
import app.util.hasActivePurchases
import app.util.hasActiveSubscription
import app.util2.SchedulerProvider
import com.cyvator.core.mvp.LoadState
import io.reactivex.subjects.Subject
import io.reactivex.Single

class PackagesModuleProvider(
        private val packagesService: PackageRepository,
        private val schedulersProvider: SchedulerProvider,
        private val authService: AuthService,
        private val userService: UserRepository,
        private val brandService: ScheduleRepository
) : HomePresenter() {
    override val moduleId: Int = 1

    /**
     * The base that the success and error handlers copy from; it is null until the first
     * updateState call.
     */
    private var latestState: ScreenModule.HeaderModule? = null

    override fun render(channel: Subject<ScreenModule>) {
        setState(channel)
    }

    /**
     * A null argument is stored but not emitted, which clears the copy base without sending
     * anything downstream.
     */
    private fun updateState(newState: ScreenModule.HeaderModule?) {
        latestState = newState

        latestState?.let {
            state?.onNext(it)
        }
    }

    private fun loadAttendanceCount(): Single<Int> {
        // For ROW_HOUSE the primary stat is the rowing summary distance, or 0 when the summary is
        // missing. Every other studio type uses the session's attendance count with no network
        // call.
        return when (brandService.getStudioType()) {
            Brand.ROW_HOUSE -> {
                userService.getRowingStats(true).map { it.summaryStats?.distance ?: 0 }
            }
            else ->  Single.just(authService.requireSession().attendanceCount)
        }
    }

    private fun loadDataForHome() {
        addSubscription(
                ZipHelper.zip(packagesService.getPurchases(), loadAttendanceCount(), schedulersProvider.io2())
                        .applySchedulersSingle(schedulersProvider)
                        .doOnSubscribe {
                            // This runs at subscription, so latestState is set before either
                            // callback below dereferences it with !!.
                            updateState(ScreenModule.HeaderModule(
                                    state = LoadState.LOADING,
                                    firstName = authService.requireSession().firstName
                            ))
                        }
                        .subscribe(
                                {
                                    // Copying keeps firstName from the LOADING header while the
                                    // fields below are filled in.
                                    val currentState = latestState!!
                                    val hasMembership = it.first.hasActivePurchases()
                                    val primaryStats = it.second
                                    val credits = it.first.totalCredits
                                    val homeStudio = authService.getCurrentStudio()
                                    // Credits show only when there is no active subscription and
                                    // the required studio is not comingSoon. For example, an
                                    // active subscription hides credits even if totalCredits is 5.
                                    val showCredits = !it.first.hasActiveSubscription() && !authService.requireStudio().comingSoon

                                    updateState(
                                        currentState.copy(
                                            state = LoadState.DATA,
                                            primaryStats = primaryStats,
                                            hasMembership = hasMembership,
                                            activeCredits = credits,
                                            activeCreditsVisible = showCredits,
                                            homeStudio = homeStudio
                                        )
                                    )
                                },
                                {
                                    // A failure still ends in DATA state, with showNoDataState set
                                    // and firstName kept from the LOADING header, instead of an
                                    // error state.
                                    val currentState = latestState!!

                                    updateState(
                                        currentState.copy(
                                            state = LoadState.DATA,
                                            showNoDataState = true
                                        )
                                    )
                                }
                        )
        )
    }

    override fun attach(host: HomeView) {
        setRouter(host)
        host.bindDisposable(disposables)

        // The stored-studio header has no firstName or stats, and no purchases are fetched for it.
        if (authService.hasStoredStudio()) {
            updateState(ScreenModule.HeaderModule(
                homeStudio = authService.getCurrentStudio(),
                showNoDataState = true,
                state = LoadState.DATA
            ))
        } else {
            loadDataForHome()
        }
    }
}
