/*
 * Holds a price as Gson maps it from JSON: display text, a number and a currency code. It writes
 * these into an Android Parcel in a fixed order, and PriceCreator reads them back in that same
 * order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("formatted") val formatted: String,
    @SerializedName("numeric") val numeric: Double,
    @SerializedName("currency_code") val currencyCode: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The order is formatted, numeric, currencyCode; Purchase and PurchaseSummary embed this
   * sequence inline in their own parcels.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(formatted)
    dest.writeDouble(numeric)
    dest.writeString(currencyCode)
  }

  class PriceCreator : Parcelable.Creator<Price> {
    override fun createFromParcel(parcel: Parcel) = Price(
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString()
    )

    override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Price> = PriceCreator()
  }
}
