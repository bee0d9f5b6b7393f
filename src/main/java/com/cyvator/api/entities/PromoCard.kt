/*
 * Models a promotional card that Gson maps from JSON and that is flattened into a Parcel field by
 * field, with the nested PromoDeepLink written inline. PromoCardCreator must read the fields in
 * exactly the order writeToParcel writes them, so adding or moving a field means editing both
 * methods together.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromoCard(
    @SerializedName("show") val show: Boolean,
    @SerializedName("headline") val headline: String,
    @SerializedName("description") val description: String,
    @SerializedName("cta") val cta: String,
    @SerializedName("background_image_url") val imageUrl: String,
    @SerializedName("use_deeplink") val useDeeplink: Boolean,
    @SerializedName("cta_deeplink") val ctaDeeplink: PromoDeepLink,
    @SerializedName("external_url") val externalUrl: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Booleans are written as the ints 1 or 0, and the creator treats any nonzero int as true.
    parcel.writeInt(if (show) 1 else 0)
    parcel.writeString(headline)
    parcel.writeString(description)
    parcel.writeString(cta)
    parcel.writeString(imageUrl)
    parcel.writeInt(if (useDeeplink) 1 else 0)
    // The deep link writes only its constant name here, and the creator reads it back at this same
    // position through PromoDeepLink.CREATOR.
    ctaDeeplink.writeToParcel(parcel, flags)
    parcel.writeString(externalUrl)
  }

  class PromoCardCreator : Parcelable.Creator<PromoCard> {
    override fun createFromParcel(parcel: Parcel): PromoCard {
      return PromoCard(
          parcel.readInt() != 0,
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt() != 0,
          PromoDeepLink.CREATOR.createFromParcel(parcel),
          parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<PromoCard?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PromoCard> = PromoCardCreator()
  }
}
