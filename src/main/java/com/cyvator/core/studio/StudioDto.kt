/*
 * Holds one studio's details and flattens them into an Android Parcel so the object can be passed
 * between components. writeToParcel writes each field in declaration order, and the CREATOR in the
 * companion reads them back in that same order. Any added, removed or reordered field must
 * therefore change both sides together. Non-null booleans travel as a single int, while the
 * nullable laFitness and referralId carry a presence flag before their value.
 */
package com.cyvator.core.studio

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.entities.LatLng

data class StudioDto(
        val id: String,
        val brandId: String,
        val name: String,
        val comingSoon: Boolean,
        val clubreadyId: String?, // optional
        val address: String,
        val address2: String?, // optional
        val city: String,
        val state: String,
        val zip: String,
        val phone: String?, // optional
        val email: String?, // optional
        val location: LatLng,
        val countryCode: String?, // optional
        val timezone: String,
        val requireGeolocation: Boolean,
        val disableCheckins: Boolean,
        val enableHealthCheckWaiver: Boolean,
        val healthCheckWaiver: String?,
        val laFitness: Boolean?,
        val laFitnessDescription: String?,
        val mobileLaFitnessLink: String?,
        val mobileLaFitnessLinkUrl: String?,
        val openStatus: String,
        val seq: Int,
        val waiverUrl: String,
        var referralId: Int?

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order is the format, because a Parcel keeps no field names; each write must line
     * up with the matching read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(brandId)
        dest.writeString(name)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (comingSoon) 1 else 0)
        dest.writeString(clubreadyId)
        dest.writeString(address)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(phone)
        dest.writeString(email)
        // LatLng writes itself inline here, so LatLng.CREATOR must read it back at this exact
        // position.
        location.writeToParcel(dest, flags)
        dest.writeString(countryCode)
        dest.writeString(timezone)
        dest.writeInt(if (requireGeolocation) 1 else 0)
        dest.writeInt(if (disableCheckins) 1 else 0)
        dest.writeInt(if (enableHealthCheckWaiver) 1 else 0)
        dest.writeString(healthCheckWaiver)
        // A nullable Boolean takes two slots, a presence flag and then the value: false writes 1
        // then 0, while null writes only 0.
        if (laFitness == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (laFitness == true) 1 else 0)
        }
        dest.writeString(laFitnessDescription)
        dest.writeString(mobileLaFitnessLink)
        dest.writeString(mobileLaFitnessLinkUrl)
        dest.writeString(openStatus)
        dest.writeInt(seq)
        dest.writeString(waiverUrl)
        // Same flag scheme: 42 writes 1 then 42, and null writes a single 0 that the reader maps
        // back to null.
        if (referralId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Because referralId is a var, Kotlin cannot smart-cast it after the null check, so
            // the elvis operator is needed to produce an Int.
            dest.writeInt(referralId ?: 0)
        }
    }

    companion object {

        @JvmField final val CREATOR: Parcelable.Creator<StudioDto> = object : Parcelable.Creator<StudioDto> {
            override fun createFromParcel(source: Parcel): StudioDto = StudioDto(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    LatLng.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt()
            )

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<StudioDto?> = arrayOfNulls(size)
        }
    }

}

/** A studio that is still coming soon takes no bookings yet. */
val StudioDto.isEnabled: Boolean
    get() = !comingSoon
