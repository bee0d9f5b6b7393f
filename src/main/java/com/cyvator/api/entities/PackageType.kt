package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import n9.c_2

/**
 * The parcel carries the Kotlin constant name, not the c_2 value, so renaming a constant breaks
 * reading parcels written before the rename.
 */
enum class PackageType : Parcelable {
  @c_2("package") PACKAGE,
  @c_2("membership") MEMBERSHIP;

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
