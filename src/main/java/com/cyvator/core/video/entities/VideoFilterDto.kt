/*
 * Holds one filter group, with an id, a title and its selectable values, and moves it through a
 * Parcel. The values list is written as a count followed by each value's fields inline, and
 * createFromParcel reads that count back to know how many VideoFilterValueDto records to pull out
 * in sequence.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable

data class VideoFilterDto(
    val id: String,
    val title: String,
    val values: List<VideoFilterValueDto>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // The count must come before the values so the reader knows where the list ends; an empty
        // list writes just 0 and reads back as an empty list.
        dest.writeInt(values.size)
        values.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoFilterDto> {
        override fun createFromParcel(parcel: Parcel): VideoFilterDto {
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val valuesSize = parcel.readInt()
            val values = ArrayList<VideoFilterValueDto>(valuesSize)
            for (i in 0 until valuesSize) {
                values.add(VideoFilterValueDto.createFromParcel(parcel))
            }
            return VideoFilterDto(id, title, values)
        }

        override fun newArray(size: Int): Array<VideoFilterDto?> {
            return arrayOfNulls(size)
        }
    }
}
