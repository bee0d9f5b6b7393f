/*
 * Holds a referral's id, names and optional Studio from the referral response, and moves them
 * through a Parcel. The id and the location each get an int presence marker before their value.
 * The names are written directly, since Parcel.writeString accepts null. createFromParcel reads
 * the fields back in the same order they were written.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Studio
import com.google.gson.annotations.SerializedName

data class MobileReferralResponse(
    @SerializedName("referral_id") val referralId: Int?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("location") val location: Studio?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing 0 alone marks a missing id; id 42 is written as 1 then 42.
        if (referralId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(referralId)
        }
        // No marker is needed here because writeString and readString carry null themselves.
        out.writeString(firstName)
        out.writeString(lastName)
        if (location == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            location?.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileReferralResponse> = object : Parcelable.Creator<MobileReferralResponse> {

            override fun createFromParcel(parcel: Parcel): MobileReferralResponse {
                // The marker int is always consumed; the id int is read only when the marker is
                // non-zero.
                val referralId = if (parcel.readInt() == 0) null else parcel.readInt()
                val firstName = parcel.readString()
                val lastName = parcel.readString()
                val location = if (parcel.readInt() == 0) null else Studio.CREATOR.createFromParcel(parcel)

                return MobileReferralResponse(referralId, firstName, lastName, location)
            }

            override fun newArray(size: Int) = arrayOfNulls<MobileReferralResponse>(size)

        }
    }
}
