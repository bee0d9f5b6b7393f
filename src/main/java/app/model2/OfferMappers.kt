/*
 * Maps an OfferDto to OfferParams, lifting its nested package id, name and clubready identifiers
 * into flat fields.
 */
package app.model2

import app.purchases.OfferDto

fun OfferDto.toOfferParams(): OfferParams =
    OfferParams(
        id,
        name,
        slot,
        packageInfo.id,
        packageInfo.name,
        packageInfo.clubreadyId,
        packageInfo.clubreadyPlanId
    )
