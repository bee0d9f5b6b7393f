/*
 * Wraps an optional gift card found under "gift_card". When parcelled, a leading Int marks whether
 * a card follows: 0 means null, and 1 comes before the card's own fields.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.GiftCard
import com.google.gson.annotations.SerializedName

class GiftCardResponse(@SerializedName("gift_card") val giftCard: GiftCard?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (giftCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            giftCard.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftCardResponse) return false

        if (giftCard != other.giftCard) return false

        return true
    }

    override fun hashCode(): Int {
        return giftCard?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GiftCardResponse(giftCard=$giftCard)"
    }

    companion object CREATOR : Parcelable.Creator<GiftCardResponse> {
        override fun createFromParcel(parcel: Parcel): GiftCardResponse {
            // Reading mirrors the writer: a 0 flag gives a response with no card and reads nothing
            // further, while any other value passes the parcel on to GiftCard.CREATOR.
            return GiftCardResponse(if(parcel.readInt() == 0) null else GiftCard.CREATOR.createFromParcel(parcel) )
        }

        override fun newArray(size: Int): Array<GiftCardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
