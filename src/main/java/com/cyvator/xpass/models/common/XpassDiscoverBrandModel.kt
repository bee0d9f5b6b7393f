/*
 * Describes a brand card for a discovery list, built from JSON, as placeholders, or from a parcel.
 * brandType is recomputed from identifier on each call. getName returns that type's display name,
 * not the stored name field, which is only filled from JSON and carried through parcels. Equality
 * and hashing use only the identifier.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import app.model.Brand
import org.json.JSONObject

class XpassDiscoverBrandModel(
    var identifier: String = "",
    name: String = "",
    var subtitle: String = "",
    var attributedSubtitle: String = "",
    var locationsCount: Int = 0,
    var bannerImageName: String = "",
    var bannerVideoName: String = "",
    val isFeatured: Boolean = false) : Parcelable {

    /**
     * Private backing for the constructor's name, and getName does not read it.
     */
    private var name: String = name

    fun brandType() = Brand.brandObj(identifier)

    fun getName(): String {
        return brandType().displayName
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = other === this || other is XpassDiscoverBrandModel && other.identifier == this.identifier

    override fun hashCode(): Int = identifier.hashCode()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(identifier)
            writeString(name)
            writeString(subtitle)
            writeString(attributedSubtitle)
            writeInt(locationsCount)
            writeString(bannerImageName)
            writeString(bannerVideoName)
            // The boolean goes out as 1 or 0 and comes back as readInt() != 0.
            writeInt(if (isFeatured) 1 else 0)
        }
    }

    companion object FACTORY {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<XpassDiscoverBrandModel> = object : Parcelable.Creator<XpassDiscoverBrandModel> {
            // Reads follow writeToParcel's order, and each null string falls back to an empty
            // string.
            override fun createFromParcel(source: Parcel) : XpassDiscoverBrandModel = XpassDiscoverBrandModel(source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: "", source.readString() ?: "", source.readInt(), source.readString() ?: "", source.readString() ?: "", (source.readInt() != 0))
            override fun newArray(size: Int): Array<XpassDiscoverBrandModel?> = arrayOfNulls(size)
        }
        /**
         * isFeatured is a val, so models built here always stay unfeatured. Missing keys give
         * empty strings or zero.
         */
        fun fromJson(jsonObject: JSONObject) : XpassDiscoverBrandModel {
            val discoverBrandModel = XpassDiscoverBrandModel()
            discoverBrandModel.identifier = jsonObject.optString("id")
            discoverBrandModel.name = jsonObject.optString("name")
            discoverBrandModel.subtitle = jsonObject.optString("subtitle")
            discoverBrandModel.attributedSubtitle = jsonObject.optString("attributes")
            discoverBrandModel.locationsCount = jsonObject.optInt("locations_count")
            discoverBrandModel.bannerImageName = jsonObject.optString("hero_image")
            discoverBrandModel.bannerVideoName = jsonObject.optString("hero_video")
            return discoverBrandModel
        }

        /**
         * Returns count blank models marked featured, seven by default. Zero or a negative count
         * gives an empty list.
         */
        fun createPlaceholders(count: Int = 7): List<XpassDiscoverBrandModel> {
            val models = mutableListOf<XpassDiscoverBrandModel>()
            for (i in 0 until count) {
                models.add(XpassDiscoverBrandModel(isFeatured = true))
            }
            return models
        }
    }
}
