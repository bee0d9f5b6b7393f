/*
 * Holds the per-day timing entries from the "timings" JSON key and carries them through a Parcel.
 * The list size is written first, followed by each DayTimings entry's own data. CREATOR reads the
 * size and rebuilds that many entries with DayTimings.CREATOR, in the same order they were
 * written.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OpeningHours(@SerializedName("timings") val timings: List<DayTimings>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(timings.size)
        for (timing in timings) {
            timing.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningHours> = object : Parcelable.Creator<OpeningHours> {

            override fun createFromParcel(parcel: Parcel): OpeningHours {
                val timingsSize = parcel.readInt()
                val timings = ArrayList<DayTimings>(timingsSize)
                // For a size of 0 the range 0..-1 is empty, so the result holds no timings.
                for (i in 0..(timingsSize - 1)) {
                    timings.add(DayTimings.CREATOR.createFromParcel(parcel))
                }
                return OpeningHours(timings)
            }

            override fun newArray(size: Int) =
                    arrayOfNulls<OpeningHours>(size)

        }
    }
}
