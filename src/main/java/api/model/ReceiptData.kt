/*
 * Pairs a receipt string with its signature, read and written under the JSON keys receipt and
 * signature.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ReceiptData(
    @SerializedName("receipt")
    val receipt : String,
    @SerializedName("signature")
    val signature : String
) {
    override fun toString(): String = "ZypeReceiptData(receipt=$receipt, signature=$signature)"
}
