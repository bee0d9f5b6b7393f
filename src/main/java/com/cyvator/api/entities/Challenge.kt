/*
 * Models a challenge record and its milestones, deserialized from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and ChallengeCreator.createFromParcel go
 * through the same 24 fields in constructor order. Any field that is added, removed or reordered
 * must change in both places at once, or every later read shifts. Strings are written directly
 * because Parcel strings can hold null, while each nullable Int, each nullable Boolean and the
 * milestone list get a leading 0/1 presence flag.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Challenge(
    @SerializedName("challenge_type")
    val challengeType: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("milestone_unit")
    val milestoneUnit: String?,
    @SerializedName("cta")
    val cta: String?,
    @SerializedName("learn_more_url")
    val learnMoreUrl: String?,
    @SerializedName("opted_in")
    val optedIn: Boolean?,
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("achieved")
    val achieved: Boolean?,
    @SerializedName("attendance_count")
    val attendanceCount: Int?,
    @SerializedName("hide_end_date")
    val hideEndDate: Boolean?,
    @SerializedName("challenge_milestone_default_image")
    val challengeMilestoneDefaultImage: String?,
    @SerializedName("flag_image")
    val flagImage: String?,
    @SerializedName("milestones")
    val milestones: List<ChallengeMilestone>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("action_url_text")
    val actionUrlText: String?,
    @SerializedName("action_url")
    val actionUrl: String?,
    @SerializedName("current_segment")
    val currentSegment: Int?,
    @SerializedName("total_segments")
    val totalSegments: Int?,
    @SerializedName("terms_url_text")
    val termsUrlText: String?,
    @SerializedName("terms_url")
    val termsUrl: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(challengeType)
        // id is a non-null Int, so it is written on its own with no flag.
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(milestoneUnit)
        dest.writeString(cta)
        dest.writeString(learnMoreUrl)
        // A nullable Boolean takes two ints: flag 0 for null, or flag 1 followed by 1 for true or
        // 0 for false. For example, optedIn = false writes 1, 0 and reads back as false, not null.
        if (optedIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (optedIn) 1 else 0)
        }
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (active) 1 else 0)
        }
        if (achieved == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (achieved) 1 else 0)
        }
        if (attendanceCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attendanceCount)
        }
        if (hideEndDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hideEndDate) 1 else 0)
        }
        dest.writeString(challengeMilestoneDefaultImage)
        dest.writeString(flagImage)
        // The list is written as flag, size, then each milestone's own parcel data. An empty list
        // writes 1, 0 and reads back as an empty list, not null.
        if (milestones == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(milestones.size)
            milestones.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(title)
        dest.writeString(actionUrlText)
        dest.writeString(actionUrl)
        // currentSegment and totalSegments use the same flag-then-value form as attendanceCount,
        // so a present 0 stays distinct from null.
        if (currentSegment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentSegment)
        }
        if (totalSegments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalSegments)
        }
        dest.writeString(termsUrlText)
        // termsUrl is the last field written, and it pairs with the final readString in
        // createFromParcel.
        dest.writeString(termsUrl)
    }

    class ChallengeCreator : Parcelable.Creator<Challenge> {
        /**
         * Kotlin evaluates constructor arguments from left to right. Each flagged argument
         * therefore reads its flag first and reads the value only when the flag is nonzero, which
         * matches the write order.
         */
        override fun createFromParcel(parcel: Parcel) = Challenge(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else mutableListOf<ChallengeMilestone>().also { milestones ->
                repeat(times = parcel.readInt()) {
                    // repeat runs size times, and each ChallengeMilestone.CREATOR call must read
                    // exactly what that milestone's writeToParcel wrote. A size of 0 leaves the
                    // list empty.
                    milestones += ChallengeMilestone.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Challenge>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Challenge> = ChallengeCreator()
    }
}
