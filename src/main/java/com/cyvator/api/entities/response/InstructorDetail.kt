/*
 * Holds an instructor's profile from JSON and copies it through a Parcel. writeToParcel and
 * InstructorDetailParcelCreator form one format in which every field is written and read in the
 * same fixed order, so adding, removing or reordering a field on one side shifts every later read.
 * Nullable lists carry a presence flag, nullable strings go through Parcel's own string writes,
 * and the Boolean travels as an int.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstructorDetail(
    @field:SerializedName("facebook_url")
    val facebookUrl: String?,
    @field:SerializedName("spotify_playlist_url")
    val spotifyPlaylistUrl: String?,
    @field:SerializedName("global_id")
    val globalId: String,
    @field:SerializedName("bio")
    val bio: String?,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("same_as")
    val sameAs: List<SameAsItem>?,
    @field:SerializedName("hero_url")
    val heroUrl: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("schedule_entries")
    val scheduleEntries: List<ScheduleEntry>?,
    @field:SerializedName("spotify_handle")
    val spotifyHandle: String?,
    @field:SerializedName("twitter_handle")
    val twitterHandle: String?,
    @field:SerializedName("instagram_handle")
    val instagramHandle: String?,
    @field:SerializedName("quote")
    val quote: String?,
    @field:SerializedName("show_bio")
    val showBio: Boolean,
    @field:SerializedName("extra_description")
    val extraDescription: String?,
    @field:SerializedName("headshot_url")
    val headshotUrl: String?,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("facebook_handle")
    val facebookHandle: String?,
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("seq")
    val seq: Int,
    @field:SerializedName("clubready_id")
    val clubreadyId: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(facebookUrl)
        dest.writeString(spotifyPlaylistUrl)
        dest.writeString(globalId)
        dest.writeString(bio)
        dest.writeString(description)
        // The nullable list layout is flag 0 for null, or else flag 1, the size, then each item.
        // For example, two items write 1, 2, item one, item two, while an empty list writes 1, 0
        // and so reads back as empty rather than null.
        if (sameAs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sameAs.size)
            sameAs.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(heroUrl)
        dest.writeString(title)
        if (scheduleEntries == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scheduleEntries.size)
            scheduleEntries.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(spotifyHandle)
        dest.writeString(twitterHandle)
        dest.writeString(instagramHandle)
        dest.writeString(quote)
        // true is stored as 1 and false as 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (showBio) { 1 } else { 0})
        dest.writeString(extraDescription)
        dest.writeString(headshotUrl)
        dest.writeString(name)
        dest.writeString(facebookHandle)
        dest.writeString(id)
        dest.writeInt(seq)
        dest.writeString(clubreadyId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InstructorDetail> = InstructorDetailParcelCreator()
    }

}

class InstructorDetailParcelCreator : Parcelable.Creator<InstructorDetail> {
    override fun createFromParcel(source: Parcel): InstructorDetail {
        val facebookUrl = source.readString()
        val spotifyPlaylistUrl = source.readString()
        // The !! matches the non-null constructor parameter. It throws if this slot holds null,
        // which means the read order no longer matches the write order or the parcel was not
        // written by this class.
        val globalId = source.readString()!!
        val bio = source.readString()
        val description = source.readString()

        var sameAsList: MutableList<SameAsItem>? = null
        // The flag separates null from empty. The inner readInt inside the range is evaluated
        // once, giving the item count written right after the flag.
        if (source.readInt() != 0) {
            sameAsList = mutableListOf()
            for (i in 0 until source.readInt()) {
                sameAsList.add(SameAsItem.CREATOR.createFromParcel(source))
            }
        }

        val heroUrl = source.readString()
        val title = source.readString()

        var scheduleEntries: MutableList<ScheduleEntry>? = null
        if (source.readInt() != 0) {
            scheduleEntries = mutableListOf()
            for (i in 0 until source.readInt()) {
                scheduleEntries.add(ScheduleEntry.CREATOR.createFromParcel(source))
            }
        }

        val spotifyHandle = source.readString()
        val twitterHandle = source.readString()
        val instagramHandle = source.readString()
        val quote = source.readString()
        val showBio = source.readInt() != 0
        val extraDescription = source.readString()
        val headshotUrl = source.readString()
        val name = source.readString()!!
        val facebookHandle = source.readString()
        val id = source.readString()!!
        val seq = source.readInt()
        // clubreadyId is read last, matching the final write, so the parcel position ends just
        // after this object's data for whatever is read next.
        val clubreadyId = source.readString()!!

        return InstructorDetail(
            facebookUrl, spotifyPlaylistUrl, globalId, bio, description, sameAsList, heroUrl, title,
            scheduleEntries, spotifyHandle, twitterHandle, instagramHandle, quote, showBio,
            extraDescription, headshotUrl, name, facebookHandle, id, seq, clubreadyId
        )
    }

    override fun newArray(size: Int): Array<InstructorDetail?>
            = arrayOfNulls<InstructorDetail>(size)
}
