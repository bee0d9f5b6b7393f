package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Bundles offer fields under the SerializedName keys; clubreadyPackagePlanId is the only value allowed to be
 * null.
 */
data class OfferParams(
    @SerializedName(value="offerId")              val id: String,
    @SerializedName(value="offerName")            val name: String,
    @SerializedName(value="offerSlot")            val slot: String,
    @SerializedName(value="offerPackageId")       val packageId: String,
    @SerializedName(value="offerPackageName")     val packageName: String,
    @SerializedName(value="clubreadyPackageId")   val clubreadyPackageId: String,
    @SerializedName(value="clubreadyPackagePlanId") val clubreadyPackagePlanId: String?
)
