package app.image

import com.myperformanceiq.yogasix.R

/**
 * A person's name: letters, spaces, dots, apostrophes and hyphens, at least one letter.
 */
class NameRule(
        errorMessage: ErrorMessage = ErrorMessage.Res(R.string.validation_name)
) : RegexValidator(errorMessage, "^(?=.*\\p{L})[\\p{L} .'-]+$")
