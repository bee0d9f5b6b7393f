/*
 * Makes one credit entry of a package passable through a Parcel. writeToParcel writes the count,
 * the name, the nested credit type and the id in that order, and the creator reads the same four
 * back in the same order to build a new instance.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageCreditType(@field:SerializedName("count") val count: Int,
                             @field:SerializedName("name") val name: String,
                             @field:SerializedName("credit_type") val creditType: CreditType,
                             @field:SerializedName("id") val id: String?) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, i: Int) {
    out.writeInt(count)
    out.writeString(name)
    creditType.writeToParcel(out, i)
    out.writeString(id)
  }

  class PackageCreditTypeCreator : Parcelable.Creator<PackageCreditType> {
    override fun createFromParcel(parcel: Parcel): PackageCreditType {
      val count = parcel.readInt()
      val name = parcel.readString()
      // The credit type reads its own fields from the current position, between the name and the
      // id.
      val creditType = CreditType.CREATOR.createFromParcel(parcel)
      val id = parcel.readString()

      return PackageCreditType(count, name, creditType, id)
    }

    override fun newArray(i: Int): Array<PackageCreditType?> {
      return arrayOfNulls(i)
    }
  }

  companion object {
    @JvmField val CREATOR = PackageCreditTypeCreator()
  }
}
