/*
 * Rebuilds the class schedule screen's optional date argument from a Bundle. No date is required,
 * so a missing key yields an args object whose selectedDate is null.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.joda.time.LocalDate

data class ClassesScheduleFragmentArgs(
    val selectedDate: LocalDate? = null
) : NavArgs {
    companion object {

        /** @suppress */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClassesScheduleFragmentArgs {
            bundle.setClassLoader(ClassesScheduleFragmentArgs::class.java.classLoader)
            // Both an absent key and a key holding null end up as null. The type guard runs only
            // when the key exists.
            val selectedDate: LocalDate? = if (bundle.containsKey("selected_date")) {
                if (!Parcelable::class.java.isAssignableFrom(LocalDate::class.java) && !Serializable::class.java.isAssignableFrom(
                        LocalDate::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        "${LocalDate::class.java.name} " +
                                "must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // bundle.get returns Any?, so the value is cast to a nullable LocalDate.
                bundle.get("selected_date") as LocalDate?
            } else {
                null
            }
            return ClassesScheduleFragmentArgs(selectedDate)
        }
    }
}
