/*
 * Wraps the complete set of filter groups so the whole tree travels through a single Parcel: first
 * a count, then each VideoFilterDto in turn, and each of those writes its own count followed by
 * its values.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable

data class VideoFilters(
    val filters: List<VideoFilterDto>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(filters.size)
        filters.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoFilters> {
        override fun createFromParcel(parcel: Parcel): VideoFilters {
            val filterSize = parcel.readInt()
            // The count that was read presizes the list and limits the loop; a count of 0 yields
            // an empty list.
            val filters = ArrayList<VideoFilterDto>(filterSize)
            for (i in 0 until filterSize) {
                filters.add(VideoFilterDto.createFromParcel(parcel))
            }
            return VideoFilters(filters)
        }

        override fun newArray(size: Int): Array<VideoFilters?> {
            return arrayOfNulls(size)
        }
    }
}
