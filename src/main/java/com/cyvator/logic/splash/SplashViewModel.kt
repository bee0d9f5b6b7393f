/*
 * Runs the splash screen: on construction it refreshes an active session, loads milestone data,
 * starts a fixed delay and fetches mobile offers, then picks the next screen. The three results
 * reach the handler as a triple of optional milestone data, the timer's value and the offers
 * response. Milestone failures become an empty Optional, and session failures are resumed, so the
 * error screen is reached by lost connectivity or by errors that still reach the combined
 * subscription. The subscription goes to addDisposable.
 */
package com.cyvator.logic.splash

import app.dashboard.modules.MilestoneProvider
import app.preferences.PreferenceStore
import app.services.AuthService
import app.services.UserRepository
import app.text.StringSource
import com.myperformanceiq.yogasix.R
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.cyvator.api.entities.response.MobileOffersResponse
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.splash.SplashContract
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.HttpException
import java.util.concurrent.TimeUnit
import app.util3.Optional
import rx.RxUtils
import app.rx.SplashCombiner
import app.connectivity.ConnectivityProvider

class SplashViewModel(
    schedulersProvider: SchedulerProvider,
    private val connectivityChangesProvider: ConnectivityProvider,
    private val authService: AuthService,
    private val stringProvider: StringSource,
    private val userService: UserRepository,
    private val milestoneProvider: MilestoneProvider,
    private val preferenceStore: PreferenceStore
) : SplashContract.ViewModel(schedulersProvider) {

    /**
     * The flow starts inside the constructor, so every injected dependency is used as soon as the
     * object exists.
     */
    init {
        startSplashFlow()
    }

    private fun getMilestoneData(): Single<Optional<MilestoneUnlockedDto>> {
        // A stored progress of -1 seeds progress from the first milestone and yields nothing;
        // otherwise the last complete milestone yields the congratulations data only while stored
        // progress is below its threshold. With stored 5 and threshold 10 the dto is returned;
        // with stored 12 that milestone's progress is stored instead and nothing is returned.
        val mapper: (List<Milestone>) -> Optional<MilestoneUnlockedDto> = { milestones ->
            val currentProgress = userService.currentMilestoneProgress
            val string = stringProvider.getString(R.string.milestone_congratulations_title)

            val dto = if (currentProgress != -1) {
                val lastMilestoneUnlocked = milestones.lastOrNull { it.isComplete }
                if (lastMilestoneUnlocked != null) {
                    if (currentProgress < lastMilestoneUnlocked.threshold) {
                        MilestoneUnlockedDto(lastMilestoneUnlocked, string)
                    } else {
                        userService.setCurrentMilestoneProgress(lastMilestoneUnlocked.progress)
                        null
                    }
                } else {
                    null
                }
            } else {
                milestones.firstOrNull()?.let { userService.setCurrentMilestoneProgress(it.progress) }
                null
            }
            Optional(dto)
        }

        // Deferring delays the session check until subscription, which happens after
        // updateUserSession completes and so after a possible logout on 403.
        return Single.defer { loadMilestones() }
            .map { mapper(it) }
            .onErrorReturnItem(Optional())
    }

    private fun loadMilestones(): SingleSource<List<Milestone>> {
        // Without a session the empty list makes the mapper return an empty Optional, and it
        // stores no progress.
        return if (authService.isSessionActive()) {
            milestoneProvider.getMilestones()
        } else {
            Single.just(emptyList())
        }
    }

    private fun startSplashFlow() {
        // andThen makes milestone loading wait for the session refresh to complete.
        val sessionAndMilestones = updateUserSession().andThen(getMilestoneData())
        // Emits 0 after SPLASH_DELAY seconds on the computation scheduler; that 0 is the triple's
        // second value.
        val timer = Completable.timer(
            SPLASH_DELAY,
            TimeUnit.SECONDS,
            schedulersProvider.computation()
        ).toSingleDefault(0)

        val combine = RxUtils.applySchedulers(
            SplashCombiner.combine(
                sessionAndMilestones,
                timer,
                userService.getMobileOffers(),
                schedulersProvider.io()
            ),
            schedulersProvider
        )

        val handler: (Triple<Optional<MilestoneUnlockedDto>, Int, MobileOffersResponse>) -> Unit = { data ->
            if (data.third.offerEnabled == true) {
                preferenceStore.isMobileReferralEnabled = data.third.offerEnabled == true
                preferenceStore.referAFriend = data.third.promo
            }

            val destination = when {
                // Priority 1: Always check for connectivity first.
                !connectivityChangesProvider.isConnected() -> "error"

                // Priority 2: Handle first-time users.
                !userService.hasSeenOnboarding -> {
                    // The flag is written before navigating, so later launches skip onboarding.
                    userService.setHasSeenOnboarding(true)
                    "onboarding"
                }

                // Priority 3: Handle returning users (no active session and no stored studio).
                !authService.isSessionActive() && !authService.hasStoredStudio() -> {
                    // Users with neither a session nor a stored studio see the referral screen
                    // when the offer is enabled, otherwise the auth screen.
                    if (!authService.isSessionActive() && data.third.offerEnabled == true) {
                        preferenceStore.isMobileReferralEnabled = true
                        "refer"
                    } else {
                        "auth"
                    }
                }

                // Priority 4: Fallback for users with an active session or a stored studio.
                else -> "home"
            }

            navigate(NavigationAction.DisplayScreen(destination, data.first.value))
        }

        // If the combined stream errors, the error is logged and the error screen is shown.
        val disposable = combine.subscribe(handler) {
            // Any error reaching this subscriber is logged and sends the user to the error screen
            // with no milestone data.
            errorWithCause("SplashViewModel", it, "Error loading Splash screen setup information")
            navigate(NavigationAction.DisplayScreen("error", null))
        }
        addDisposable(disposable)
    }

    private fun updateUserSession(): Completable {
        return if (authService.isSessionActive()) {
            // Both calls run concurrently on the io scheduler; profile errors are completed away,
            // so only session-update errors reach the resume block below.
            Completable.mergeArray(
                authService.updateUserSession().ignoreElement().subscribeOn(schedulersProvider.io()),

                userService
                    .getUserProfile(true)
                    .ignoreElements()
                    .onErrorComplete()
                    .subscribeOn(schedulersProvider.io())
            ).onErrorResumeNext { throwable ->
                errorWithCause("SplashViewModel", throwable, "Error updating user session or getting user profile")
                // On a 403, log out; otherwise complete normally.
                if (throwable is HttpException && throwable.code() == 403) {
                    // On a 403 the logout Completable replaces the failed one, so its outcome
                    // decides whether milestone loading proceeds.
                    authService.logout()
                } else {
                    Completable.complete()
                }
            }
        } else {
            Completable.complete()
        }
    }

    companion object {
        /**
         * Measured in seconds by the timer above.
         */
        private const val SPLASH_DELAY = 2L
    }
}
