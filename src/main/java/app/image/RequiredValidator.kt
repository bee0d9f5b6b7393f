/*
 * Rule that rejects empty text and text of only whitespace, e.g. "   ".
 */
package app.image

import com.myperformanceiq.yogasix.R

class RequiredValidator(
        errorMessage: ErrorMessage = ErrorMessage.Res(R.string.validation_must_not_be_empty)
) : ValidationRule(errorMessage, NotBlankPredicate) {
    private object NotBlankPredicate : (String) -> Boolean {
        override fun invoke(it: String) = it.isNotBlank()
    }
}
