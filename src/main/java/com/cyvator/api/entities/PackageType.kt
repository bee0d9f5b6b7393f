package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The parcel carries the Kotlin constant name, not the SerializedName value, so renaming a constant breaks
 * reading parcels written before the rename.
 */
enum class PackageType : Parcelable {
  @SerializedName("package") PACKAGE,
  @SerializedName("membership") MEMBERSHIP;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  class PackageTypeCreator : Parcelable.Creator<PackageType> {
    /**
     * valueOf throws IllegalArgumentException on an unknown name, and a null string cannot be
     * passed to its non-null parameter.
     */
    override fun createFromParcel(parcel: Parcel) = PackageType.valueOf(parcel.readString())

    override fun newArray(size: Int): Array<PackageType?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PackageType> = PackageTypeCreator()
  }
}
