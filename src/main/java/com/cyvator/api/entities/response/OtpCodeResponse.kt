/*
 * Holds the result of an OTP code request from JSON (success flag, error text, optional code) and
 * carries it through a Parcel. Parcel has no plain boolean writer used here, so success is stored
 * as an int.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OtpCodeResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: String,
    @SerializedName("code") val code: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // true is written as 1 and false as 0; the reader treats any non-zero int as true.
        out.writeInt((if (success) 1 else 0))
        out.writeString(error)
        out.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtpCodeResponse> = object : Parcelable.Creator<OtpCodeResponse> {

            override fun createFromParcel(parcel: Parcel): OtpCodeResponse {
                val success = parcel.readInt() != 0
                // error is non-null in the constructor, and writeToParcel writes it before code,
                // so this read comes first.
                val error = parcel.readString()!!
                val code = parcel.readString()

                return OtpCodeResponse(success, error, code)
            }

            override fun newArray(size: Int) =
                arrayOfNulls<OtpCodeResponse>(size)

        }
    }
}
