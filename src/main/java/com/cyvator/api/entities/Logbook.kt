/*
 * Holds three connection-status flags parsed by Gson and moves them through a Parcel. Each Boolean
 * is encoded as one int, 1 for true and 0 for false, in declaration order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Logbook(
    @SerializedName("is_connected") val isConnected: Boolean,
    @SerializedName("has_error") val hasError: Boolean,
    @SerializedName("recently_connected") val recentlyConnected: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Logbook> {
            // Any nonzero int reads back as true, and the order must match writeToParcel. For
            // example, written 1, 0, 1 gives connected, no error, recently connected.
            override fun createFromParcel(parcel: Parcel) = Logbook(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Logbook?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isConnected) 1 else 0)
        out.writeInt(if (hasError) 1 else 0)
        out.writeInt(if (recentlyConnected) 1 else 0)
    }
}
