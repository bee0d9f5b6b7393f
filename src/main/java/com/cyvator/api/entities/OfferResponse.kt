/*
 * Moves a list of offers through a Parcel: writeToParcel writes the offer count and then each
 * offer. The creator reads that count and calls the offer creator that many times, so the two
 * sides must keep the same order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfferResponse(@field:SerializedName("offers")val offers: List<Offer>) : Parcelable {
  override fun describeContents() : Int = 0
  override fun writeToParcel(out: Parcel, i: Int) {
    out.writeInt(offers.size)
    offers.forEach { offer -> offer.writeToParcel(out, i) }
  }

  class OfferResponseCreator : Parcelable.Creator<OfferResponse> {
    override fun createFromParcel(parcel: Parcel) : OfferResponse {
      val numberOffers = parcel.readInt()
      val offers = ArrayList<Offer>(numberOffers)
      // With zero offers the range 0..-1 is empty, so no offer is read.
      for(i in 0..numberOffers-1) {
        offers.add(Offer.CREATOR.createFromParcel(parcel))
      }

      return OfferResponse(offers)
    }

    override fun newArray(i: Int) : Array<out OfferResponse?> {
      return arrayOfNulls(i)
    }
  }

  companion object {
    @JvmField val CREATOR = OfferResponseCreator()
  }
}
