/*
 * Models a promotional offer whose six text fields are all nullable, with default values for any
 * the constructor omits. It parcels all six as strings in declaration order, and the creator
 * passes them back by position to the constructor. Reordering the constructor parameters would
 * therefore swap fields silently on read.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromoOffer(
    @SerializedName("background_image_url") var backgroundImageUrl: String? = "",
    @SerializedName("cta") private var cta: String? = "",
    @SerializedName("cta_deeplink") private var ctaDeeplink: String? = "",
    @SerializedName("description") var description: String? = "",
    @SerializedName("headline") var headline: String? = "",
    @SerializedName("sms_body") var smsBody: String? = ""
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Keys use the SerializedName spelling, and the private cta and ctaDeeplink are included.
   */
  override fun toString(): String {
    return "PromoOffer(background_image_url=$backgroundImageUrl, cta=$cta, cta_deeplink=$ctaDeeplink, " +
        "description=$description, headline=$headline, sms_body=$smsBody)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(backgroundImageUrl)
    // cta and ctaDeeplink are private but are still written and restored here, so they survive
    // parcelling even though callers cannot read them.
    dest.writeString(cta)
    dest.writeString(ctaDeeplink)
    dest.writeString(description)
    dest.writeString(headline)
    dest.writeString(smsBody)
  }

  class PromoOfferCreator : Parcelable.Creator<PromoOffer> {
    /**
     * writeString accepts null and readString returns it, so a null field comes back as null
     * rather than as the constructor default.
     */
    override fun createFromParcel(`in`: Parcel): PromoOffer {
      return PromoOffer(
          `in`.readString(),
          `in`.readString(),
          `in`.readString(),
          `in`.readString(),
          `in`.readString(),
          `in`.readString()
      )
    }

    override fun newArray(size: Int): Array<PromoOffer?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PromoOffer> = PromoOfferCreator()
  }
}
