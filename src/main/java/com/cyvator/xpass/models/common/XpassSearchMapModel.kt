/*
 * Describes one studio location shown in map search results, with its identity, coordinates,
 * address parts, image name and a few status flags. fromJson fills a fresh instance from a JSON
 * object. The same fields move between processes through writeToParcel and SearchMapCreator, which
 * must read them in the exact order they are written.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class XpassSearchMapModel(
        var identifier: String = "",
        var title: String = "",
        var lat: Double = 0.0,
        var lng: Double = 0.0,
        var brandSlug: String = "",
        var comingSoon: Boolean = false,
        var city: String = "",
        var state: String = "",
        var zip: String = "",
        var bannerImageName: String = "",
        var classesAvailable: Boolean = false,
        @field:SerializedName("xpass_opted_in")
        var xpassOptedIn: Boolean = false
): Parcelable {

    //region PARCELABLE BOILERPLATE

    override fun describeContents() = 0

    // This is used to regenerate your object. All Parcelables must have a CREATOR that implements these two methods
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassSearchMapModel> = SearchMapCreator()

        /**
         * Every key is read with an opt getter, so a missing key gives an empty string, false, or
         * NaN for the coordinates instead of throwing. The result as written is never null.
         */
        fun fromJson(jsonObject: JSONObject): XpassSearchMapModel? {
            return XpassSearchMapModel().also {
                it.identifier = jsonObject.optString("slug")
                it.title = jsonObject.optString("name")
                it.lat = jsonObject.optDouble("lat")
                it.lng = jsonObject.optDouble("lng")
                it.brandSlug = jsonObject.optString("brand_slug")
                it.comingSoon = jsonObject.optBoolean("coming_soon")
                it.city = jsonObject.optString("city")
                it.state = jsonObject.optString("state")
                it.zip = jsonObject.optString("zip")
                it.bannerImageName = jsonObject.optString("image_url")
                it.classesAvailable = jsonObject.optBoolean("classes_available")
                it.xpassOptedIn = jsonObject.optBoolean("xpass_opted_in")
            }
        }
    }

    class SearchMapCreator : Parcelable.Creator<XpassSearchMapModel> {
        /**
         * Strings fall back to empty when the parcel holds null, and each boolean is rebuilt from
         * an int, where any non-zero value means true.
         */
        override fun createFromParcel(parcel: Parcel) =
                XpassSearchMapModel(
                        identifier = parcel.readString() ?: "",
                        title = parcel.readString() ?: "",
                        lat = parcel.readDouble(),
                        lng = parcel.readDouble(),
                        brandSlug = parcel.readString() ?: "",
                        comingSoon = parcel.readInt() != 0,
                        city = parcel.readString() ?: "",
                        state = parcel.readString() ?: "",
                        zip = parcel.readString() ?: "",
                        bannerImageName = parcel.readString() ?: "",
                        classesAvailable = parcel.readInt() != 0,
                        xpassOptedIn = parcel.readInt() != 0
                )
        override fun newArray(size: Int) = arrayOfNulls<XpassSearchMapModel>(size)
    }

    // Turns your object into a Parcel
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order here sets the read order in SearchMapCreator: two strings, two doubles, the
        // brand slug, then the flags and remaining strings as listed.
        out.writeString(identifier)
        out.writeString(title)
        out.writeDouble(lat)
        out.writeDouble(lng)
        out.writeString(brandSlug)
        // Booleans are stored as 1 or 0 ints, matching the != 0 checks in SearchMapCreator.
        out.writeInt(if (comingSoon) 1 else 0)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zip)
        out.writeString(bannerImageName)
        out.writeInt(if (classesAvailable) 1 else 0)
        out.writeInt(if (xpassOptedIn) 1 else 0)
    }
    //endregion
}
