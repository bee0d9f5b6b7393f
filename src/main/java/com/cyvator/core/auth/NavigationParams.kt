/*
 * Carries the sign-in flow's context between screens as a Parcelable. A Parcel has no field names,
 * so writeToParcel and CREATOR must handle the twelve fields in the same order and with matching
 * types.
 */
package com.cyvator.core.auth

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.studio.StudioDto

/**
 * What the sign-in flow was started for (a booking, a class, a studio switch...), so it can
 * return there afterwards.
 */
data class NavigationParams(
    val isBooking: Boolean = false,
    val studio: StudioDto? = null,
    val classId: String? = null,
    val isLogin: Boolean = false,
    val destination: AuthFlowDestination? = null,
    val hasSkipped: Boolean = false,
    val isClassDetail: Boolean = false,
    val studioId: String? = null,
    val studioName: String? = null,
    val screen: String? = null,
    val registrationForm: RegistrationFormDto? = null,
    val error: String? = null,
) : Parcelable {

    /**
     * Both null and an empty string count as no error.
     */
    fun hasError(): Boolean = !error.isNullOrEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 and read back as true when not zero.
        dest.writeInt(if (isBooking) 1 else 0)
        // Nested Parcelables are read with their own class's loader, and null values round-trip as
        // null.
        dest.writeParcelable(studio, flags)
        dest.writeString(classId)
        dest.writeInt(if (isLogin) 1 else 0)
        // The destination travels as its constant name. Null stays null, and an unknown name makes
        // valueOf throw while reading.
        dest.writeString(destination?.name)
        dest.writeInt(if (hasSkipped) 1 else 0)
        dest.writeInt(if (isClassDetail) 1 else 0)
        dest.writeString(studioId)
        dest.writeString(studioName)
        dest.writeString(screen)
        dest.writeParcelable(registrationForm, flags)
        dest.writeString(error)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationParams> = object : Parcelable.Creator<NavigationParams> {
            // Named arguments make the read order explicit; it mirrors writeToParcel line by line.
            override fun createFromParcel(source: Parcel): NavigationParams = NavigationParams(
                isBooking = source.readInt() != 0,
                studio = source.readParcelable(StudioDto::class.java.classLoader),
                classId = source.readString(),
                isLogin = source.readInt() != 0,
                destination = source.readString()?.let { AuthFlowDestination.valueOf(it) },
                hasSkipped = source.readInt() != 0,
                isClassDetail = source.readInt() != 0,
                studioId = source.readString(),
                studioName = source.readString(),
                screen = source.readString(),
                registrationForm = source.readParcelable(RegistrationFormDto::class.java.classLoader),
                error = source.readString()
            )

            override fun newArray(size: Int): Array<NavigationParams?> = arrayOfNulls(size)
        }
    }
}
