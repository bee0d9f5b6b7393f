/*
 * Wraps the per-class stats and the summary stats of a heart-rate response; the per-class list
 * also serves as the chart entries. Both parts are optional, so each is written behind a presence
 * flag. The nested objects are written inline with their own writeToParcel and read back through
 * their CREATORs in the same order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import chart.ChartEntry
import chart.ChartEntryItem

data class HeartRateStatsResponse(

    @SerializedName("class_stats") val classStats: List<HeartRateClassStats>?,
    @SerializedName("summary_stats") val summaryStats: HeartRateSummaryStats?) : ChartEntryItem, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The list is returned unchanged, because a List of HeartRateClassStats is also a List of
     * ChartEntry; a null list stays null.
     */
    override fun getChartEntries(): List<ChartEntry>? = classStats

    override fun writeToParcel(out: Parcel, flags: Int) {

        // A flag of 0 marks a null list, and 1 is followed by the count and then each stats block,
        // so an empty list comes back as empty, not null.
        if (classStats == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(classStats.size)
            for (classStat in classStats) {
                classStat.writeToParcel(out, flags)
            }
        }

        if (summaryStats == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            summaryStats.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HeartRateStatsResponse> =
                object : Parcelable.Creator<HeartRateStatsResponse> {

            override fun createFromParcel(parcel: Parcel): HeartRateStatsResponse {
                var classStats: MutableList<HeartRateClassStats>? = null

                if (parcel.readInt() != 0) {
                    classStats = mutableListOf()
                    // The count is read once when the range is built, and each pass decodes one
                    // whole nested block, including its schedule entry, before the next begins.
                    for (classStat in 0 until parcel.readInt()) {
                        classStats.add(HeartRateClassStats.CREATOR.createFromParcel(parcel))
                    }
                }

                var summaryStats: HeartRateSummaryStats? = null

                if (parcel.readInt() != 0) {
                    summaryStats = HeartRateSummaryStats.CREATOR.createFromParcel(parcel)
                }

                return HeartRateStatsResponse(classStats, summaryStats)
            }

            override fun newArray(size: Int): Array<HeartRateStatsResponse?> = arrayOfNulls(size)
        }
    }
}
