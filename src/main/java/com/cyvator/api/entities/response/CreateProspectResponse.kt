/*
 * Reports whether creating a prospect succeeded, along with an error message, from the "success"
 * and "error" keys.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CreateProspectResponse(@SerializedName("success") val success: Boolean,
                             @SerializedName("error") val error: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no Boolean write here, so the flag goes in as an Int, 1 for true and 0 for
        // false; createFromParcel treats any non-zero value as true.
        parcel.writeInt( if(success) 1 else 0 )
        parcel.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateProspectResponse) return false

        if (success != other.success) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts as 1 or 0 from success and then mixes in the error text with the 31
        // multiplier. Two responses that differ only in success therefore have hashes 31 apart.
        var result = if (success) 1 else 0
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateProspectResponse(success=$success, error=$error)"
    }

    companion object CREATOR : Parcelable.Creator<CreateProspectResponse> {
        override fun createFromParcel(parcel: Parcel): CreateProspectResponse {
            return CreateProspectResponse(parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CreateProspectResponse?> {
            return arrayOfNulls(size)
        }
    }
}
