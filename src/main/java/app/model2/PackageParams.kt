package app.model2

import com.cyvator.api.entities.PackageType
import com.cyvator.api.entities.RecursionInterval
import n9.c_2

/**
 * Flat copy of a package under c_2 keys. interval and intervalCount are nullable and are carried
 * through from the source unchanged.
 */
data class PackageParams(
    @c_2(value="packageId")              val id: String,
    @c_2(value="packageType")            val type: PackageType,
    @c_2(value="packageName")            val name: String,
    @c_2(value="packageRecurring")       val isRecurring: Boolean,
    @c_2(value="packageUnlimited")       val isUnlimited: Boolean,
    @c_2(value="packagePrice")           val price: Double,
    @c_2(value="packageCurrency")        val currency: String,
    @c_2(value="clubreadyPackageId")     val clubreadyId: String,
    @c_2(value="clubreadyPackagePlanId") val clubreadyPlanId: String?,
    @c_2(value="packageInterval")        val interval: RecursionInterval?,
    @c_2(value="packageIntervalCount")   val intervalCount: Int?,
    @c_2(value="packageIsService")       val isService: Boolean,
    @c_2(value="packageIsFree")          val isFree: Boolean

)
