package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import n9.c_2

data class InstructorDetail(
    @field:c_2("facebook_url")
    val facebookUrl: String?,
    @field:c_2("spotify_playlist_url")
    val spotifyPlaylistUrl: String?,
    @field:c_2("global_id")
    val globalId: String,
    @field:c_2("bio")
    val bio: String?,
    @field:c_2("description")
    val description: String?,
    @field:c_2("same_as")
    val sameAs: List<SameAsItem>?,
    @field:c_2("hero_url")
    val heroUrl: String?,
    @field:c_2("title")
    val title: String?,
    @field:c_2("schedule_entries")
    val scheduleEntries: List<ScheduleEntry>?,
    @field:c_2("spotify_handle")
    val spotifyHandle: String?,
    @field:c_2("twitter_handle")
    val twitterHandle: String?,
    @field:c_2("instagram_handle")
    val instagramHandle: String?,
    @field:c_2("quote")
    val quote: String?,
    @field:c_2("show_bio")
    val showBio: Boolean,
    @field:c_2("extra_description")
    val extraDescription: String?,
    @field:c_2("headshot_url")
    val headshotUrl: String?,
    @field:c_2("name")
    val name: String,
    @field:c_2("facebook_handle")
    val facebookHandle: String?,
    @field:c_2("id")
    val id: String,
    @field:c_2("seq")
    val seq: Int,
    @field:c_2("clubready_id")
    val clubreadyId: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Field order here is the wire format: the creator must read the same fields in the same
     * order, so add or move fields in both places together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(facebookUrl)
        dest.writeString(spotifyPlaylistUrl)
        dest.writeString(globalId)
        dest.writeString(bio)
        dest.writeString(description)
        // A nullable list is written as a 0 or 1 flag, then size and items, so null and empty stay
        // distinct (null writes 0; empty writes 1, 0).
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
        // Booleans go over as 1 or 0 ints; the creator treats any nonzero value as true.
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
        // Non-null fields are asserted with !!, so a parcel written with a null here fails at read
        // time.
        val globalId = source.readString()!!
        val bio = source.readString()
        val description = source.readString()

        var sameAsList: MutableList<SameAsItem>? = null
        // The flag is read first; only when nonzero is the size read, so both must be consumed
        // even for an empty list to keep later fields aligned.
        if (source.readInt() != 0) {
            sameAsList = mutableListOf()
            // The range end is evaluated once, so the size is read a single time before the items.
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
