/*
 * Wraps a single Goal for Gson and parcels it by handing both directions to Goal, so the parcel
 * holds exactly Goal's layout with no wrapper data. writeToParcel and GoalResponseParcelCreator
 * must keep delegating in step.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Goal
import com.google.gson.annotations.SerializedName

data class GoalResponse(
    @field:SerializedName("goal")
    val goal: Goal
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = goal.writeToParcel(dest, flags)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GoalResponse> = GoalResponseParcelCreator()
    }

}

class GoalResponseParcelCreator : Parcelable.Creator<GoalResponse> {
    override fun createFromParcel(source: Parcel) = GoalResponse(
        Goal.CREATOR.createFromParcel(source)
    )

    override fun newArray(size: Int): Array<GoalResponse?> = arrayOfNulls<GoalResponse>(size)
}
