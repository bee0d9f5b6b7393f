/*
 * Holds one challenge milestone whose fields Gson fills from the JSON keys named in the
 * annotations, and lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order: title, description, goal,
 * completedWithinDays, prize, prizeImage, unAchievedMilestoneImage, completedWithinMonths. Each
 * nullable Int goes into the parcel as a presence flag, 0 for null and 1 otherwise, followed by
 * the value only when it is present.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChallengeMilestone(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("goal") val goal: Int?,
    @SerializedName("completed_within_days") val completedWithinDays: Int?,
    @SerializedName("prize") val prize: String?,
    @SerializedName("prize_image") val prizeImage: String?,
    @SerializedName("unachieved_milestone_image") val unAchievedMilestoneImage: String?,
    @SerializedName("completed_within_months") val completedWithinMonths: Int?
) : Parcelable {

    // Parcelable.

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(description)

        // For example, goal = 5 writes the ints 1 and 5, while a null goal writes only 0, so this
        // field takes either one or two ints in the parcel.
        goal.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }

        completedWithinDays.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }

        writeString(prize)
        writeString(prizeImage)
        writeString(unAchievedMilestoneImage)

        completedWithinMonths.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeMilestone> = object : Parcelable.Creator<ChallengeMilestone> {
            override fun createFromParcel(source: Parcel) = ChallengeMilestone(
                title = source.readString(),
                description = source.readString(),
                goal = when (source.readInt()) {
                    // A 0 flag reads nothing more, which keeps the next read aligned with
                    // completedWithinDays. Any nonzero flag counts as present, and the following
                    // int is taken as the value.
                    0 -> null
                    else -> source.readInt()
                },
                completedWithinDays = when (source.readInt()) {
                    // This follows the same flag-then-value rule as goal and must stay in the same
                    // position as the write in writeToParcel.
                    0 -> null
                    else -> source.readInt()
                },
                prize = source.readString(),
                prizeImage = source.readString(),
                unAchievedMilestoneImage = source.readString(),
                completedWithinMonths = when (source.readInt()) {
                    // completedWithinMonths is the last field written, so this read must come
                    // after the three string reads for prize, prizeImage and
                    // unAchievedMilestoneImage.
                    0 -> null
                    else -> source.readInt()
                }
            )
            override fun newArray(size: Int): Array<ChallengeMilestone?> = arrayOfNulls(size)
        }
    }
}
