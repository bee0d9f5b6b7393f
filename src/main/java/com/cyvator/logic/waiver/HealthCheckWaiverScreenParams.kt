/*
 * Carries a studio and a user profile to the health-check waiver screen inside a Parcel.
 * writeToParcel writes the studio with its own parcelling and then the profile as a Serializable.
 */
package com.cyvator.logic.waiver

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.studio.StudioDto

data class HealthCheckWaiverScreenParams(
        val studio: StudioDto,
        val profile: UserProfileDto
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        studio.writeToParcel(dest, flags)
        dest.writeSerializable(profile)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HealthCheckWaiverScreenParams> = object : Parcelable.Creator<HealthCheckWaiverScreenParams> {
            // Reads in the same order that writeToParcel writes, so the two must change together
            // or the fields will be read from the wrong bytes.
            override fun createFromParcel(source: Parcel) = HealthCheckWaiverScreenParams(
                StudioDto.CREATOR.createFromParcel(source), source.readSerializable() as UserProfileDto)
            override fun newArray(size: Int) = arrayOfNulls<HealthCheckWaiverScreenParams>(size)
        }
    }
}
