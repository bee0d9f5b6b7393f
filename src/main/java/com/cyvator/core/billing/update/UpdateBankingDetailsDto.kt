package com.cyvator.core.billing.update

/**
 * A bank account as typed into the banking form; isDefault is settled by the screen just before
 * submitting.
 */
data class UpdateBankingDetailsDto(
    val termsAccepted: Boolean,
    val firstName: String,
    val lastName: String,
    val routingNumber: String,
    val accountNumber: String,
    val accountType: String,
    val countryCode: String,
    var isDefault: Boolean = false
)
