/*
 * Lets the two-valued gender enum travel through an Android Parcel as its constant name, restored
 * with valueOf; Gson separately maps the JSON codes through SerializedName.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class Gender : Parcelable {

    @SerializedName("m") MALE,
    @SerializedName("f") FEMALE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Gender> = object : Parcelable.Creator<Gender> {

            // valueOf throws if the string matches no constant, so a parcel holding "m" or "f"
            // would fail here.
            override fun createFromParcel(parcel: Parcel): Gender =
                    Gender.valueOf(parcel.readString())

            override fun newArray(size: Int): Array<Gender?> = arrayOfNulls(size)
        }
    }
}
