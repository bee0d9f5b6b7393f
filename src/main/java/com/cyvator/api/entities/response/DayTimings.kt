/*
 * Holds one day's name and its list of opening-hour ranges, where each range is a list of strings.
 * formatHours turns these ranges into display text through HourRangeFormatter.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DayTimings(@SerializedName("day") val day: String,
                 @SerializedName("hours") val hours: List<List<String>> ) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        // Ranges are written as a count followed by one string list per range; createFromParcel
        // reads the count and then calls createStringArrayList that many times.
        parcel.writeInt(hours.size)
        hours.forEach { parcel.writeStringList(it) }
    }

    /**
     * Each range is formatted by HourRangeFormatter, and the results are joined with two tab
     * characters. Two ranges give two formatted pieces separated by two tabs, and an empty hours
     * list gives an empty string.
     */
    fun formatHours() : String {
        return hours.joinToString(separator = "\t\t", transform = HourRangeFormatter)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayTimings) return false

        if (day != other.day) return false
        if (hours != other.hours) return false

        return true
    }

    override fun hashCode(): Int {
        var result = day.hashCode()
        result = 31 * result + hours.hashCode()
        return result
    }

    override fun toString(): String {
        return "DayTimings(day=$day, hours=$hours)"
    }

    companion object CREATOR : Parcelable.Creator<DayTimings> {
        override fun createFromParcel(parcel: Parcel): DayTimings {
            val day = parcel.readString()
            val size = parcel.readInt()
            val hours = ArrayList<List<String>>(size)
            repeat(size) { hours.add(parcel.createStringArrayList()) }
            return DayTimings(day,hours)
        }

        override fun newArray(size: Int): Array<DayTimings?> {
            return arrayOfNulls(size)
        }
    }
}
