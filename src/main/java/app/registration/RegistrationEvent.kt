/*
 * Inputs the registration screen sends in: loading a studio with saved form data, clicking
 * register, saving form edits and choosing a studio.
 */
package app.registration

import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto

sealed class RegistrationEvent {
    /**
     * The studio is nullable, so a load may arrive before any studio is known.
     */
    data class LoadStudio(val formData: RegistrationFormDto, val studioDto: StudioDto?) : RegistrationEvent()
    data class RegisterClick(val studio: StudioDto, val email: String, val mode: ReferralType) : RegistrationEvent()
    data class SaveRegistrationFormData(val formData: RegistrationFormDto) : RegistrationEvent()
    data class StudioSelected(val studio: StudioDto) : RegistrationEvent()
}
