package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Enum parcelled by its constant name, so renaming a constant breaks reading parcels written under
 * the old name.
 */
enum class MemberType : Parcelable {
    @SerializedName("member") MEMBER,
    @SerializedName("prospect") PROSPECT,
    @SerializedName("inactive") INACTIVE;

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /**
         * Matching is case-sensitive against the constant name, e.g. "MEMBER", not the lowercase
         * SerializedName value; any unmatched string falls back to MEMBER.
         */
        fun fromValue(type: String): MemberType = values().find { value ->
            value.name.equals(type, ignoreCase = false)
        } ?: MEMBER

        @JvmField val CREATOR = object : Parcelable.Creator<MemberType> {
            override fun newArray(size: Int) = arrayOfNulls<MemberType>(size)
            // valueOf throws on an unknown name, unlike fromValue, which defaults.
            override fun createFromParcel(parcel: Parcel) = MemberType.valueOf(parcel.readString()!!)
        }
    }
}
