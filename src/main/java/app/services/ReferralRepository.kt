/*
 * Forwards referral, OTP and prospect requests to the refer API. Every method returns the API's
 * Single unchanged, except updateUser. updateUser stores the new user session through the auth
 * service once the update succeeds, so later calls see the updated user.
 */
package app.services

import com.cyvator.api.ReferApi
import com.cyvator.api.entities.request.CreateProspectRequest
import com.cyvator.api.entities.request.RequestOtpRequest
import com.cyvator.api.entities.request.UpdateReferralRequest
import com.cyvator.api.entities.response.CreateProspectResponse
import com.cyvator.api.entities.response.OtpCodeResponse
import com.cyvator.api.entities.response.PhoneVerificationResponse
import com.cyvator.api.entities.response.UpdateReferralResponse
import com.cyvator.core.studio.StudioDto
import io.reactivex.Single

class ReferralRepository(
    private val api: ReferApi,
    private val authService: AuthService
) {
    fun updateUser(
        details: UpdateReferralRequest,
        locationDto: StudioDto?
    ): Single<UpdateReferralResponse> {
        // After a successful update, the returned session is saved together with the request's
        // credentials and the location.
        return api.updateUser(details).doOnSuccess {
            // Stores the email and password from the request, not from the response. Without a
            // location, the id and name are saved as empty strings.
            authService.saveNewUserSession(
                userSession = it.userSession,
                email = details.email,
                password = details.password,
                locationId = locationDto?.id ?: "",
                locationName = locationDto?.name ?: ""
            )
        }
    }

    fun requestOtp(phone: String): Single<OtpCodeResponse> {
        return api.requestOTP(RequestOtpRequest(phone))
    }

    fun createProspect(
        phone: String,
        firstName: String?,
        lastName: String?,
        otpCode: String?
    ): Single<CreateProspectResponse> {
        // Names, OTP code and phone are copied into the request as given, and the nullable fields
        // stay null when absent.
        return api.createProspect(
            CreateProspectRequest(
                phoneNumber = phone,
                firstName = firstName,
                lastName = lastName,
                otpCode = otpCode
            )
        )
    }

    fun verifyPhone(optCode: String): Single<PhoneVerificationResponse> {
        return api.verifyPhone(optCode)
    }
}
