/*
 * Describes one class category with a name, an optional card image URL and an id, defaulting to
 * empty strings and null when those values are not supplied. The three strings go into a Parcel in
 * a fixed order: name, image URL, id. createFromParcel reads them back by position in that same
 * order, so reordering either side swaps the fields.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ClassCategorySummary(@SerializedName("name") val name:  String = "",
                           @SerializedName("card_image_url") private val cardImageUrl: String? = null,
                           @SerializedName("id") val id :  String = "") : Parcelable {
    // Image URL upgraded to https
    val header get() = cardImageUrl?.replace("http:", "https:")

    /**
     * Returns id unchanged, so categoryId and id always give the same value.
     */
    val categoryId: String get() = id

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(cardImageUrl)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassCategorySummary) return false

        if (name != other.name) return false
        if (cardImageUrl != other.cardImageUrl) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null image URL adds 0 here, which agrees with equals treating two null URLs as equal.
        result = 31 * result + (cardImageUrl?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClassCategorySummary(name=$name, header=$cardImageUrl, id=$id)"
    }

    companion object CREATOR : Parcelable.Creator<ClassCategorySummary> {
        override fun createFromParcel(parcel: Parcel): ClassCategorySummary {
            return ClassCategorySummary(parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ClassCategorySummary?> {
            return arrayOfNulls(size)
        }
    }
}
