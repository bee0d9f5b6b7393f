/*
 * Carries a user profile and an optional list of notification settings parsed from JSON, and
 * flattens both into a Parcel. writeToParcel and the creator must mirror each other step for step:
 * the profile first, then a presence flag, then a count and each setting in order.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.NotificationSetting
import com.cyvator.api.entities.UserProfile
import com.google.gson.annotations.SerializedName

data class UserProfileResponse(
  @field:SerializedName("user_profile") val userProfile: UserProfile,
  @field:SerializedName("notification_settings") val notificationSettings: List<NotificationSetting>?
  ) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    userProfile.writeToParcel(out, flags)
    // A 0/1 flag keeps null apart from an empty list. For example, null writes only 0, while an
    // empty list writes 1 and then a count of 0.
    if (notificationSettings == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(notificationSettings!!.size)
      for (setting in notificationSettings!!) {
        setting.writeToParcel(out, flags)
      }
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<UserProfileResponse> = UserProfileResponseCreator()
  }

  class UserProfileResponseCreator : Parcelable.Creator<UserProfileResponse> {

    override fun createFromParcel(parcel: Parcel): UserProfileResponse {
      val userProfile = UserProfile.CREATOR.createFromParcel(parcel)
      var notificationSettings: MutableList<NotificationSetting>? = null
      // Any nonzero flag means a list follows. For example, flag 1 with count 2 reads two settings
      // in order, and flag 0 leaves the list null.
      if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        notificationSettings = ArrayList(size)
        for (i in 0 until size) {
          notificationSettings.add(NotificationSetting.CREATOR.createFromParcel(parcel))
        }
      }

      return UserProfileResponse(userProfile, notificationSettings)
    }

    override fun newArray(size: Int) = arrayOfNulls<UserProfileResponse>(size)
  }
}
