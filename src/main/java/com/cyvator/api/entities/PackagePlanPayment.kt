/*
 * Describes one scheduled charge or fee of a plan: its type, subtotal, tax, total, due date, two
 * flags, tax rate and optional name. writeToParcel writes these in declaration order, and
 * PackagePlanPaymentCreator reads them back in that order to rebuild the entry. Nested values
 * write and read themselves at the current parcel position, so their own layouts sit inline
 * between the fields around them.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.joda.time.LocalDate

data class PackagePlanPayment(@field:SerializedName("payment_type") val paymentType: PaymentType,
                              @field:SerializedName("subtotal") val subtotal: Price,
                              @field:SerializedName("tax") val tax: Price,
                              @field:SerializedName("total") val total: Price,
                              @field:SerializedName("due_date") val dueDate: LocalDate,
                              @field:SerializedName("is_due_today") val isDueToday: Boolean,
                              @field:SerializedName("tax_rate") val taxRate: Double,
                              @field:SerializedName("is_taxed") val isTaxed: Boolean,
                              @field:SerializedName("name") val name: String?) : Parcelable {
  override fun describeContents(): Int =  0

  override fun writeToParcel(out: Parcel, i: Int) {
    paymentType.writeToParcel(out, i)
    subtotal.writeToParcel(out, i)
    tax.writeToParcel(out, i)
    total.writeToParcel(out, i)
    // Parcel has no method for a Joda LocalDate, so the date is stored through Java serialization,
    // which relies on LocalDate being Serializable.
    out.writeSerializable(dueDate)
    // Flags go in as 1 or 0 and come back as true for any non-zero int.
    out.writeInt(if(isDueToday) 1 else 0)
    out.writeDouble(taxRate)
    out.writeInt(if(isTaxed) 1 else 0)
    out.writeString(name)
  }

  class PackagePlanPaymentCreator : Parcelable.Creator<PackagePlanPayment> {
    override fun createFromParcel(parcel: Parcel): PackagePlanPayment {
      val paymentType = PaymentType.CREATOR.createFromParcel(parcel)
      val subtotal = Price.CREATOR.createFromParcel(parcel)
      val tax = Price.CREATOR.createFromParcel(parcel)
      val total = Price.CREATOR.createFromParcel(parcel)
      // readSerializable returns a plain Serializable, so the value is cast back to LocalDate;
      // this holds because writeToParcel always stores a LocalDate at this position.
      val dueDate = parcel.readSerializable() as LocalDate
      val isDueToday = parcel.readInt() != 0
      val taxRate = parcel.readDouble()
      val isTaxed = parcel.readInt() != 0
      val name = parcel.readString()

      return PackagePlanPayment(paymentType, subtotal, tax, total, dueDate, isDueToday, taxRate,
          isTaxed, name)
    }

    override fun newArray(i: Int): Array<PackagePlanPayment?> {
      return arrayOfNulls(i)
    }
  }

  companion object {
    @JvmField val CREATOR = PackagePlanPaymentCreator()
  }
}
