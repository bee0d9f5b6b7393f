/*
 * Holds an instructor's name, id and optional global id, parsed by Gson, and carries them through
 * a Parcel as three strings in a fixed order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstructorSummary(
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: String,
    @SerializedName("global_id") val globalId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstructorSummary> {
            // Reads the strings in the order writeToParcel writes them. The !! on name and id
            // throws if a null string is read there, while globalId may stay null.
            override fun createFromParcel(parcel: Parcel) = InstructorSummary(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<InstructorSummary?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(id)
        out.writeString(globalId)
    }
}
