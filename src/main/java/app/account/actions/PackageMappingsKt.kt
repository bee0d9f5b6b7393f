/*
 * Flattens an API package into a package DTO. Fields are passed positionally in constructor order,
 * and the price is split into its numeric value and currency code.
 */
package app.account.actions

import com.cyvator.api.entities.Package
import com.cyvator.core.account.wrappers.PackageDto

fun Package.toPackageDto(): PackageDto = PackageDto(
        id,
        packageType,
        name,
        isRecurring,
        isUnlimited,
        price.numeric,
        price.currencyCode,
        clubreadyId,
        clubreadyPlanId,
        interval,
        intervalCount,
        isService,
        isFree
)
