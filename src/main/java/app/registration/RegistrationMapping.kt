/*
 * Converts the registration form into the API request for a chosen location.
 */
package app.registration

import android.telephony.PhoneNumberUtils
import com.cyvator.api.entities.request.UserRegistration
import com.cyvator.core.auth.RegistrationFormDto

fun RegistrationFormDto.toUserRegistration(locationId: String, locationName: String) = with(this) {
    // Null name, email and password fields become empty strings; phone is normalized to dialable
    // characters, e.g. "(555) 123-4567" to "5551234567".
    UserRegistration(
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        email = email.orEmpty(),
        password = password.orEmpty(),
        locationId = locationId,
        phone = PhoneNumberUtils.normalizeNumber(phone),
        mobileOfferFlow = mobileOfferFlow,
        locationName = locationName
    )
}
