package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import n9.c_2

import org.joda.time.DateTime

/**
 * The parcel layout is fixed by writeToParcel; any field added or moved must change both
 * writeToParcel and PurchaseCreator the same way.
 */
data class Purchase(
    @c_2("id") val id: String,
    @c_2("package") val purchasedPackage: Package,
    @c_2("is_recurring") val isRecurring: Boolean,
    @c_2("is_cancelled") private val isCancelled: Boolean,
    @c_2("paid_upfront") private val paidUpfront: Price,
    @c_2("total_price") val totalPrice: Price,
    @c_2("credit_count_total") private val creditCountTotal: Int?,
    @c_2("credit_count_remaining") val creditCountRemaining: Int,
    @c_2("seems_expired") val seemsExpired: Boolean,
    @c_2("can_purchase_again") private val canPurchaseAgain: Boolean,
    @c_2("renews_at") private val renewsAt: DateTime?,
    @c_2("agreed_at") private val agreedAt: DateTime?,
    @c_2("cancelled_at") private val cancelledAt: DateTime?,
    @c_2("credits_expire_at") val creditsExpireAt: DateTime?,
    @c_2("recurring_price") val recurringPrice: Price?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    purchasedPackage.writeToParcel(dest, flags)
    dest.writeInt(if (isRecurring) 1 else 0)
    dest.writeInt(if (isCancelled) 1 else 0)
    paidUpfront.writeToParcel(dest, flags)
    totalPrice.writeToParcel(dest, flags)
    // A nullable Int is written as a 0 or 1 marker followed by the value, for example 5 becomes 1,
    // 5 and null becomes just 0.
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
    // The four DateTime fields go through Java serialization, which handles null on its own with
    // no marker.
    dest.writeSerializable(renewsAt)
    dest.writeSerializable(agreedAt)
    dest.writeSerializable(cancelledAt)
    dest.writeSerializable(creditsExpireAt)
    // The nullable Price gets the same 0 or 1 presence marker, because Price writes itself without
    // one.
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
