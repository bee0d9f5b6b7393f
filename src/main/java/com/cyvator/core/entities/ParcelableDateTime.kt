/*
 * Wraps a Joda DateTime so it can be sent through a Parcel as its epoch milliseconds, and formats
 * it with a pattern. Only the instant is written. The DateTime(long) constructor rebuilds it in
 * the default zone with ISO chronology, so a copy read back may not equal() the original, because
 * DateTime equality also compares chronology.
 */
package com.cyvator.core.entities

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

class ParcelableDateTime(val date: DateTime) : Parcelable {
  constructor(parcel: Parcel) : this(DateTime(parcel.readLong()))

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(date.millis)
  }

  fun format(pattern: String): String = date.toString(pattern)

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParcelableDateTime) return false

    if (date != other.date) return false

    return true
  }

  override fun hashCode(): Int {
    return date.hashCode()
  }

  override fun toString(): String {
    return "ParcelableDateTime(date=$date)"
  }

  companion object CREATOR : Parcelable.Creator<ParcelableDateTime> {
    override fun createFromParcel(parcel: Parcel): ParcelableDateTime {
      return ParcelableDateTime(parcel)
    }

    override fun newArray(size: Int): Array<ParcelableDateTime?> {
      return arrayOfNulls(size)
    }
  }
}
