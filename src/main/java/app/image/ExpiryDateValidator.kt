/*
 * Accepts a month, an optional slash, then a two- or four-digit year, e.g. "7/25" or "0725".
 */
package app.image

import com.myperformanceiq.yogasix.R

class ExpiryDateValidator(
        errorMessage: ErrorMessage = ErrorMessage.Res(R.string.card_expiry_validation_error)
) : RegexValidator(errorMessage, "^([1-9]|0[1-9]|1[0-2])\\/?([0-9]{4}|[0-9]{2})\$")
