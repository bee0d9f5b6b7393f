/*
 * Holds one favorite studio read from JSON, with coordinates, brand, address parts and a banner
 * image address.
 */
package com.cyvator.xpass.models.common

import org.json.JSONObject

/**
 * One entry of favorite_locations; turned into an XpassStudioModel by XpassStudioModel.fromFavorite.
 */
class XpassFavoriteStudioModel(
    var id: String = "",
    var name: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var brandSlug: String = "",
    var favorite: Boolean = true,
    var city: String = "",
    var state: String = "",
    var zip: String = "",
    var bannerImageName: String = ""
) {
    /**
     * A missing or non-numeric lat or lng becomes 0.0, and favorite stays true because JSON never
     * sets it.
     */
    companion object {
        /**
         * Keys: id, name, lat, lng, brand_slug, city, state, zip, image_url. Every listed entry is
         * a favorite.
         */
        fun fromJson(jsonObject: JSONObject): XpassFavoriteStudioModel = XpassFavoriteStudioModel(
            id = jsonObject.optString("id"),
            name = jsonObject.optString("name"),
            latitude = jsonObject.optDouble("lat", 0.0),
            longitude = jsonObject.optDouble("lng", 0.0),
            brandSlug = jsonObject.optString("brand_slug"),
            city = jsonObject.optString("city"),
            state = jsonObject.optString("state"),
            zip = jsonObject.optString("zip"),
            bannerImageName = jsonObject.optString("image_url")
        )
    }
}
