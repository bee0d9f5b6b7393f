package app.model2

import com.cyvator.api.entities.PackageType
import com.cyvator.api.entities.RecursionInterval
import com.google.gson.annotations.SerializedName

/**
 * Flat copy of a package under SerializedName keys. interval and intervalCount are nullable and are carried
 * through from the source unchanged.
 */
data class PackageParams(
    @SerializedName(value="packageId")              val id: String,
    @SerializedName(value="packageType")            val type: PackageType,
    @SerializedName(value="packageName")            val name: String,
    @SerializedName(value="packageRecurring")       val isRecurring: Boolean,
    @SerializedName(value="packageUnlimited")       val isUnlimited: Boolean,
    @SerializedName(value="packagePrice")           val price: Double,
    @SerializedName(value="packageCurrency")        val currency: String,
    @SerializedName(value="clubreadyPackageId")     val clubreadyId: String,
    @SerializedName(value="clubreadyPackagePlanId") val clubreadyPlanId: String?,
    @SerializedName(value="packageInterval")        val interval: RecursionInterval?,
    @SerializedName(value="packageIntervalCount")   val intervalCount: Int?,
    @SerializedName(value="packageIsService")       val isService: Boolean,
    @SerializedName(value="packageIsFree")          val isFree: Boolean

)
