/*
 * Maps the JSON strings day, month and date to three constants and parcels each one as its
 * constant name, which is read back with valueOf.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class RecursionInterval : Parcelable {

  @SerializedName("day") DAY,
  @SerializedName("month") MONTH,
  @SerializedName("date") DATE;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  class RecursionIntervalCreator : Parcelable.Creator<RecursionInterval> {
    /**
     * valueOf throws IllegalArgumentException when the parcelled name matches no current constant.
     */
    override fun createFromParcel(parcel: Parcel) = RecursionInterval.valueOf(parcel.readString())

    override fun newArray(size: Int): Array<RecursionInterval?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<RecursionInterval> = RecursionIntervalCreator()
  }
}
