/*
 * Describes a brand record that Gson deserializes and that is Parcelable, so it can travel in
 * Android bundles and intents. writeToParcel and BrandCreator keep one fixed order: id, name,
 * siteUrl, portalUrl, the seq flag and value, then androidAppUrl.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Brand(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String?,
        @SerializedName("site_url")
        val siteUrl: String?,
        @SerializedName("portal_url")
        val portalUrl: String?,
        @SerializedName("seq")
        val seq: Int?,
        @SerializedName("android_app_url")
        val androidAppUrl: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(siteUrl)
        dest.writeString(portalUrl)
        // seq is nullable, so a 0/1 presence flag goes before it. A seq of 0 writes 1 then 0,
        // which keeps it distinct from null.
        if (seq == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seq)
        }
        dest.writeString(androidAppUrl)
    }

    class BrandCreator : Parcelable.Creator<Brand> {
        /**
         * id is non-null, so the !! on its read throws if the parcel holds a null string in that
         * position.
         */
        override fun createFromParcel(parcel: Parcel) = Brand(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Brand>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Brand> = BrandCreator()
    }
}
