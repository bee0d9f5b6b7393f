package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import n9.c_2

/**
 * The c_2 value "settings_buy_memberships" differs from the constant name BUY_MEMBERSHIPS, and
 * only the constant name is parcelled.
 */
enum class PromoDeepLink : Parcelable {

  @c_2("me") ME,
  @c_2("classes") CLASSES,
  @c_2("schedule") SCHEDULE,
  @c_2("activity") ACTIVITY,
  @c_2("go") GO,
  @c_2("settings_buy_memberships") BUY_MEMBERSHIPS;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  class PromoDeepLinkCreator : Parcelable.Creator<PromoDeepLink> {
    /**
     * Reads one string that must exactly equal a constant name; otherwise valueOf throws.
     */
    override fun createFromParcel(parcel: Parcel) = PromoDeepLink.valueOf(parcel.readString())

    override fun newArray(size: Int): Array<PromoDeepLink?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PromoDeepLink> = PromoDeepLinkCreator()
  }
}
