/*
 * Builds PackageParams from either a Package entity or a PackageDto, passing fields by position in
 * the constructor's order.
 */
package app.model2

import com.cyvator.api.entities.Package
import com.cyvator.core.account.wrappers.PackageDto

/**
 * Arguments are positional, so reordering PackageParams fields could silently swap same-typed
 * values such as the Boolean flags; price is split into its numeric value and currency code.
 */
fun Package.toPackageParams(): PackageParams =
    PackageParams(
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


/**
 * PackageDto already exposes price and currency separately, so both pass straight through.
 */
fun PackageDto.toPackageParams(): PackageParams =
    PackageParams(id,
        packageType,
        name,
        isRecurring,
        isUnlimited,
        price,
        currency,
        clubreadyId,
        clubreadyPlanId,
        interval,
        intervalCount,
        isService,
        isFree)
