package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Parcelled by constant name; the SerializedName strings are only for mapping, so "installment" never reaches
 * the parcel.
 */
enum class PaymentType : Parcelable {

  @SerializedName("installment") INSTALLMENT,
  @SerializedName("fee") FEE;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  class PaymentTypeCreator : Parcelable.Creator<PaymentType> {
    /**
     * An unknown or null name fails here instead of giving a default type.
     */
    override fun createFromParcel(parcel: Parcel) = PaymentType.valueOf(parcel.readString())

    override fun newArray(size: Int): Array<PaymentType?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PaymentType> = PaymentTypeCreator()
  }
}
