package mapping

import com.cyvator.api.entities.response.PaymentSource
import com.cyvator.core.billing.detail.entities.BillingDetails

/**
 * Maps a payment source from the API to the billing details shown on screen. The expiry is
 * "MM/yyyy" (month padded to two digits), or null when the source has no card expiry (bank
 * accounts).
 */
fun PaymentSource.toBillingDetails(): BillingDetails = BillingDetails(
    cardType = cardType,
    cardNumber = cardDigits,
    name = listOfNotNull(firstName, lastName).joinToString(" "),
    firstName = firstName,
    lastName = lastName,
    expiry = if (cardExpMonth.isBlank() || cardExpYear.isBlank()) null else "${cardExpMonth.padStart(2, '0')}/$cardExpYear",
    zipCode = zip,
    country = countryCode,
    accountNumber = accountNumber,
    accountType = accountType,
    type = type,
    isDefault = isDefault
)
