/*
 * Loads the current studio's challenges when attached to the home view and reports them as
 * ChallengeModule states on the channel given to render. The sequence is LOADING on subscribe,
 * then DATA or EMPTY, or ERROR if the call fails. render must store the channel before results
 * arrive, because every emission goes through state?.onNext and is dropped while state is null.
 */
package app.modules

import app.booking3.HomePresenter
import app.booking3.HomeView
import app.booking3.ScreenModule
import app.challenge.mapChallenge
import app.services.AuthService
import app.services.StudioRepository
import app.util2.SchedulerProvider
import com.cyvator.core.mvp.LoadState
import io.reactivex.subjects.Subject
import logging.errorWithCause
import rx.applySchedulers

/**
 * Challenge cards of the home screen: the current studio's challenges, hidden when there are none.
 */
class ChallengeModuleProvider(
    private val studiosService: StudioRepository,
    private val authService: AuthService,
    private val schedulersProvider: SchedulerProvider,
) : HomePresenter() {
    override val moduleId: Int = 5

    /**
     * Keeps the channel in state; each emission from attach goes to whatever channel is stored at
     * the moment it fires.
     */
    override fun render(channel: Subject<ScreenModule>) {
        setState(channel)
    }

    /**
     * Sets the router and hands this module's disposables to the host before subscribing, so the
     * subscription added below is tied to the host.
     */
    override fun attach(host: HomeView) {
        setRouter(host)
        host.bindDisposable(disposables)
        // A null challenge list counts as empty. With three challenges the state is DATA and the
        // cards are visible; with none it is EMPTY and they are hidden.
        addSubscription(
            studiosService.getChallenges(authService.getStudioId())
                .map { response -> response.challenges.orEmpty().map { it.mapChallenge() } }
                .applySchedulers(schedulersProvider)
                .doOnSubscribe { state?.onNext(ScreenModule.ChallengeModule(state = LoadState.LOADING)) }
                .subscribe({ challenges ->
                    state?.onNext(
                        ScreenModule.ChallengeModule(
                            state = if (challenges.isEmpty()) LoadState.EMPTY else LoadState.DATA,
                            challenges = challenges,
                            challengesVisible = challenges.isNotEmpty()
                        )
                    )
                }, {
                    // The failure is logged with its cause, then ERROR is sent with only the state
                    // set and no challenges.
                    errorWithCause("ChallengeModuleProvider", it, "Error loading challenges")
                    state?.onNext(ScreenModule.ChallengeModule(state = LoadState.ERROR))
                })
        )
    }
}
