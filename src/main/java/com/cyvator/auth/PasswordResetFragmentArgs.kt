/*
 * Rebuilds the password reset screen's arguments from the Bundle that DisplayPasswordReset writes,
 * reading the user_email and studio keys. fromBundle needs both keys present with non-null values.
 * A missing key or a null value throws IllegalArgumentException, and a StudioDto that is neither
 * Parcelable nor Serializable throws UnsupportedOperationException.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import com.cyvator.core.studio.StudioDto
import java.io.Serializable
import androidx.navigation.NavArgs

data class PasswordResetFragmentArgs(val userEmail: String, val studio: StudioDto) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordResetFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel app classes such
            // as StudioDto.
            bundle.classLoader = PasswordResetFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("user_email")) {
                throw IllegalArgumentException("Required argument \"user_email\" is missing and does not have an android:defaultValue")
            }
            val userEmailArg = bundle.getString("user_email") ?:
                throw IllegalArgumentException("Argument \"user_email\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("studio")) {
                throw IllegalArgumentException("Required argument \"studio\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(StudioDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                throw UnsupportedOperationException(
                    "${StudioDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get returns whatever object was stored, whether Parcelable or Serializable.
            // The cast to a nullable StudioDto then lets a stored null reach the elvis branch.
            val studioArg = bundle.get("studio") as StudioDto? ?:
                throw IllegalArgumentException("Argument \"studio\" is marked as non-null but was passed a null value.")
            return PasswordResetFragmentArgs(userEmailArg, studioArg)
        }
    }
}
