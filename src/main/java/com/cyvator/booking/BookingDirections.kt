/*
 * Builds the navigation directions for the booking screens. Each companion function returns a
 * NavDirections, which is an action ID plus an argument Bundle. Screens without arguments get an
 * ActionOnlyNavDirections, and the message and web-view screens come from the shared graph's
 * directions. The other three screens use private action classes. Each of these classes fills a
 * fresh Bundle under fixed string keys on every getArguments call, and bases equals and hashCode
 * on the same fields, so two directions with equal arguments compare equal.
 */
package com.cyvator.booking

import android.os.Bundle
import android.os.Parcelable
import com.myperformanceiq.yogasix.R
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.entities.LatLng
import navigation.NavGraphDirections as StudioNavDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only entry point, so callers write
 * BookingDirections.displayClassDetails(...) and never hold an instance.
 */
class BookingDirections private constructor() {
    companion object BookingFactory {

        fun displayAccountDetails(): NavDirections =
            ActionOnlyNavDirections(
                R.id.display_account_details
            )

        fun displayClassDetails(
            classDetails: ClassDetailDto?,
            scheduleId: String?,
            shouldOpenSpotSelection: Boolean
        ): NavDirections =
            ClassDetailsAction(
                classDetails = classDetails,
                scheduleId = scheduleId,
                shouldOpenSpotSelection = shouldOpenSpotSelection
            )

        fun displayClassScheduleFilters(): NavDirections =
            ActionOnlyNavDirections(R.id.display_class_schedule_filters)

        fun displayInstructor(instructorId: String, studioId: String, selectedDate: String?, selectedTab: Int): NavDirections =
            InstructorAction(
                instructorId = instructorId,
                studioId = studioId,
                selectedDate = selectedDate,
                selectedTab = selectedTab
            )

        /**
         * imageResId is 0 when the caller gives none, and it is passed unchanged to the shared
         * graph's showMessage.
         */
        fun displayMessage(title: String, message: String, imageResId: Int = 0): NavDirections =
            StudioNavDirections.showMessage(title, message, imageResId)

        fun displayReferralSplash(): NavDirections =
            ActionOnlyNavDirections(R.id.display_referral_splash)

        fun displayStudioFilter(location: LatLng?): NavDirections =
            StudioFilterAction(
                data = location
            )

        fun displayWebView(webViewUrl: String): NavDirections =
            StudioNavDirections.showWebView(webViewUrl)

    }

    private class ClassDetailsAction(
        private val classDetails: ClassDetailDto?,
        private val scheduleId: String?,
        private val shouldOpenSpotSelection: Boolean
    ) : NavDirections {
        private val actionId: Int = R.id.display_class_details

        override fun getArguments() = Bundle().apply {
            // The type is checked at runtime, and Parcelable is tried first, so a type
            // implementing both interfaces goes through putParcelable. The nullable cast lets a
            // null classDetails be stored as a null entry under the same key. A type implementing
            // neither interface makes every getArguments call throw.
            if (Parcelable::class.java.isAssignableFrom(ClassDetailDto::class.java)) {
                putParcelable("classDetails", classDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ClassDetailDto::class.java)) {
                putSerializable("classDetails", classDetails as Serializable?)
            } else {
                throw UnsupportedOperationException(ClassDetailDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            putString("scheduleId", scheduleId)

            putBoolean("shouldOpenSpotSelection", shouldOpenSpotSelection)
        }

        override fun getActionId() = actionId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClassDetailsAction) return false
            if (classDetails != other.classDetails) return false
            if (scheduleId != other.scheduleId) return false
            if (shouldOpenSpotSelection != other.shouldOpenSpotSelection) return false
            return true
        }

        /**
         * Fields are folded in equals order with the 31 multiplier, and null counts as 0. For
         * example, null classDetails, null scheduleId and a true flag give 0, then 0, then 31*0+1
         * = 1.
         */
        override fun hashCode(): Int {
            var result = classDetails?.hashCode() ?: 0
            result = 31 * result + (scheduleId?.hashCode() ?: 0)
            result = 31 * result + (if (shouldOpenSpotSelection) 1 else 0)
            return result
        }

        override fun toString() =
                "DisplayClassDetails(classDetails=$classDetails, scheduleId=$scheduleId, shouldOpenSpotSelection=$shouldOpenSpotSelection)"
    }

    private class InstructorAction(
        private val instructorId: String,
        private val studioId: String,
        private val selectedDate: String?,
        private val selectedTab: Int
    ) : NavDirections {
        private val actionId: Int = R.id.display_instructor

        override fun getArguments() = Bundle().apply {
            putString("instructorId", instructorId)

            putString("studioId", studioId)

            putString("selectedDate", selectedDate)

            putInt("selectedTab", selectedTab)
        }

        override fun getActionId() = actionId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InstructorAction) return false
            if (instructorId != other.instructorId) return false
            if (studioId != other.studioId) return false
            if (selectedDate != other.selectedDate) return false
            if (selectedTab != other.selectedTab) return false

            return true
        }

        override fun hashCode(): Int {
            var result = instructorId.hashCode()
            result = 31 * result + studioId.hashCode()
            result = 31 * result + (selectedDate?.hashCode() ?: 0)
            // Int.hashCode is the value itself, so selectedTab 2 adds exactly 2 to 31 times the
            // running result.
            result = 31 * result + selectedTab.hashCode()
            return result
        }

        override fun toString() =
                "DisplayInstructor(instructorId=$instructorId, studioId=$studioId, selectedDate=$selectedDate, selectedTab=$selectedTab)"
    }

    private class StudioFilterAction(
        private val data: LatLng? = null
    ) : NavDirections {
        private val actionId: Int = R.id.display_studio_filter

        override fun getArguments() = Bundle().apply {
            // This makes the same Parcelable-before-Serializable choice as ClassDetailsAction, but
            // without an else branch, so if LatLng is neither, the Bundle comes back empty rather
            // than throwing.
            if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                putParcelable("data", data as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                putSerializable("data", data as Serializable?)
            }

        }

        override fun getActionId() = actionId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StudioFilterAction) return false
            if (data != other.data) return false

            return true
        }

        /**
         * A null location hashes to 0, which agrees with equals treating two null locations as
         * equal.
         */
        override fun hashCode(): Int = data?.hashCode() ?: 0

        override fun toString() = "DisplayStudioFilter(data=$data)"
    }
}
