/*
 * Bundles site, app, consumer and plan ids with a purchase token and a ReceiptData into one JSON
 * body with snake_case keys.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * The nested ReceiptData is written under the key data, not receipt.
 */
data class SubValidationRequest(
    @SerializedName("site_id")
    val siteId: String,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("consumer_id")
    val consumerId: String,
    @SerializedName("plan_id")
    val planId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @SerializedName("data")
    val receiptData: ReceiptData
) {
    override fun toString(): String =
        "ZypeSubValidationRequest(siteId=$siteId, appId=$appId, consumerId=$consumerId, planId=$planId" +
            ", purchaseToken=$purchaseToken, receiptData=$receiptData)"
}
