/*
 * Routes the instructor screen's actions. The referral splash needs no arguments, so it is a plain
 * action id, while studio and class details are built by BookingDestinations.
 */
package com.cyvator.booking

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.classes.entities.ClassDetailDto

/**
 * The instructor screen's actions; class and studio details use the same keys as
 * BookingDestinations.
 */
class InstructorDetailFragmentDirections private constructor() {

    companion object {
        fun toMobileReferral(): NavDirections = ActionOnlyNavDirections(R.id.display_referral_splash)

        fun toStudioDetail(studioId: String): NavDirections = BookingDestinations.displayStudioDetails(studioId)

        fun toClassDetail(classDetails: ClassDetailDto?, scheduleId: String?, shouldOpenSpotSelection: Boolean): NavDirections =
            BookingDestinations.displayClassDetails(classDetails, scheduleId, shouldOpenSpotSelection)

        /**
         * Unlike toClassDetail, this takes non-null class data and passes no schedule id.
         */
        fun toClassDetailWithData(data: ClassDetailDto, isBooked: Boolean): NavDirections =
            BookingDestinations.displayClassDetails(data, null, isBooked)
    }
}
