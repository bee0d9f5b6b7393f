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
import ll.b_2
import ll.t_2
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Session and account endpoints; Retrofit builds the implementation from these annotations against
 * the configured base URL.
 */
interface AuthApi {

    @POST("user_profiles")
    fun register(@Body registrationRequest: RegistrationRequest): t_2<RegistrationResponse>

    @POST("sessions")
    fun login(@Body loginRequest: LoginRequest): t_2<UserSessionResponse>

    @GET("sessions")
    fun getSession(): t_2<UserSessionResponse>

    /**
     * Returns b_2 rather than t_2, so no response body is parsed for a reset request.
     */
    @POST("password_resets")
    fun resetPassword(@Body passwordResetRequest: PasswordResetRequest): b_2

    /**
     * Sends the push token to the backend so the server can tie this device to the signed-in user.
     */
    @POST("device_tokens")
    fun createPushNotificationUserId(@Body pushNotificationUserIdRequest: PushNotificationUserIdRequest): t_2<PushNotificationUserIdResponse>

    @GET("zype_token")
    fun getZypeToken(): t_2<ZypeToken>

    @GET("logbook_user")
    fun getUserLogbookStatus(): t_2<UserLogbookResponse>

    /**
     * Same path family as getUserLogbookStatus; the DELETE still returns the logbook status body.
     */
    @DELETE("logbook_oauth")
    fun deleteUserLogbookStatus(): t_2<UserLogbookResponse>

    /**
     * Payment sources sit under the v2 prefix while the other calls here are unversioned.
     */
    @GET("v2/payment_sources")
    fun getPaymentSource(): t_2<PaymentSourceResponse>

    @PUT("v2/payment_sources")
    fun updatePaymentSource(@Body updatePaymentSourceRequest: UpdateBillingDetailsRequest): t_2<PaymentSourceResponse>
}
