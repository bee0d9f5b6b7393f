package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import n9.c_2

/**
 * Challenge record with many nullable fields; parcel layout must match createFromParcel field for
 * field.
 */
data class Challenge(
    @c_2("challenge_type")
    val challengeType: String?,
    @c_2("id")
    val id: Int,
    @c_2("name")
    val name: String?,
    @c_2("description")
    val description: String?,
    @c_2("start_date")
    val startDate: String?,
    @c_2("end_date")
    val endDate: String?,
    @c_2("milestone_unit")
    val milestoneUnit: String?,
    @c_2("cta")
    val cta: String?,
    @c_2("learn_more_url")
    val learnMoreUrl: String?,
    @c_2("opted_in")
    val optedIn: Boolean?,
    @c_2("active")
    val active: Boolean?,
    @c_2("achieved")
    val achieved: Boolean?,
    @c_2("attendance_count")
    val attendanceCount: Int?,
    @c_2("hide_end_date")
    val hideEndDate: Boolean?,
    @c_2("challenge_milestone_default_image")
    val challengeMilestoneDefaultImage: String?,
    @c_2("flag_image")
    val flagImage: String?,
    @c_2("milestones")
    val milestones: List<ChallengeMilestone>?,
    @c_2("title")
    val title: String?,
    @c_2("action_url_text")
    val actionUrlText: String?,
    @c_2("action_url")
    val actionUrl: String?,
    @c_2("current_segment")
    val currentSegment: Int?,
    @c_2("total_segments")
    val totalSegments: Int?,
    @c_2("terms_url_text")
    val termsUrlText: String?,
    @c_2("terms_url")
    val termsUrl: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(challengeType)
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(milestoneUnit)
        dest.writeString(cta)
        dest.writeString(learnMoreUrl)
        // Nullable Booleans use two ints: a presence flag, then 1 or 0 for the value. So null
        // writes [0], true writes [1, 1], false writes [1, 0].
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
        // Milestones go as presence flag, count, then each item; for two milestones that is 1, 2,
        // then both items. An empty list writes 1, 0 and reads back as an empty list, not null.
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
        dest.writeString(termsUrl)
    }

    class ChallengeCreator : Parcelable.Creator<Challenge> {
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
