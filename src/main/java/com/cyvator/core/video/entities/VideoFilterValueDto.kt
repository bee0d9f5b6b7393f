/*
 * Represents one choice inside a filter group, linked to that group through parentId and carrying
 * a selected flag, and flattens it into a Parcel as two strings followed by an int.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable

data class VideoFilterValueDto(
    val parentId: String,
    val title: String,
    val isSelected: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parentId)
        dest.writeString(title)
        // Written as 1 or 0; createFromParcel treats any non-zero int as selected.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoFilterValueDto> {
        override fun createFromParcel(parcel: Parcel): VideoFilterValueDto {
            return VideoFilterValueDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoFilterValueDto?> {
            return arrayOfNulls(size)
        }
    }
}
