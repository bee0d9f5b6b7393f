/*
 * Maps the card form to the same request type the bank form uses. Only the card number is changed
 * on the way.
 */
package billing

import com.cyvator.api.entities.request.UpdateBillingDetailsRequestData
import com.cyvator.core.billing.update.UpdateBillingDetailsDto

/**
 * Turns the card form's values into the payment source request.
 */
object BillingDetailsMapper {
    /**
     * Non-digits are dropped from the card number, so "1234 5678-9012" becomes "123456789012".
     * securityCode goes to cardCcv and postalCode goes to zipCode.
     */
    fun toRequestData(dto: UpdateBillingDetailsDto): UpdateBillingDetailsRequestData =
        UpdateBillingDetailsRequestData(
            cardNumber = dto.cardNumber.filter { it.isDigit() },
            cardCcv = dto.securityCode,
            cardExpiryMonth = dto.expiryMonth,
            cardExpiryYear = dto.expiryYear,
            zipCode = dto.postalCode,
            countryCode = dto.countryCode,
            isDefault = dto.isDefault
        )
}
