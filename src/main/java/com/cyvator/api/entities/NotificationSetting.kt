/*
 * Describes one notification setting (its id, name, description and delivery channels) and parcels
 * it with the nested NotificationMethod written inline between name and description.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSetting(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("via") val via: NotificationMethod,
    @SerializedName("description") val description: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationSetting> {
            // The !! on id and name throws on a null string. NotificationMethod.CREATOR reads via
            // from this same parcel position, using its three ints before description is read.
            override fun createFromParcel(parcel: Parcel) = NotificationSetting(
                parcel.readString()!!,
                parcel.readString()!!,
                NotificationMethod.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<NotificationSetting?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // via is non-null, so no presence flag precedes it; the reader expects its three ints
        // directly after name.
        via.writeToParcel(out, flags)
        out.writeString(description)
    }
}
