/*
 * Wraps the optional list of challenges under the "challenges" key. It parcels the list behind a
 * presence flag, so a null list stays distinct from an empty one after a round trip.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Challenge
import com.google.gson.annotations.SerializedName

class GetChallengesResponse(@SerializedName("challenges") val challenges: List<Challenge>?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is either a single 0 for null, or a 1 followed by the size and each
        // challenge. An empty list therefore writes 1 then 0, while null writes only 0.
        if (challenges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(challenges.size)
            challenges.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetChallengesResponse) return false

        if (challenges != other.challenges) return false

        return true
    }

    override fun hashCode(): Int {
        return challenges?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetChallengesResponse(challenges=$challenges)"
    }

    companion object CREATOR : Parcelable.Creator<GetChallengesResponse> {
        override fun createFromParcel(parcel: Parcel): GetChallengesResponse {
            // The flag is read first, and only when it is non-zero are a size and that many
            // Challenge records read.
            val challenges = if(parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Challenge>(size)
                repeat(size){ list.add(Challenge.CREATOR.createFromParcel(parcel)) }
                list
            }
            return GetChallengesResponse(challenges)
        }

        override fun newArray(size: Int): Array<GetChallengesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
