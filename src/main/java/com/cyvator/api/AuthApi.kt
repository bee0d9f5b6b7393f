/*
 * Retrofit interface for account and session calls: registration, login, session lookup, password
 * reset, push token upload, a Zype token, logbook link status and the stored payment source. Each
 * method returns an RxJava Single or Completable that makes its HTTP request only when subscribed.
 * The relative paths are resolved against the Retrofit base URL. Request objects are serialised as
 * JSON bodies by the converter.
 */
package com.cyvator.api

import com.cyvator.api.entities.UserSessionResponse
import com.cyvator.api.entities.ZypeToken
import com.cyvator.api.entities.request.LoginRequest
import com.cyvator.api.entities.request.PasswordResetRequest
import com.cyvator.api.entities.request.PushNotificationUserIdRequest
import com.cyvator.api.entities.request.RegistrationRequest
import com.cyvator.api.entities.request.UpdateBillingDetailsRequest
import com.cyvator.api.entities.response.PaymentSourceResponse
import com.cyvator.api.entities.response.PushNotificationUserIdResponse
import com.cyvator.api.entities.response.RegistrationResponse
import com.cyvator.api.entities.response.UserLogbookResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthApi {

    @POST("user_profiles")
    fun register(@Body registrationRequest: RegistrationRequest): Single<RegistrationResponse>

    /**
     * POST and GET share the "sessions" path: POST creates a session from credentials, while
     * getSession reads the current one without a body.
     */
    @POST("sessions")
    fun login(@Body loginRequest: LoginRequest): Single<UserSessionResponse>

    @GET("sessions")
    fun getSession(): Single<UserSessionResponse>

    /**
     * Returns Completable rather than Single, so no response body is parsed for a reset request.
     */
    @POST("password_resets")
    fun resetPassword(@Body passwordResetRequest: PasswordResetRequest): Completable

    /**
     * Uploads the device's push identifier in the request body and returns the server's stored
     * record.
     */
    @POST("device_tokens")
    fun createPushNotificationUserId(@Body pushNotificationUserIdRequest: PushNotificationUserIdRequest): Single<PushNotificationUserIdResponse>

    @GET("zype_token")
    fun getZypeToken(): Single<ZypeToken>

    @GET("logbook_user")
    fun getUserLogbookStatus(): Single<UserLogbookResponse>

    /**
     * Removes the logbook link but still parses a UserLogbookResponse body, so the server must
     * return one for the Single to succeed.
     */
    @DELETE("logbook_oauth")
    fun deleteUserLogbookStatus(): Single<UserLogbookResponse>

    @GET("v2/payment_sources")
    fun getPaymentSource(): Single<PaymentSourceResponse>

    /**
     * Same path as getPaymentSource; PUT replaces the billing details and returns the resulting
     * payment source.
     */
    @PUT("v2/payment_sources")
    fun updatePaymentSource(@Body updatePaymentSourceRequest: UpdateBillingDetailsRequest): Single<PaymentSourceResponse>
}
