/*
 * Registration screen state: form data, phone region and loading flag.
 */
package app.registration

import com.cyvator.core.auth.RegistrationFormDto
import java.util.Locale

data class RegistrationViewState(
    val formData: RegistrationFormDto? = null,
    val regionCode: String = Locale.getDefault().country,
    val isLoading: Boolean = false
)
