/*
 * Holds a package's price breakdown: today's subtotal, total and tax, the lifetime price, and two
 * lists of payment entries, one for payments and one for fees. writeToParcel writes the four
 * prices first and then each list as a count followed by its entries. PackagePlanCreator reads
 * them back in that same order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackagePlan(@field:SerializedName("today_subtotal") val todaySubtotal: Price,
                       @field:SerializedName("today_total") val todayTotal: Price,
                       @field:SerializedName("today_tax") val todayTax: Price,
                       @field:SerializedName("lifetime_package_price") val lifetimePackagePrice: Price,
                       @field:SerializedName("payments") val payments: List<PackagePlanPayment>,
                       @field:SerializedName("fees") val fees: List<PackagePlanPayment>) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, i: Int) {
    todaySubtotal.writeToParcel(out, i)
    todayTotal.writeToParcel(out, i)
    todayTax.writeToParcel(out, i)
    lifetimePackagePrice.writeToParcel(out, i)

    // Each list is prefixed with its size so the reader can tell where the payments end and the
    // fees begin; for example, 3 payments and 1 fee write 3, then three entries, then 1, then one
    // entry.
    out.writeInt(payments.size)
    payments.forEach { payment -> payment.writeToParcel(out, i) }

    out.writeInt(fees.size)
    fees.forEach { fee -> fee.writeToParcel(out, i) }
  }

  class PackagePlanCreator : Parcelable.Creator<PackagePlan> {
    override fun createFromParcel(parcel: Parcel): PackagePlan {
      // The four prices are read in the order they were written, since each call consumes the next
      // price from the parcel.
      val todaySubtotal = Price.CREATOR.createFromParcel(parcel)
      val todayTotal = Price.CREATOR.createFromParcel(parcel)
      val todayTax = Price.CREATOR.createFromParcel(parcel)
      val lifetimePackagePrice = Price.CREATOR.createFromParcel(parcel)

      val numPayments = parcel.readInt()
      val payments = ArrayList<PackagePlanPayment>(numPayments)
      for(i in 0..numPayments-1) {
        payments.add(PackagePlanPayment.CREATOR.createFromParcel(parcel))
      }

      val numFees = parcel.readInt()
      val fees = ArrayList<PackagePlanPayment>(numFees)
      // Both loops use the payment creator because fees share the payment entry type; a count of 0
      // gives the empty range 0..-1.
      for(i in 0..numFees-1) {
        fees.add(PackagePlanPayment.CREATOR.createFromParcel(parcel))
      }

      return PackagePlan(todaySubtotal, todayTotal, todayTax, lifetimePackagePrice, payments, fees)
    }

    override fun newArray(i: Int): Array<PackagePlan?> {
      return arrayOfNulls(i)
    }
  }

  companion object {
    @JvmField val CREATOR = PackagePlanCreator()
  }
}
