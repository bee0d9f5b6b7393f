/*
 * Retrofit interface for the mobile referral flow: create a prospect, request and verify a phone
 * one-time code, and update the referred user's profile. The request and verify calls share one v2
 * path; POST asks for a code, and GET submits it as otp_code.
 */
package com.cyvator.api

import com.cyvator.api.entities.request.CreateProspectRequest
import com.cyvator.api.entities.request.RequestOtpRequest
import com.cyvator.api.entities.request.UpdateReferralRequest
import com.cyvator.api.entities.response.CreateProspectResponse
import com.cyvator.api.entities.response.OtpCodeResponse
import com.cyvator.api.entities.response.PhoneVerificationResponse
import com.cyvator.api.entities.response.UpdateReferralResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ReferApi {

    @POST("mobile_referrals/prospects")
    fun createProspect(@Body request: CreateProspectRequest): Single<CreateProspectResponse>

    @POST("v2/mobile_referrals/phone_verifications")
    fun requestOTP(@Body request: RequestOtpRequest): Single<OtpCodeResponse>

    /**
     * The code travels as a query parameter on a GET, so no body is sent.
     */
    @GET("v2/mobile_referrals/phone_verifications")
    fun verifyPhone(@Query("otp_code") code: String): Single<PhoneVerificationResponse>

    @PUT("mobile_referrals/user_profiles")
    fun updateUser(@Body request: UpdateReferralRequest): Single<UpdateReferralResponse>

}
