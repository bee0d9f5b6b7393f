package com.cyvator.core.billing.update

/**
 * A card as typed into the card form; isDefault is settled by the screen just before submitting.
 */
data class UpdateBillingDetailsDto(
    var isDefault: Boolean,
    val cardNumber: String,
    val securityCode: String,
    val expiryMonth: String,
    val expiryYear: String,
    val postalCode: String,
    val countryCode: String
)
