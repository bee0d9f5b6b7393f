/*
 * Holds the list under "home_promo_cards" and parcels it as a count followed by each card's own
 * data. The creator reads the count, then that many cards, in the same order into a new mutable
 * list.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.HomePromoCard
import com.google.gson.annotations.SerializedName

data class HomePromoCardResponse(
    @field:SerializedName("home_promo_cards")
    val homePromoCards: List<HomePromoCard>
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many cards to pull. An empty list writes
        // just 0 and reads back as an empty list.
        dest.writeInt(homePromoCards.size)
        homePromoCards.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HomePromoCardResponse> = HomePromoCardResponseParcelCreator()
    }

}

class HomePromoCardResponseParcelCreator : Parcelable.Creator<HomePromoCardResponse> {
    override fun createFromParcel(source: Parcel): HomePromoCardResponse {
        val size = source.readInt()
        val list = mutableListOf<HomePromoCard>()
        for (i in 0 until size) {
            list.add(HomePromoCard.CREATOR.createFromParcel(source))
        }

        return HomePromoCardResponse(list)
    }

    override fun newArray(size: Int): Array<HomePromoCardResponse?>
            = arrayOfNulls<HomePromoCardResponse>(size)
}
