/*
 * Carries one video's catalogue fields across Android Parcels, field by field. Because a Parcel
 * stores no field names, writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order, and any added field must go into both at matching positions. BookmarkState is
 * not written as a tagged Parcelable; it is written and read inline through its own methods.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.entities.ParcelableDateTime

data class VideoDto(
    val id: String,
    val title: String,
    val thumbnail: String?,
    val instructor: String,
    val duration: Int,
    val description: String?,
    val date: ParcelableDateTime?,
    val intensity: String,
    val focus: String,
    val equipment: String,
    val bookmarkState: BookmarkState,
    val isAudio: Boolean,
    val isLive: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(thumbnail)
        dest.writeString(instructor)
        dest.writeInt(duration)
        dest.writeString(description)
        // writeParcelable stores the class name ahead of the date, so readParcelable needs a class
        // loader to rebuild it; a null date reads back as null.
        dest.writeParcelable(date, flags)
        dest.writeString(intensity)
        dest.writeString(focus)
        dest.writeString(equipment)
        // No presence marker comes before the bookmark state, so it must be non-null, and the
        // reader calls BookmarkState.CREATOR directly at this same position.
        bookmarkState.writeToParcel(dest, flags)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(if (isAudio) 1 else 0)
        dest.writeInt(if (isLive) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoDto> {
        override fun createFromParcel(parcel: Parcel): VideoDto {
            // Arguments follow the write order exactly; each !! throws if a string read back as
            // null for a non-nullable field.
            return VideoDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(VideoDto::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                BookmarkState.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoDto?> {
            return arrayOfNulls(size)
        }
    }
}
