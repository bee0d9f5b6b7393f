/*
 * Retrofit interface for a location's gift cards, offers, purchases and packages, a package's
 * contract, and buying a package. The "Unauthenticated" header is a per-call flag: Retrofit sends
 * its Boolean value as the text "true" or "false" on every request that declares it. Each call
 * runs when its Single is subscribed.
 */
package com.cyvator.api

import com.cyvator.api.entities.OfferResponse
import com.cyvator.api.entities.request.PurchaseRequest
import com.cyvator.api.entities.response.ContractResponse
import com.cyvator.api.entities.response.GiftCardResponse
import com.cyvator.api.entities.response.PackageDetailsResponse
import com.cyvator.api.entities.response.PackagesResponse
import com.cyvator.api.entities.response.PurchaseResponse
import com.cyvator.api.entities.response.PurchasesResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PackagesApi {

    @GET("locations/{location_id}/gift_cards/{gift_card_number}")
    fun getGiftCardDetails(
        @Path("location_id") locationId: String,
        @Path("gift_card_number") giftCardNumber: String): Single<GiftCardResponse>

    @GET("locations/{location_id}/offers")
    fun getOffers(@Path("location_id") locationId: String): Single<OfferResponse>

    @GET("locations/{location_id}/purchases")
    fun getPurchasedPackages(@Path("location_id") locationId: String): Single<PurchasesResponse>

    /**
     * The header defaults to false, so it is still sent as "false" unless a caller passes true.
     */
    @GET("locations/{location_id}/packages")
    fun getLocationPackages(
        @Path("location_id") locationId: String,
        @Header("Unauthenticated") unauthenticated: Boolean = false): Single<PackagesResponse>

    /**
     * The header has no default here, so every caller must decide; promoCode is non-null, so
     * promo_code is always present in the query.
     */
    @GET("locations/{location_id}/packages/{package_id}")
    fun getPackageDetails(
        @Path("location_id") locationId: String,
        @Path("package_id") packageId: String,
        @Query("promo_code") promoCode: String,
        @Header("Unauthenticated") unauthenticated: Boolean): Single<PackageDetailsResponse>

    /**
     * Reads the contract under "contracts" using the package id, not a separate contract id.
     */
    @GET("locations/{location_id}/contracts/{package_id}")
    fun getPackageContract(
        @Path("location_id") locationId: String,
        @Path("package_id") packageId: String): Single<ContractResponse>

    /**
     * The PurchaseRequest body holds the purchase details, and the location and package come from
     * the path.
     */
    @POST("locations/{location_id}/packages/{package_id}/purchases")
    fun purchasePackage(
        @Path("location_id") locationId: String,
        @Path("package_id") packageId: String,
        @Body request: PurchaseRequest): Single<PurchaseResponse>

}
