/*
 * Carries one home-screen promo card (its text, link choice, image, brand and ad slot details),
 * parsed by Gson from the JSON keys shown and sent through a Parcel. writeToParcel writes every
 * property in declaration order, and CREATOR.createFromParcel reads them back in that same order,
 * so the two lists must change together. Strings are written directly because writeString accepts
 * null. PromoDeepLink and Brand follow a presence flag, write their own fields inline, and are
 * rebuilt by their own creators.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomePromoCard(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("cta") val cta: String?,
    @SerializedName("seq") val seq: Int?,
    @SerializedName("use_deeplink") val useDeeplink: Boolean?,
    @SerializedName("deeplink") val deeplink: PromoDeepLink?,
    @SerializedName("external_url") val externalUrl: String?,
    @SerializedName("home_promo_card_background_image_url") val backgroundImageUrl: String?,
    @SerializedName("brand") val brand: Brand?,
    @SerializedName("google_ad") val hasGoogleAd: Boolean,
    @SerializedName("slot_path") val adUnitId: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("display_id") val displayId: String?,
    @SerializedName("native_template_id") val nativeTemplateId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomePromoCard> {
            // Each if (parcel.readInt() != 0) reads the presence flag before deciding whether to
            // read a value. For example, seq = 5 was written as 1, 5 and reads back as 5, while
            // null was written as 0 alone, so no value is read.
            override fun createFromParcel(parcel: Parcel) = HomePromoCard(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) { parcel.readInt() } else { null },
                if (parcel.readInt() != 0) { parcel.readInt() != 0 } else { null },
                if (parcel.readInt() != 0) { PromoDeepLink.CREATOR.createFromParcel(parcel) } else { null },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) { Brand.CREATOR.createFromParcel(parcel) } else { null },
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) { parcel.readInt() } else { null },
                if (parcel.readInt() != 0) { parcel.readInt() } else { null },
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<HomePromoCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable non-string value is preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(description)
        out.writeString(cta)
        if (seq == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(seq)
        }
        if (useDeeplink == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // useDeeplink = false is written as 1 then 0; the reader sees flag 1, and then 0 != 0
            // gives false.
            out.writeInt(if (useDeeplink) 1 else 0)
        }
        if (deeplink == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The deeplink's own fields follow inline, and PromoDeepLink.CREATOR reads them at
            // this same position, so its write and read order must match as well.
            deeplink.writeToParcel(out, flags)
        }
        out.writeString(externalUrl)
        out.writeString(backgroundImageUrl)
        if (brand == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            brand.writeToParcel(out, flags)
        }
        // hasGoogleAd is non-null, so it takes a single int with no presence flag.
        out.writeInt(if (hasGoogleAd) 1 else 0)
        out.writeString(adUnitId)
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }
        out.writeString(displayId)
        out.writeString(nativeTemplateId)
    }
}
