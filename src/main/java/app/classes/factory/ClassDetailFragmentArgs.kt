/*
 * Navigation arguments for the class detail screen, rebuilt from a Bundle by fromBundle.
 * classDetails is required as a key, though its value may be null. scheduleId defaults to null and
 * shouldOpenSpotSelection defaults to false when their keys are absent.
 */
package app.classes.factory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.classes.entities.ClassDetailDto
import java.io.Serializable

data class ClassDetailFragmentArgs(
  val classDetails: ClassDetailDto?, val scheduleId: String?,
  val shouldOpenSpotSelection: Boolean
) : NavArgs {
  companion object {
    @JvmStatic

    fun fromBundle(bundle: Bundle): ClassDetailFragmentArgs {
      // The bundle's class loader is set to this class's loader so that a Parcelable or
      // Serializable ClassDetailDto can be unmarshalled.
      bundle.classLoader = ClassDetailFragmentArgs::class.java.classLoader
      val __classDetails : ClassDetailDto?
      if (bundle.containsKey("classDetails")) {
        // The check runs at runtime: a DTO type that is neither Parcelable nor Serializable makes
        // this throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ClassDetailDto::class.java) ||
            Serializable::class.java.isAssignableFrom(ClassDetailDto::class.java)) {
          __classDetails = bundle.get("classDetails") as ClassDetailDto?
        } else {
          throw UnsupportedOperationException(ClassDetailDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key throws here, while a key present with a null value yields null
        // classDetails.
        throw IllegalArgumentException("Required argument \"classDetails\" is missing and does not have an android:defaultValue")
      }
      val __scheduleId : String?
      if (bundle.containsKey("scheduleId")) {
        __scheduleId = bundle.getString("scheduleId")
      } else {
        __scheduleId = null
      }
      val __shouldOpenSpotSelection : Boolean
      if (bundle.containsKey("shouldOpenSpotSelection")) {
        __shouldOpenSpotSelection = bundle.getBoolean("shouldOpenSpotSelection")
      } else {
        __shouldOpenSpotSelection = false
      }
      return ClassDetailFragmentArgs(__classDetails, __scheduleId, __shouldOpenSpotSelection)
    }
  }
}
