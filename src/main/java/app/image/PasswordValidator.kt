/*
 * Accepts passwords of six or more characters, with no upper bound.
 */
package app.image

import com.myperformanceiq.yogasix.R

class PasswordValidator(
        errorMessage: ErrorMessage = ErrorMessage.Res(R.string.validation_pwd)
) : RangeValidator(6, errorMessage = errorMessage)
