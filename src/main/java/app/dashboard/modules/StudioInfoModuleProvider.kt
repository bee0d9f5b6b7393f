/*
 * Supplies the studio info module for the home screen. attach binds the host's router and
 * disposables, loads the studio, and pushes a DATA StudioInfoModule through updateState, which
 * keeps it and forwards it to the state stream. Only brands where isClubPilatesOrStretchLab is
 * true fetch details from StudioRepository; the others reuse the stored studio directly.
 */
package app.dashboard.modules

import app.booking3.HomePresenter
import app.booking3.HomeView
import app.booking3.ScreenModule
import app.booking3.ScreenModule.StudioInfoModule
import app.brand.Brand
import app.brand.isClubPilatesOrStretchLab
import app.brand.resolveFlagForBrand
import channel.ModuleChannel
import app.services.AuthService
import app.services.StudioRepository
import rx.applySchedulers
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.cyvator.api.entities.Studio
import com.cyvator.core.mvp.LoadState
import io.reactivex.Single

internal class StudioInfoModuleProvider(
    private val authService: AuthService,
    private val brand: Brand,
    private val schedulersProvider: SchedulerProvider,
    private val studiosService: StudioRepository
): HomePresenter() {

    companion object {

    }

    /**
     * This is the id ModuleProviderRegistry sorts providers by and checks against the BrandGroups
     * id sets.
     */
    override val moduleId: Int = 10

    private var lastState: StudioInfoModule? = null

    override fun render(channel: ModuleChannel<ScreenModule>) {
        setState(channel)
    }

    override fun attach(host: HomeView) {
        setRouter(host)
        host.bindDisposable(disposables)
        val disposable = loadStudio()
                .applySchedulers(schedulersProvider)
                .subscribe { studio ->
                    updateState(
                            StudioInfoModule(
                                    state = LoadState.DATA,
                                    studio = studio,
                                    showSocialPagesLinks = brand.isClubPilatesOrStretchLab,
                                    isCtaShown = brand.resolveFlagForBrand(studio.inGrandOpening)
                            )
                    )
                }
        addSubscription(disposable)
    }

    private fun loadStudio(): Single<Studio> = if (brand.isClubPilatesOrStretchLab) {
        // A failed details request is logged and replaced by the stored studio, so the module
        // still emits with DATA.
        studiosService.getStudioDetails(authService.requireStudio().id)
                .onErrorReturn { fallbackStudio(it) }
    } else {
        Single.just(authService.requireStudio())
    }

    private fun fallbackStudio(it: Throwable): Studio {
        errorWithCause("StudioInfoModuleProvider", it, "Error obtaining studio")
        return authService.requireStudio()
    }

    private fun updateState(module: StudioInfoModule?) {
        lastState = module
        lastState?.let {
            // Nothing is emitted while state is null, though lastState still keeps the module.
            state?.onNext(it)
        }
    }
}
