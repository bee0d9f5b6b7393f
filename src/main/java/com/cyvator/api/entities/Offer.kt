/*
 * Holds an offer's link, call-to-action, display text and identifiers, parsed by Gson. Its
 * constructor declares empty-string defaults for most fields and allows null only for packageId.
 * It is parceled as nine strings, written and read in the same fixed order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class Offer(
    @SerializedName("offer_url") val offerUrl: String = "",
    @SerializedName("cta") val cta: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("tagline") val tagline: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("package_id") val packageId: String? = null,
    @SerializedName("slot") val slot: String = "",
    @SerializedName("location_id") val locationId: String = ""
) : Parcelable {

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Offer> = object : Parcelable.Creator<Offer> {
            override fun createFromParcel(parcel: Parcel): Offer {
                // Every read except the seventh uses !!, so a null string in any other slot
                // throws. writeToParcel writes those slots from non-null properties, so a round
                // trip keeps them non-null. The seventh slot is packageId, which may come back
                // null.
                return Offer(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Offer?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerUrl)
        out.writeString(cta)
        out.writeString(name)
        out.writeString(tagline)
        out.writeString(description)
        out.writeString(id)
        // packageId is the only value here that may be written as null; writeString records that,
        // and the matching readString returns null.
        out.writeString(packageId)
        out.writeString(slot)
        out.writeString(locationId)
    }
}
