/*
 * Carries the credentials, one-time code and optional names sent to update a referral, mapped to
 * JSON keys for Gson. It copies these fields to and from a Parcel one by one, in a single matching
 * order.
 */
package com.cyvator.api.entities.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateReferralRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("referral_id") val referralId: String,
    @SerializedName("otp_code") val otpCode: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("set_claimed") val setClaimed: Boolean
) : Parcelable {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = UpdateReferralRequestCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
        dest.writeString(referralId)
        dest.writeString(otpCode)
        dest.writeString(firstName)
        dest.writeString(lastName)
        // The Boolean is stored as an int, 1 for true and 0 for false, and any nonzero int reads
        // back as true.
        dest.writeInt(if (setClaimed) 1 else 0)
    }

    class UpdateReferralRequestCreator : Parcelable.Creator<UpdateReferralRequest> {
        /**
         * The four non-null strings are read with !!, which throws if a null sits in one of those
         * slots. The two names may come back null.
         */
        override fun createFromParcel(source: Parcel) = UpdateReferralRequest(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readInt() != 0
        )
        override fun newArray(size: Int): Array<UpdateReferralRequest?> = arrayOfNulls(size)
    }
}
