/*
 * Carries the result of a purchase in private fields and parcels them in declaration order. The
 * nullable Price and Boolean fields each get a leading 0 or 1 presence flag. The nullable
 * promoCode relies on writeString accepting null instead.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PurchaseSummary(
    @SerializedName("id") private val purchaseId: String,
    @SerializedName("payment_amount") private val paymentAmount: Price?,
    @SerializedName("package_id") private val packageId: String,
    @SerializedName("promo_code") private val promoCode: String?,
    @SerializedName("gift_card") private val giftCard: Boolean?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(purchaseId)
    when (paymentAmount) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        paymentAmount.writeToParcel(dest, flags)
      }
    }
    dest.writeString(packageId)
    dest.writeString(promoCode)
    // When present, giftCard takes two ints: true becomes 1, 1 and false becomes 1, 0. Null is a
    // single 0, which keeps false distinct from absent.
    when (giftCard) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(if (giftCard) 1 else 0)
      }
    }
  }

  class PurchaseSummaryCreator : Parcelable.Creator<PurchaseSummary> {
    override fun createFromParcel(parcel: Parcel): PurchaseSummary {
      return PurchaseSummary(
          parcel.readString(),
          when (parcel.readInt()) {
            // A 0 flag means no Price body follows, so the next read is packageId.
            0 -> null
            else -> Price.CREATOR.createFromParcel(parcel)
          },
          parcel.readString(),
          parcel.readString(),
          when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
          }
      )
    }

    override fun newArray(size: Int): Array<PurchaseSummary?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PurchaseSummary> = PurchaseSummaryCreator()
  }
}
