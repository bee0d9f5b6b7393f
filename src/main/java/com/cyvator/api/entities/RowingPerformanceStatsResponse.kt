/*
 * Bundles optional rowing summary stats with an optional list of per-class stats, and offers the
 * list as chart entries through ChartEntryItem. Each nullable part is parcelled behind a presence
 * flag. The creator reads the flags and contents in the same order they were written.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import stats.ChartEntryItem
import stats.StatsItem
import com.google.gson.annotations.SerializedName

data class RowingPerformanceStatsResponse(
    @SerializedName("summary_stats") val summaryStats: RowingSummaryStats?,
    @SerializedName("class_stats") val classStats: List<RowingClassStatsItem>?
) : ChartEntryItem, Parcelable {

    val summaryDistance
        get() = summaryStats?.distance ?: 0

    /**
     * The list of rowing items is returned as StatsItem entries; null stays null.
     */
    override fun getEntries(): List<StatsItem>? = classStats

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (summaryStats == null) out.writeInt(0) else {
            out.writeInt(1)
            summaryStats.writeToParcel(out, flags)
        }
        if (classStats == null) out.writeInt(0) else {
            out.writeInt(1)
            // Size follows the presence flag, so an empty list writes 1 then 0 and reads back as
            // an empty list, not null.
            out.writeInt(classStats.size)
            for (classStat in classStats) {
                classStat.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RowingPerformanceStatsResponse> =
            RowingPerformanceStatsResponseCreator()
    }

    class RowingPerformanceStatsResponseCreator :
        Parcelable.Creator<RowingPerformanceStatsResponse> {
        override fun createFromParcel(parcel: Parcel): RowingPerformanceStatsResponse {
            val summaryStatsPresent = parcel.readInt() != 0
            val summaryStats = if (summaryStatsPresent)
                RowingSummaryStats.CREATOR.createFromParcel(parcel) else null
            val classStatsPresent = parcel.readInt() != 0
            val classStats = if (classStatsPresent) {
                val size = parcel.readInt()
                val classStatsItems = ArrayList<RowingClassStatsItem>(size)
                for (i in 0 until size) {
                    // Each item is read inline with RowingClassStatsItem's creator, matching the
                    // direct writeToParcel call above.
                    classStatsItems.add(RowingClassStatsItem.CREATOR.createFromParcel(parcel))
                }
                classStatsItems
            } else null
            return RowingPerformanceStatsResponse(summaryStats, classStats)
        }

        override fun newArray(size: Int): Array<RowingPerformanceStatsResponse?> = arrayOfNulls(size)
    }
}
