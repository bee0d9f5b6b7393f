package com.cyvator.zypeapi

import com.cyvator.zypeapi.entities.ZypePlan
import io.reactivex.Completable
import io.reactivex.Single
import api.model.SubValidationRequest
import api.model.ZypePage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * A collection of interfaces for various Zype "plans" endpoints.
 */
@JvmSuppressWildcards
interface PlansApi {

    @GET("plans")
    fun getPlans(@QueryMap queryOptions: Map<String, Any>,
                 @Tag authType: String = "app_auth"): Single<ZypePage<ZypePlan>>

    /**
     * An absolute URL (https://mkt.zype.com/v1/googleplay) overrides the base URL, so this call
     * goes to a different host; tagged "no_auth" by default.
     */
    @POST
    fun submitPurchaseReceipt(
        @Url url: String,
        @Body request: SubValidationRequest,
        @Tag authType : String = "no_auth"
    ): Completable

}
