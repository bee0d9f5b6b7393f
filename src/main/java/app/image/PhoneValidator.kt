/*
 * Accepts phone strings of ten or more characters; what those characters are is not checked.
 */
package app.image

import com.myperformanceiq.yogasix.R

class PhoneValidator(
        errorMessage: ErrorMessage = ErrorMessage.Res(R.string.phone_input_error)
): ValidationRule(errorMessage, PhoneLengthPredicate) {
    private object PhoneLengthPredicate : (String) -> Boolean {
        override fun invoke(phone: String) = phone.length >= 10
    }
}
