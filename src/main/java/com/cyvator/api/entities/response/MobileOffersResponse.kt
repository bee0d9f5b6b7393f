/*
 * Holds the offer flag and the two optional PromoOffer objects from the offers response, and
 * carries them through a Parcel. Each nullable field is written as an int presence marker. When
 * the field is not null, its value follows the marker. createFromParcel reads every marker before
 * deciding whether to read a value, so the field order (flag, promo, offer) must match on both
 * sides.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.PromoOffer
import com.google.gson.annotations.SerializedName

data class MobileOffersResponse(
    @SerializedName("offer_enabled") val offerEnabled: Boolean?,
    @SerializedName("promo") var promo: PromoOffer?,
    @SerializedName("offer") var offer: PromoOffer?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag uses two ints: null writes just 0, true writes 1 then 1, and false writes 1
        // then 0, so false stays distinct from missing.
        if (offerEnabled == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt((if (offerEnabled) 1 else 0))
        }
        when (promo) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                // The ?. is needed because promo is a mutable property and cannot be smart-cast
                // after the null check.
                promo?.writeToParcel(out, flags)
            }
        }
        when (offer) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                offer?.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileOffersResponse> = object : Parcelable.Creator<MobileOffersResponse> {

            override fun createFromParcel(parcel: Parcel): MobileOffersResponse {
                // The first int is the presence marker; only when it is non-zero is a second int
                // read and turned into the Boolean.
                val offerEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val promo = when (parcel.readInt()) {
                    0 -> null
                    else -> PromoOffer.CREATOR.createFromParcel(parcel)
                }
                val offer = when (parcel.readInt()) {
                    0 -> null
                    else -> PromoOffer.CREATOR.createFromParcel(parcel)
                }
                return MobileOffersResponse(offerEnabled, promo, offer)
            }

            override fun newArray(size: Int) = arrayOfNulls<MobileOffersResponse>(size)

        }
    }
}
