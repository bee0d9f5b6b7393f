/*
 * Describes a playlist by its id, title, thumbnail and video count, together with an optional
 * VideoDto and a nullable playlistType, and serializes it to a Parcel. The write and read sides
 * must keep the same field order. The nested video is written inline behind a presence flag rather
 * than as a tagged Parcelable.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable

data class VideosPlaylistDto(
    val id: String,
    val title: String,
    val thumbnail: String?,
    val videosCount: Int,
    val video: VideoDto?,
    val playlistType: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(thumbnail)
        dest.writeInt(videosCount)
        // A 0 or 1 flag precedes the video because VideoDto writes no null marker of its own;
        // createFromParcel reads this flag and calls VideoDto.createFromParcel only when it is
        // non-zero.
        if (video == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            video.writeToParcel(dest, flags)
        }
        // playlistType is nullable, so a null written here reads back as null and is passed
        // explicitly, not replaced by the constructor default.
        dest.writeString(playlistType)
    }

    companion object CREATOR : Parcelable.Creator<VideosPlaylistDto> {
        override fun createFromParcel(parcel: Parcel): VideosPlaylistDto {
            return VideosPlaylistDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    VideoDto.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideosPlaylistDto?> {
            return arrayOfNulls(size)
        }
    }
}
