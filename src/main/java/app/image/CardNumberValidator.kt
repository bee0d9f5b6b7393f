/*
 * Validates card numbers by removing spaces and then applying the Luhn checksum and its minimum
 * length.
 */
package app.image

import com.myperformanceiq.yogasix.R

class CardNumberValidator(
        errorMessage: ErrorMessage = ErrorMessage.Res(R.string.card_number_validation_error)
) : ValidationRule(errorMessage, CardNumberPredicate) {
    private object CardNumberPredicate : (String) -> Boolean {
        /**
         * Only spaces are removed, so input containing dashes fails the check.
         */
        override fun invoke(cardNumber: String) = LuhnChecker.isValidCardNumber(cardNumber.replace(" ", ""))
    }
}
