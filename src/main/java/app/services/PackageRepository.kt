/*
 * Wraps the packages API for the package, offer, purchase and gift card screens, returning RxJava
 * Singles. Purchases and package details use the current studio id from the auth service, and
 * details for any other location are requested without authentication. Successful calls also have
 * side effects: fetching purchases updates an analytics user property, and a completed purchase is
 * published on the result channel. Offers are combined with their package details, and a details
 * call that fails leaves a null package instead of failing the whole list.
 */
package app.services

import analytics.event.AnalyticsTracker
import analytics.event.UserProperty
import app.factory.main.ResultChannel
import app.util.hasActivePurchases
import app.util3.Optional
import com.cyvator.api.PackagesApi
import com.cyvator.api.entities.Offer
import com.cyvator.api.entities.Package
import com.cyvator.api.entities.PurchaseSummary
import com.cyvator.api.entities.request.PurchaseRequest
import com.cyvator.api.entities.response.GiftCardResponse
import com.cyvator.api.entities.response.PackageDetailsResponse
import com.cyvator.api.entities.response.PurchasesResponse
import com.cyvator.logic.ViewEvent
import io.reactivex.Observable
import io.reactivex.Single

class PackageRepository(
    private val packagesApi: PackagesApi,
    private val authService: AuthService,
    private val communicationBusProvider: ResultChannel,
    private val eventTracker: AnalyticsTracker
) {
    fun getPurchases(): Single<PurchasesResponse> {
        return packagesApi.getPurchasedPackages(getCurrentStudioId()).doOnSuccess {
            // Runs only on success, so a failed fetch leaves the analytics property as it was.
            eventTracker.setProperties(UserProperty.HasActivePurchasesProperty(it.hasActivePurchases()))
        }
    }

    fun getPackages(
        studioId: String,
        birthday: String?,
        currentAddress: String?
    ): Single<List<Package>> {
        return packagesApi.getLocationPackages(
            locationId = studioId
        ).map { it.packages }
    }

    fun getLocationPackages(
        studioId: String,
        birthday: String?,
        currentAddress: String?
    ): Single<List<Package>> {
        // Differs from getPackages only by asking for the unauthenticated variant of the same
        // endpoint.
        return packagesApi.getLocationPackages(
            locationId = studioId,
            unauthenticated = true
        ).map { it.packages }
    }

    fun purchasePackage(
        packageId: String,
        purchasePrice: String,
        promoCode: String?,
        giftCardNumber: String?,
        paymentProfileId: String?,
        cvv: String?
    ): Single<PurchaseSummary> {
        return packagesApi.purchasePackage(
            getCurrentStudioId(), packageId, PurchaseRequest(
                purchasePrice, promoCode, paymentProfileId, giftCardNumber, cvv
            )
        )
            .map { it.purchase }
            .doOnSuccess {
                // Listeners get the purchase summary only after the API call succeeds. A failed
                // purchase publishes nothing.
                communicationBusProvider.publish(ViewEvent.PackageBooked(it))
            }
    }

    fun getGiftCardDetails(
        locationId: String,
        giftCardNumber: String
    ): Single<GiftCardResponse> {
        return packagesApi.getGiftCardDetails(locationId, giftCardNumber)
    }

    /**
     * Falls back to an empty string when no studio is selected, rather than null.
     */
    fun getCurrentStudioId() = authService.getCurrentStudio()?.id ?: ""

    // Upper bound of package detail requests running at the same time
    private val maxConcurrency = 3
    /**
     * The result has one pair per kept offer. flatMap emits pairs as the detail calls finish, so
     * the list order can differ from the API's offer order. With delayErrors set to false, only a
     * failure of getOffers itself fails the Single.
     */
    fun getOffersWithPackages(studioId: String): Single<List<Pair<Offer, Package?>>> {
        return packagesApi.getOffers(
            locationId = studioId
        ).map { response ->
            val seenIds = hashSetOf<String?>()
            // HashSet.add returns false for an id already seen, so only the first offer with each
            // id (null included) is kept. The next filter then drops offers with no package id,
            // which is what lets the later packageId!! go through.
            response.offers.filter { offer ->
                return@filter seenIds.add(offer.id)
            }.filter { offer ->
                offer.packageId.isNullOrEmpty().not()
            }
        }.flattenAsObservable { it }
            .flatMap({ offer ->
                loadPackageOrNull(offer.packageId!!, studioId).map { Pair(offer, it.value) }
            }, false, maxConcurrency)
            .toList()
    }

    fun getPackageDetails(
        packageId: String,
        locationId: String,
        promoCode: String? = null
    ): Single<PackageDetailsResponse> {
        return packagesApi.getPackageDetails(
            locationId = locationId,
            packageId = packageId,
            promoCode = promoCode.orEmpty(),
            unauthenticated = locationId != getCurrentStudioId()
        )
    }

    /**
     * Wraps the result in Optional because RxJava 2 streams cannot emit null. Any error becomes an
     * empty Optional, which becomes the null package in the pair.
     */
    private fun loadPackageOrNull(packageId: String, locationId: String): Observable<Optional<Package>> {
        return getPackageDetails(packageId, locationId).toObservable()
            .map { response -> Optional(response.packageDetail) }
            .onErrorReturn { Optional(null) }
    }

}
