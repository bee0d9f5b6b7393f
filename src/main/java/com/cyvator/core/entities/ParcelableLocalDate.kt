/*
 * Wraps a Joda LocalDate so it can be sent through a Parcel as an ISO basic date string, which is
 * eight digits of year, month and day with no separators. It also formats the date with a pattern.
 * Only year, month and day are carried across.
 */
package com.cyvator.core.entities

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

class ParcelableLocalDate(val date: LocalDate) : Parcelable {
  /**
   * The string read must be one that writeToParcel wrote. A string in any other format makes
   * parseLocalDate throw instead of giving a date.
   */
  constructor(parcel: Parcel) : this(ISODateTimeFormat.basicDate().parseLocalDate(parcel.readString()))

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(ISODateTimeFormat.basicDate().print(date))
  }

  fun format(pattern: String): String = date.toString(pattern)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParcelableLocalDate) return false

    if (date != other.date) return false

    return true
  }

  override fun hashCode(): Int {
    return date.hashCode()
  }

  override fun toString(): String {
    return "ParcelableLocalDate(date=$date)"
  }

  companion object CREATOR : Parcelable.Creator<ParcelableLocalDate> {
    override fun createFromParcel(parcel: Parcel): ParcelableLocalDate {
      return ParcelableLocalDate(parcel)
    }

    override fun newArray(size: Int): Array<ParcelableLocalDate?> {
      return arrayOfNulls(size)
    }
  }
}
