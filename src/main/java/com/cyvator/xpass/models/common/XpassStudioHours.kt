/*
 * Holds one entry of a studio's opening hours, a days label with its list of hour strings. It is
 * made Parcelable by hand so it can pass between Android components.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable

data class XpassStudioHours(
    val days: String,
    val hours: List<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassStudioHours> = StudioHoursCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(days)
        out.writeStringList(hours)
    }

    class StudioHoursCreator : Parcelable.Creator<XpassStudioHours> {
        override fun createFromParcel(parcel: Parcel): XpassStudioHours {
            return XpassStudioHours(
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<XpassStudioHours?> {
            return arrayOfNulls(size)
        }
    }
}
