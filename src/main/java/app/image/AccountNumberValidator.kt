/*
 * Accepts account numbers of five to seventeen characters, bounds inclusive.
 */
package app.image

import com.myperformanceiq.yogasix.R

class AccountNumberValidator(
        errorMessage: ErrorMessage = ErrorMessage.Res(R.string.banking_account_number_input_error)
) : RangeValidator(5, 17, errorMessage)
