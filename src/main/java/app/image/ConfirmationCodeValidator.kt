/*
 * Accepts any non-empty confirmation code; a code of only spaces still passes because only
 * emptiness is checked.
 */
package app.image

import com.myperformanceiq.yogasix.R

class ConfirmationCodeValidator(
        errorMessage: ErrorMessage = ErrorMessage.Res(R.string.xpass_inputview_error_message_code)
) : ValidationRule(errorMessage, ConfirmationCodePredicate) {
    private object ConfirmationCodePredicate : (String) -> Boolean {
        override fun invoke(code: String) = code.isNotEmpty()
    }
}
