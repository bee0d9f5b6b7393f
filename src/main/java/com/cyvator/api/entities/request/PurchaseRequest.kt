package com.cyvator.api.entities.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a package purchase.
 */
data class PurchaseRequest(
    @SerializedName("purchase_price") val purchasePrice: String,
    @SerializedName("promo_code") val promoCode: String?,
    @SerializedName("payment_profile_id") val paymentProfileId: String?,
    @SerializedName("gift_card_number") val giftCardNumber: String?,
    @SerializedName("cc_security_code") val cvv: String?,
)
