/*
 * Holds a shorter instructor summary than InstructorDetail and parcels it with the same scheme.
 * writeToParcel and InstructorsItemParcelCreator share one fixed field order, the nullable same_as
 * list gets a 0/1 presence flag plus a size, and showBio travels as an int. The class also offers
 * the headshot URL rewritten to the https scheme.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstructorsItem(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("same_as")
    val sameAs: List<SameAsItem>?,
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("clubready_id")
    val clubreadyId: String?,
    @field:SerializedName("show_bio")
    val showBio: Boolean,
    @field:SerializedName("hero_url")
    val heroUrl: String?,
    @field:SerializedName("headshot_url")
    val headshot: String?,
    @field:SerializedName("title")
    val title: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        // Null writes a single 0. Otherwise the layout is 1, the size and each SameAsItem, so an
        // empty list comes back empty rather than null.
        if (sameAs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sameAs.size)
            sameAs.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(id)
        dest.writeString(clubreadyId)
        // The creator reads this back as true for any non-zero int, so it must stay between
        // clubreadyId and heroUrl on both sides.
        dest.writeInt(if (showBio) { 1 } else { 0 })
        dest.writeString(heroUrl)
        dest.writeString(headshot)
        dest.writeString(title)
    }

    fun getSecureHeadshotUrl() = headshot?.replace("http:", "https:")

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InstructorsItem> = InstructorsItemParcelCreator()
    }

}

class InstructorsItemParcelCreator : Parcelable.Creator<InstructorsItem> {
    override fun createFromParcel(source: Parcel): InstructorsItem {
        // Only name is a non-null property here, so it is the one read with !!, and it throws if
        // that slot holds null. The nullable id and clubreadyId are passed on as read.
        val name = source.readString()!!
        val description = source.readString()

        var sameAs: MutableList<SameAsItem>? = null
        if (source.readInt() != 0) {
            sameAs = mutableListOf()
            // The readInt in the range runs once and yields the size written after the presence
            // flag.
            for (i in 0 until source.readInt()) {
                sameAs.add(SameAsItem.CREATOR.createFromParcel(source))
            }
        }

        val id = source.readString()
        val clubreadyId = source.readString()
        val showBio = source.readInt() != 0
        val heroUrl = source.readString()
        val headshot = source.readString()
        val title = source.readString()

        return InstructorsItem(
            name, description, sameAs, id, clubreadyId, showBio, heroUrl, headshot, title)
    }

    override fun newArray(size: Int): Array<InstructorsItem?> = arrayOfNulls<InstructorsItem>(size)
}
