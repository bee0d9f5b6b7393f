package app.model2

import n9.c_2

/**
 * Bundles offer fields under the c_2 keys; clubreadyPackagePlanId is the only value allowed to be
 * null.
 */
data class OfferParams(
    @c_2(value="offerId")              val id: String,
    @c_2(value="offerName")            val name: String,
    @c_2(value="offerSlot")            val slot: String,
    @c_2(value="offerPackageId")       val packageId: String,
    @c_2(value="offerPackageName")     val packageName: String,
    @c_2(value="clubreadyPackageId")   val clubreadyPackageId: String,
    @c_2(value="clubreadyPackagePlanId") val clubreadyPackagePlanId: String?
)
