/*
 * Records which channels (sms, email, push) a notification goes through, parsed by Gson and
 * parceled as three ints in that fixed order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationMethod(
    @SerializedName("sms") val sms: Boolean,
    @SerializedName("email") val email: Boolean,
    @SerializedName("push") val push: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationMethod> {
            // Reads sms, email and push in the order writeToParcel writes them, so 1, 0, 0 means
            // sms only. Reordering either side alone would mix up the channels.
            override fun createFromParcel(parcel: Parcel) = NotificationMethod(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<NotificationMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (sms) 1 else 0)
        out.writeInt(if (email) 1 else 0)
        out.writeInt(if (push) 1 else 0)
    }
}
