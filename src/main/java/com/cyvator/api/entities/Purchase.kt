/*
 * Models one purchase of a package, with its prices, credit counts and Joda DateTime milestones,
 * as Gson maps it from JSON. writeToParcel flattens it into a Parcel: it writes nested Package and
 * Price objects inline and puts a 0 or 1 presence flag before each nullable Int or Price.
 * PurchaseCreator reads the same sequence back by position, so both sides must change together.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

data class Purchase(
    @SerializedName("id") val id: String,
    @SerializedName("package") val purchasedPackage: Package,
    @SerializedName("is_recurring") val isRecurring: Boolean,
    @SerializedName("is_cancelled") private val isCancelled: Boolean,
    @SerializedName("paid_upfront") private val paidUpfront: Price,
    @SerializedName("total_price") val totalPrice: Price,
    @SerializedName("credit_count_total") private val creditCountTotal: Int?,
    @SerializedName("credit_count_remaining") val creditCountRemaining: Int,
    @SerializedName("seems_expired") val seemsExpired: Boolean,
    @SerializedName("can_purchase_again") private val canPurchaseAgain: Boolean,
    @SerializedName("renews_at") private val renewsAt: DateTime?,
    @SerializedName("agreed_at") private val agreedAt: DateTime?,
    @SerializedName("cancelled_at") private val cancelledAt: DateTime?,
    @SerializedName("credits_expire_at") val creditsExpireAt: DateTime?,
    @SerializedName("recurring_price") val recurringPrice: Price?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    // purchasedPackage is non-null, so it is written without a flag, and Package.CREATOR reads it
    // back from this exact position.
    purchasedPackage.writeToParcel(dest, flags)
    dest.writeInt(if (isRecurring) 1 else 0)
    dest.writeInt(if (isCancelled) 1 else 0)
    paidUpfront.writeToParcel(dest, flags)
    totalPrice.writeToParcel(dest, flags)
    // The presence flag comes first, then the value: 12 credits becomes the ints 1, 12, while null
    // becomes a single 0. The creator reads the second int only when the flag is nonzero.
    when (creditCountTotal) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(creditCountTotal)
      }
    }
    dest.writeInt(creditCountRemaining)
    dest.writeInt(if (seemsExpired) 1 else 0)
    dest.writeInt(if (canPurchaseAgain) 1 else 0)
    // DateTime values go through Java serialization, which also records null, so these four fields
    // need no presence flag.
    dest.writeSerializable(renewsAt)
    dest.writeSerializable(agreedAt)
    dest.writeSerializable(cancelledAt)
    dest.writeSerializable(creditsExpireAt)
    // This uses the same flag scheme as creditCountTotal, with the Price body following the 1.
    when (recurringPrice) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        recurringPrice.writeToParcel(dest, flags)
      }
    }
  }

  class PurchaseCreator : Parcelable.Creator<Purchase> {
    override fun createFromParcel(parcel: Parcel): Purchase {
      return Purchase(
          parcel.readString(),
          Package.CREATOR.createFromParcel(parcel),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          Price.CREATOR.createFromParcel(parcel),
          Price.CREATOR.createFromParcel(parcel),
          when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt()
          },
          parcel.readInt(),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readSerializable() as DateTime?,
          parcel.readSerializable() as DateTime?,
          parcel.readSerializable() as DateTime?,
          parcel.readSerializable() as DateTime?,
          when (parcel.readInt()) {
            0 -> null
            else -> Price.CREATOR.createFromParcel(parcel)
          }
      )
    }

    override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Purchase> = PurchaseCreator()
  }
}
