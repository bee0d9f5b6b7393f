/*
 * Drives the home video-on-demand card. render sets the channel and starts listening to the result
 * bus, where each ViewEvent.Close replaces the card with EMPTY. attach runs only for brands where
 * isNotRumbleOrBft holds. It queries the video subscription status and emits a DATA module with
 * the plan when a subscription is needed, or ERROR on failure.
 */
package app.modules

import app.booking3.HomePresenter
import app.booking3.HomeView
import app.booking3.ScreenModule
import app.brand.Brand
import app.brand.isNotRumbleOrBft
import app.factory.main.ResultChannel
import app.mapper.SubscriptionState
import rx.applySchedulersObservable
import rx.applySchedulersSingle
import app.services.VideoRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.cyvator.core.mvp.LoadState
import com.cyvator.logic.ViewEvent
import io.reactivex.subjects.Subject

class VodModuleProvider(
        private val zypeService: VideoRepository,
        private val brand: Brand,
        private val schedulersProvider: SchedulerProvider,
        private val communicationBusProvider: ResultChannel
) : HomePresenter() {
    override val moduleId: Int = 9


    override fun render(channel: Subject<ScreenModule>) {
        setState(channel)
        // Listening starts here, so Close events are handled whether or not attach passes its
        // brand check.
        subscribeToStatusUpdates()
    }

    override fun attach(host: HomeView) {
        host.bindDisposable(disposables)

        if(brand.isNotRumbleOrBft) {
            addSubscription(
                    zypeService.getSubscriptionStatus()
                            .applySchedulersSingle(schedulersProvider)
                            .subscribe(
                                    {
                                        // Statuses other than NeedSubscription emit nothing, so
                                        // the card keeps whatever value it last had, or none.
                                        when(it) {
                                            is SubscriptionState.NeedSubscription -> state?.onNext(ScreenModule.VodModule(plan = it.plan, state = LoadState.DATA))
                                            else -> Unit
                                        }

                                    },
                                    {
                                        e -> "VodModuleProvider".errorWithCause(e, "Error getting Zype subscription status")
                                        // The error module carries no plan, only the ERROR state.
                                        state?.onNext(ScreenModule.VodModule(state = LoadState.ERROR))
                                    }
                            )
            )
        }
    }

    /**
     * Each Close event replaces the card with EMPTY regardless of its contents. Per RxJava, an
     * error ends this stream after logging, and later Close events are then ignored.
     */
    private fun subscribeToStatusUpdates() {
        addSubscription(
                communicationBusProvider.results
                        .applySchedulersObservable(schedulersProvider)
                        .filter { it is ViewEvent.Close }
                        .map { it as ViewEvent.Close }
                        .subscribe(
                                { event ->
                                    state?.onNext(ScreenModule.VodModule(state = LoadState.EMPTY))
                                },
                                { "VodModuleProvider".errorWithCause(it, "Error receiving state update") }
                        )
        )
    }

    companion object
}
