/*
 * Combines overall cycling summary stats with an optional list of per-class stats, and supplies
 * that list to charts through ChartEntryItem. The parcel starts with the summary's four ints,
 * followed by a presence flag and, when the list exists, its size and then each item in list
 * order. createFromParcel reads in the same sequence, so any change to the summary or item layout
 * moves everything after it.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import chart.ChartEntry
import chart.ChartEntryItem
import com.google.gson.annotations.SerializedName

data class CyclingPerformanceStatsResponse(
    @SerializedName("summary_stats") private val summaryStats: CyclingSummaryStats,
    @SerializedName("class_stats") val classStats: List<CyclingClassStatsItem>?
) : ChartEntryItem, Parcelable {

    /**
     * A null classStats passes through as null rather than as an empty list.
     */
    override fun getItems(): List<ChartEntry>? = classStats

    // Parcelable.

    override fun writeToParcel(dest: Parcel, flags: Int) {
        summaryStats.writeToParcel(dest, flags)

        // Examples: null writes 0; an empty list writes 1 and 0; two items write 1, 2 and then
        // both items one after the other.
        if (classStats == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(classStats.size)
            classStats.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyclingPerformanceStatsResponse> =
            object : Parcelable.Creator<CyclingPerformanceStatsResponse> {
                override fun createFromParcel(source: Parcel): CyclingPerformanceStatsResponse {
                    val summaryStats = CyclingSummaryStats.CREATOR.createFromParcel(source)
                    // The flag is read only after the summary, because the summary was written
                    // first. For a non-null list, the size is used both as the ArrayList capacity
                    // and as the loop count.
                    val classStats = if (source.readInt() == 0) null else {
                        val classStatsSize = source.readInt()
                        ArrayList<CyclingClassStatsItem>(classStatsSize).apply {
                            repeat(classStatsSize) {
                                add(CyclingClassStatsItem.CREATOR.createFromParcel(source))
                            }
                        }
                    }

                    return CyclingPerformanceStatsResponse(summaryStats, classStats)
                }

                override fun newArray(size: Int): Array<CyclingPerformanceStatsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
