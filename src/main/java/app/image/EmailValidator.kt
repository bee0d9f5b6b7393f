/*
 * Matches the whole input against Android's email address pattern, ignoring case; empty input
 * fails.
 */
package app.image

import android.util.Patterns
import com.myperformanceiq.yogasix.R

class EmailValidator(
        errorMessage: ErrorMessage = ErrorMessage.Res(R.string.validation_email)
) : RegexValidator(errorMessage, Patterns.EMAIL_ADDRESS.pattern(), RegexOption.IGNORE_CASE)
