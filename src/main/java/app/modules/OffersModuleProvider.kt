/*
 * Builds the home screen's offers card. attach pairs the user's purchases with the studio's offers
 * and their packages. It turns each offer into an OfferDto and emits LOADING, then DATA, EMPTY or
 * ERROR OffersModule values. Emissions go through the inherited nullable state, which render fills
 * via setState, so nothing is emitted while state is null.
 */
package app.modules

import android.annotation.SuppressLint
import app.booking3.HomePresenter
import app.booking3.HomeView
import app.booking3.ScreenModule
import app.brand.Brand
import app.brand.getPromoBars
import app.purchases.OfferDto
import rx.ZipHelper
import rx.applySchedulersSingle
import app.services.AuthService
import app.services.PackageRepository
import app.util.hasActiveSubscription
import app.util.hasPurchasesOrCredits
import app.util.toOfferItem
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.cyvator.api.entities.Offer
import com.cyvator.api.entities.Package
import com.cyvator.api.entities.response.PurchasesResponse
import com.cyvator.core.mvp.LoadState
import io.reactivex.subjects.Subject
import io.reactivex.Single

class OffersModuleProvider(
        private val packagesService: PackageRepository,
        private val authService: AuthService,
        private val schedulersProvider: SchedulerProvider,
        private val brand: Brand
        ) : HomePresenter() {
    override val moduleId: Int = 8

    override fun render(channel: Subject<ScreenModule>) {
        setState(channel)
    }

    private fun buildOfferList(offers: Pair<PurchasesResponse, List<Pair<Offer, Package>>>): List<OfferDto> {
        // Collects the ids of purchased membership packages; associateBy folds duplicate ids into
        // one key. Example: a purchased membership "p1" and offers for "p1" and "p2" give canBuy
        // false for the first offer and true for the second.
        val currentUserPackageIds: Map<String, Package> = offers.first.purchases.map { it.purchasedPackage }.filter { it.isMembership }.associateBy { it.id }

        return offers.second.map {
            it.first.toOfferItem(canBuy = !currentUserPackageIds.containsKey(it.first.packageId), packageInfo = it.second)
        }
    }

    private fun loadOffers(): Single<List<Pair<Offer, Package>>> {
 // Drops pairs that have no package, then drops offers whose slot appears in the brand's promo
 // bars, so neither kind reaches buildOfferList.
 return packagesService.getOffersWithPackages(authService.getStudioId())
                .map {
                         it
                                 .mapNotNull { pair ->
                                     val p = pair.second

                                     if(p == null) {
                                         null
                                     } else {
                                         pair.first to p
                                     }
                                 }
                                .filter { pair -> !brand.getPromoBars().contains(pair.first.slot) }
                 }
     }

    private fun loadPurchases(): Single<PurchasesResponse> =
            if(authService.hasStoredStudio()) {
                // With a stored studio there is no network call and purchases are empty, so
                // buildOfferList finds no memberships and every offer gets canBuy = true.
                Single.just(PurchasesResponse(listOf(), totalCredits = 0))
            } else {
                packagesService.getPurchases()
            }

    @SuppressLint("CheckResult")
    override fun attach(host: HomeView) {
        setRouter(host)
        host.bindDisposable(disposables)

        // The zipped pair keeps purchases in first and offers in second, and the map below reads
        // both positions.
        ZipHelper.zip(loadPurchases(), loadOffers(), schedulersProvider.io2())
                .map {
                    val offers = buildOfferList(it)

                    ScreenModule.OffersModule(
                            offers = offers,
                            state = if (offers.isEmpty()) LoadState.EMPTY else LoadState.DATA,
                            hasActiveCredits = it.first.hasPurchasesOrCredits(),
                            hasUnlimitedMembership = it.first.hasActiveSubscription()
                    )
                }
                .applySchedulersSingle(schedulersProvider)
                .doOnSubscribe {
                    // LOADING is emitted on subscription, before either source returns, so it
                    // always precedes the DATA, EMPTY or ERROR value.
                    state?.onNext(
                        ScreenModule.OffersModule(
                            state = LoadState.LOADING
                        )
                    )
                }
                .subscribe(
                        {
                            state?.onNext(it)
                        },
                        {
                            "OffersModuleProvider".errorWithCause(it, "Error loading offers module data")
                            // A failure in either source ends the whole zip, so no partial offers
                            // list is shown; the module only carries the ERROR state.
                            state?.onNext(ScreenModule.OffersModule(state = LoadState.ERROR))
                        }
                )
    }

    companion object
}
