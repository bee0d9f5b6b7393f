/*
 * Supplies the navigation actions available from the schedule screens through a companion factory.
 * Actions that carry data are private data classes that report a destination id and build their
 * Bundle when getArguments is called. Actions without data use ActionOnlyNavDirections. Two
 * actions are forwarded to the factory of navigation.NavGraphDirections, so their argument packing
 * happens there. Callers only ever see the NavDirections interface.
 */
package com.cyvator.schedule

import android.os.Parcelable
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.classes.entities.ClassDetailDto
import java.io.Serializable
import org.joda.time.LocalDate
import androidx.navigation.NavDirections

/**
 * Not instantiable: all access goes through the Factory companion.
 */
class ScheduleDirections private constructor() {
    companion object Factory {
        /**
         * Action only
         */
        fun accountDetails(): NavDirections {
            // ActionOnlyNavDirections carries only the action id and an empty argument Bundle.
            return androidx.navigation.ActionOnlyNavDirections(com.myperformanceiq.yogasix.R.id.display_account_details)
        }
        
        /**
         * Delegates to the shared directions.
         */
        fun bookingRequest(bookingRequestParams: BookingRequestParams, referringScreen: String): NavDirections {
            // Both arguments are passed through unchanged; the resulting direction comes from the
            // shared factory, not from a class in this file.
            return navigation.NavGraphDirections.Factory.bookingRequest(bookingRequestParams, referringScreen)
        }
        
        /**
         * None of the three parameters has a default, including the nullable ones, so callers must
         * pass null explicitly for missing class details or schedule id.
         */
        fun classDetails(
            classDetails: ClassDetailDto?,
            scheduleId: String?,
            shouldOpenSpotSelection: Boolean
        ): NavDirections {
            return DisplayClassDetails(classDetails = classDetails, scheduleId = scheduleId, shouldOpenSpotSelection =
                    shouldOpenSpotSelection)
        }
        
        /**
         * selectedDate has no default here even though DisplayClasses declares one, so callers
         * pass null explicitly when there is no date.
         */
        fun classes(selectedDate: LocalDate?): NavDirections {
            return DisplayClasses(selectedDate = selectedDate)
        }
        
        /**
         * Only the two ids are required. When omitted, selectedDate falls back to null and
         * selectedTab to -1.
         */
        fun instructor(
            instructorId: String,
            studioId: String,
            selectedDate: String? = null,
            selectedTab: Int = -1
        ): NavDirections {
            return DisplayInstructor(instructorId = instructorId, studioId = studioId, selectedDate = selectedDate,
                    selectedTab = selectedTab)
        }
        
        /**
         * Action only
         */
        fun referralSplash(): NavDirections {
            return androidx.navigation.ActionOnlyNavDirections(com.myperformanceiq.yogasix.R.id.display_referral_splash)
        }
        
        /**
         * Delegates to the shared directions.
         */
        fun webView(webViewUrl: String): NavDirections {
            return navigation.NavGraphDirections.Factory.webView(webViewUrl)
        }
    }
    private data class DisplayClassDetails(
        private val classDetails: com.cyvator.core.classes.entities.ClassDetailDto?,
        private val scheduleId: kotlin.String?,
        private val shouldOpenSpotSelection: kotlin.Boolean

    ) : androidx.navigation.NavDirections {
        override fun getActionId(): kotlin.Int = com.myperformanceiq.yogasix.R.id.display_class_details
        override fun getArguments(): android.os.Bundle {
            val bundle = android.os.Bundle()
            // As in the splash directions, the interface check is made on the declared class.
            // Parcelable comes first, then Serializable; otherwise getArguments throws
            // UnsupportedOperationException even when classDetails is null.
            if (!Parcelable::class.java.isAssignableFrom(com.cyvator.core.classes.entities.ClassDetailDto::class.java)) {
                if (Serializable::class.java.isAssignableFrom(com.cyvator.core.classes.entities.ClassDetailDto::class.java)) {
                    val java = classDetails as Serializable?
                    bundle.putSerializable("classDetails", java)
                } else {
                    throw UnsupportedOperationException(com.cyvator.core.classes.entities.ClassDetailDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                val android = classDetails
                bundle.putParcelable("classDetails", android)
            }
            val string = scheduleId
            // scheduleId may be null, and putString stores the null under the key.
            bundle.putString("scheduleId", string)
            val boolean = shouldOpenSpotSelection
            bundle.putBoolean("shouldOpenSpotSelection", boolean)
            return bundle
        }
    }

    private data class DisplayClasses(
        private val selectedDate: org.joda.time.LocalDate? = null

    ) : androidx.navigation.NavDirections {
        override fun getActionId(): kotlin.Int = com.myperformanceiq.yogasix.R.id.display_classes
        override fun getArguments(): android.os.Bundle {
            val bundle = android.os.Bundle()
            // Joda LocalDate implements Serializable, so the second branch is the one that stores
            // selected_date; a null date is stored as null.
            if (Parcelable::class.java.isAssignableFrom(org.joda.time.LocalDate::class.java)) {
                val android = selectedDate as Parcelable?
                bundle.putParcelable("selected_date", android)
            } else if (Serializable::class.java.isAssignableFrom(org.joda.time.LocalDate::class.java)) {
                val java = selectedDate
                bundle.putSerializable("selected_date", java)
            }
            return bundle
        }
    }

    private data class DisplayInstructor(
        private val instructorId: kotlin.String,
        private val studioId: kotlin.String,
        private val selectedDate: kotlin.String?,
        private val selectedTab: kotlin.Int

    ) : androidx.navigation.NavDirections {
        override fun getActionId(): kotlin.Int = com.myperformanceiq.yogasix.R.id.display_instructor
        override fun getArguments(): android.os.Bundle {
            // Only String and Int values are packed here, so no interface checks are needed. The
            // -1 default is written for selectedTab when the caller gave no tab.
            val bundle = android.os.Bundle()
            val string = instructorId
            bundle.putString("instructorId", string)
            val string2 = studioId
            bundle.putString("studioId", string2)
            val string3 = selectedDate
            bundle.putString("selectedDate", string3)
            val int = selectedTab
            bundle.putInt("selectedTab", int)
            return bundle
        }
    }
}
