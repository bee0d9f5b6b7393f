/*
 * Holds one offer: display texts, ids, slot, location, the full API package behind it and whether
 * it can be bought; only packageId may be null.
 */
package app.purchases

import com.cyvator.api.entities.Package

data class OfferDto (
    val offerUrl: String,
    val name: String,
    val tagline: String,
    val description: String,
    val id: String,
    val packageId: String?,
    val slot: String,
    val locationId: String,
    val packageInfo: Package,
    val canBuy: Boolean
)
