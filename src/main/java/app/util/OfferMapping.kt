/*
 * Maps an API Offer into an OfferDto by passing fields positionally, so their order must match the
 * OfferDto constructor parameters.
 */
package app.util

import app.purchases.OfferDto
import com.cyvator.api.entities.Offer
import com.cyvator.api.entities.Package

fun Offer.toOfferItem(canBuy: Boolean, packageInfo: Package): OfferDto {
    return OfferDto(
        offerUrl,
        name,
        tagline,
        description,
        id,
        packageId,
        slot,
        locationId,
        packageInfo,
        canBuy
    )
}
