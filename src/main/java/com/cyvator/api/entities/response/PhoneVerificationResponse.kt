/*
 * Carries the result of a phone verification request as Gson reads it: a success flag, an OTP
 * code, an optional error, an optional referral list and two name fields. It flattens these to a
 * Parcel in declaration order, and the constructor reads them back in the same order.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhoneVerificationResponse(
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("otp_code")
        val otpCode: String,
        @SerializedName("error")
        val error: String?,
        @SerializedName("mobile_referrals")
        val mobileReferrals: List<MobileReferralResponse>?,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("second_name")
        val secondName: String


) : Parcelable {
    /**
     * The referral list is read as a presence marker, then a count, then that many
     * MobileReferralResponse records. A 0 marker yields null, and no count is read.
     */
    constructor(source: Parcel) : this(
            source.readInt() != 0,
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.run{ List<MobileReferralResponse>(readInt()){MobileReferralResponse.CREATOR.createFromParcel(source)}},
            source.readString(),
            source.readString()
    )


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (success) 1 else 0))
        writeString(otpCode)
        writeString(error)
        // A null list and an empty list are written differently (0 versus 1 then 0), so the
        // constructor restores the same one.
        if (mobileReferrals == null) writeInt(0) else {
            writeInt(1)
            dest.writeInt(mobileReferrals.size)
            mobileReferrals.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        writeString(firstName)
        writeString(secondName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneVerificationResponse> = object : Parcelable.Creator<PhoneVerificationResponse> {
            override fun createFromParcel(source: Parcel): PhoneVerificationResponse = PhoneVerificationResponse(source)
            override fun newArray(size: Int): Array<PhoneVerificationResponse?> = arrayOfNulls(size)
        }
    }
}
