package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import n9.ApiField

/**
 * Every field but packageId defaults to an empty string, so a constructed Offer carries no null
 * strings except packageId.
 */
public data class Offer(
    @ApiField("offer_url") val offerUrl: String = "",
    @ApiField("cta") val cta: String = "",
    @ApiField("name") val name: String = "",
    @ApiField("tagline") val tagline: String = "",
    @ApiField("description") val description: String = "",
    @ApiField("id") val id: String = "",
    @ApiField("package_id") val packageId: String? = null,
    @ApiField("slot") val slot: String = "",
    @ApiField("location_id") val locationId: String = ""
) : Parcelable {

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Offer> = object : Parcelable.Creator<Offer> {
            override fun createFromParcel(parcel: Parcel): Offer {
                // All strings except packageId are asserted non-null; reading a parcel whose
                // string was written as null throws, so this relies on writeToParcel only emitting
                // these non-null fields.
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

    /**
     * Nine strings in declaration order; packageId, the seventh, is the only one that may be null
     * and needs no flag since writeString handles null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerUrl)
        out.writeString(cta)
        out.writeString(name)
        out.writeString(tagline)
        out.writeString(description)
        out.writeString(id)
        out.writeString(packageId)
        out.writeString(slot)
        out.writeString(locationId)
    }
}
