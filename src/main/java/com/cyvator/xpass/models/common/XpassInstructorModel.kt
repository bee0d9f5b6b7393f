/*
 * Describes an instructor read from JSON, with an optional studio taken from the "location"
 * object. It can be passed in a Parcel: writeToParcel and CREATOR must read and write the fields
 * in the same order, with a 0/1 flag in front of the optional studio. Two instructors are equal
 * when their id matches.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * Xpass instructor: shown in studio rows, on classes and on the instructor screen.
 */
class XpassInstructorModel(
    var id: String = "",
    var name: String = "",
    var title: String = "",
    var imageUrl: String = "",
    var brandSlug: String = "",
    var studio: XpassStudioModel? = null
) : Parcelable {

    /**
     * identifier, details and the fields below are read-only views of other fields.
     */
    val identifier: String
        get() = id

    val image: String
        get() = imageUrl

    /**
     * The instructor screen is opened with the instructor id.
     */
    val details: String
        get() = id

    /**
     * Built from brandSlug on each read.
     */
    val brand: XpassBrandModel
        get() = XpassBrandModel.fromSlug(brandSlug)

    /**
     * Only id counts, so the empty placeholders from createPlaceholders all equal one another.
     */
    override fun equals(other: Any?): Boolean = other === this || other is XpassInstructorModel && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun describeContents(): Int = 0

    /**
     * The order is id, name, title, imageUrl, brandSlug, then the studio flag, and
     * createFromParcel reads in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeString(brandSlug)
        // A 1 means a studio Parcel follows, and a 0 means nothing follows.
        dest.writeInt(if (studio == null) 0 else 1)
        studio?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassInstructorModel> = object : Parcelable.Creator<XpassInstructorModel> {
            // The readString()!! calls expect the five strings that writeToParcel always writes.
            override fun createFromParcel(source: Parcel): XpassInstructorModel = XpassInstructorModel(
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                if (source.readInt() == 1) XpassStudioModel.CREATOR.createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<XpassInstructorModel?> = arrayOfNulls(size)
        }

        /**
         * Keys: id, name, title, headshot_url (hero_url when missing), brand_slug, location.
         */
        fun fromJson(jsonObject: JSONObject): XpassInstructorModel {
            val model = XpassInstructorModel()
            model.id = jsonObject.optString("id")
            model.name = jsonObject.optString("name")
            model.title = jsonObject.optString("title")
            // For example, an empty headshot_url and a hero_url of "h.jpg" give imageUrl "h.jpg".
            model.imageUrl = jsonObject.optString("headshot_url").ifEmpty { jsonObject.optString("hero_url") }
            model.brandSlug = jsonObject.optString("brand_slug")
            // A missing or non-object "location" leaves studio null.
            model.studio = jsonObject.optJSONObject("location")?.let { XpassStudioModel.fromJson(it) }
            return model
        }

        /**
         * Each placeholder has empty fields and a null studio.
         */
        fun createPlaceholders(count: Int): MutableList<XpassInstructorModel> = MutableList(count) { XpassInstructorModel() }

        fun createSample(): XpassInstructorModel = XpassInstructorModel("1", "Alex Smith", "Instructor")

        fun dummy(): XpassInstructorModel = createSample()
    }
}
