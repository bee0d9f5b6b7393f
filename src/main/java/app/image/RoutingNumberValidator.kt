/*
 * Accepts routing numbers of exactly nine characters.
 */
package app.image

import com.myperformanceiq.yogasix.R

class RoutingNumberValidator(
        errorMessage: ErrorMessage = ErrorMessage.Res(R.string.banking_routing_input_error)
) : RangeValidator(9, 9, errorMessage)
