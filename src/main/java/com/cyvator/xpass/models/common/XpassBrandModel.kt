/*
 * Holds one brand's details, built either from a slug alone or from a JSON object, and passes them
 * between Android components as a Parcelable. fromJson copies each JSON field with optString or
 * optInt, so a missing key leaves an empty string or zero. It then derives brandType from the
 * identifier and builds attributedSubtitle from the comma-separated attributes. Equality and
 * hashing use only the identifier, so two models with the same id are equal even when their counts
 * or text differ.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import app.model.Brand
import org.json.JSONObject

class XpassBrandModel(
    var identifier: String = "",
    var summary: String = "",
    var metaDescription: String = "",
    var attributes: String = "",
    var classCategoriesCount: Int = 0,
    var instructorsCount: Int = 0,
    var locationsCount: Int = 0,
    var bannerImageName: String = "",
    var bannerVideoName: String = "") : Parcelable {

    /**
     * Comes from brandType rather than from summary, which holds the JSON "name" value.
     */
    val name: String
        get() = brandType.displayName

    var attributedSubtitle = ""

    var brandType = Brand.XPO

    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean = other === this || other is XpassBrandModel && other.identifier == this.identifier
    override fun hashCode(): Int = identifier.hashCode()

    /**
     * Writes nine fields in constructor order, and createFromParcel reads them back in the same
     * sequence, so the two lists must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(identifier)
            writeString(summary)
            writeString(metaDescription)
            writeString(attributes)
            writeInt(classCategoriesCount)
            writeInt(instructorsCount)
            writeInt(locationsCount)
            writeString(bannerImageName)
            writeString(bannerVideoName)
        }
    }

    companion object FACTORY {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<XpassBrandModel> = object : Parcelable.Creator<XpassBrandModel> {
            override fun createFromParcel(source: Parcel) : XpassBrandModel = XpassBrandModel(source.readString(), source.readString(),
                source.readString(), source.readString(), source.readInt(), source.readInt(), source.readInt(), source.readString(), source.readString())
            override fun newArray(size: Int): Array<XpassBrandModel?> = arrayOfNulls(size)
        }

        /**
         * Sets only brandType, so every other field keeps its empty or zero default.
         */
        fun fromSlug(slug: String): XpassBrandModel {
            val model = XpassBrandModel()
            model.brandType = Brand.brandObj(slug)
            return model
        }

        fun fromJson(jsonObject: JSONObject): XpassBrandModel {
            val model = XpassBrandModel()
            model.identifier = jsonObject.optString("id")
            model.summary = jsonObject.optString("name")
            model.metaDescription = jsonObject.optString("meta_description")
            model.attributes = jsonObject.optString("attributes")
            model.classCategoriesCount = jsonObject.optInt("class_categories_count")
            model.instructorsCount = jsonObject.optInt("instructors_count")
            model.locationsCount = jsonObject.optInt("locations_count")
            model.bannerImageName = jsonObject.optString("hero_image")
            model.bannerVideoName = jsonObject.optString("hero_video")
            // Derived after identifier is filled, so the JSON "id" decides the brand type.
            model.brandType = Brand.brandObj(model.identifier)
            // Turns "a,b" into "a • b", and an absent attributes key gives an empty subtitle.
            model.attributedSubtitle = model.attributes.replace(",", " • ")
            return model
        }
    }
}
