/*
 * Rebuilds the instructor detail screen's arguments from a Bundle. The two ids are required and
 * non-null, while selectedDate and selectedTab fall back to defaults when their keys are absent.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class InstructorDetailFragmentArgs(
    val instructorId: String,
    val studioId: String,
    val selectedDate: String?,
    val selectedTab: Int
) : NavArgs {
    companion object {

        /** @suppress */
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstructorDetailFragmentArgs {
            bundle.setClassLoader(InstructorDetailFragmentArgs::class.java.classLoader)
            // Each required id is checked twice: first for the key's presence, then for a non-null
            // value. Either failure throws IllegalArgumentException with a distinct message.
            require(bundle.containsKey("instructorId")) { "Required argument \"instructorId\" is missing and does not have an android:defaultValue" }
            val instructorId: String? = bundle.getString("instructorId")
            requireNotNull(instructorId) { "Argument \"instructorId\" is marked as non-null but was passed a null value." }
            require(bundle.containsKey("studioId")) { "Required argument \"studioId\" is missing and does not have an android:defaultValue" }
            val studioId: String? = bundle.getString("studioId")
            requireNotNull(studioId) { "Argument \"studioId\" is marked as non-null but was passed a null value." }
            // An optional string: a missing key and a stored null both give null.
            val selectedDate: String? = if (bundle.containsKey("selectedDate")) {
                bundle.getString("selectedDate")
            } else {
                null
            }
            // A missing key gives -1. For example, a bundle with only the two ids produces
            // selectedTab = -1.
            val selectedTab: Int = if (bundle.containsKey("selectedTab")) {
                bundle.getInt("selectedTab")
            } else {
                -1
            }
            return InstructorDetailFragmentArgs(instructorId, studioId, selectedDate, selectedTab)
        }
    }
}
