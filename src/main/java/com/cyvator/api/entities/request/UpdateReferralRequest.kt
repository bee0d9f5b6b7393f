package com.cyvator.api.entities.request

import android.os.Parcel
import android.os.Parcelable
import n9.c_2

data class UpdateReferralRequest(
    @c_2("email") val email: String,
    @c_2("password") val password: String,
    @c_2("referral_id") val referralId: String,
    @c_2("otp_code") val otpCode: String,
    @c_2("first_name") val firstName: String?,
    @c_2("last_name") val lastName: String?,
    @c_2("set_claimed") val setClaimed: Boolean
) : Parcelable {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = UpdateReferralRequestCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Order must match the creator. Only firstName and lastName can be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
        dest.writeString(referralId)
        dest.writeString(otpCode)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeInt(if (setClaimed) 1 else 0)
    }

    class UpdateReferralRequestCreator : Parcelable.Creator<UpdateReferralRequest> {
        /**
         * The four leading strings use !! because they were written from non-null properties.
         * setClaimed reads back true for any nonzero int.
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
