package com.cyvator.core.account.wrappers

import com.cyvator.api.entities.PackageType
import com.cyvator.api.entities.RecursionInterval
import java.io.Serializable

/**
 * A package chosen for purchase, flattened for passing between the purchase and payment screens.
 */
data class PackageDto(
    val id: String,
    val packageType: PackageType,
    val name: String,
    val isRecurring: Boolean,
    val isUnlimited: Boolean,
    val price: Double,
    val currency: String,
    val clubreadyId: String,
    val clubreadyPlanId: String?,
    val interval: RecursionInterval?,
    val intervalCount: Int?,
    val isService: Boolean,
    val isFree: Boolean,
    val contractUrl: String? = null,
) : Serializable
