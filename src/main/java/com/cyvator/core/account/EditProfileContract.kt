/*
 * Defines the profile-editing screen's contract: an abstract ViewModel base typed on the imported
 * ProfileEditEvent and seeded with a default ViewState, a fixed pair of preview value lists, and a
 * sealed event set for saving or cancelling.
 */
package com.cyvator.core.account

import app.cache.mapping.UserProfileEntity as UserDetails
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel
import app.profile.ui.ProfileEditEvent

interface EditProfileContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, ProfileEditEvent>(ViewState(), schedulersProvider) {}

    /**
     * Defaults make the first state a loading one: isLoading is true, every other flag is false
     * and both profiles are null until filled in.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val isUpdating: Boolean = false,
        val errorMessage: String? = null,
        val profile: UserDetails? = null,
        val pendingProfile: UserDetails? = null,
        val isCycleBar: Boolean = false,
        val isCountrySupported: Boolean = false
    )

    // Mixed whole and half values; the second list has no 6
    object PreviewValues {
        /**
         * Whole entries are boxed Int and half entries boxed Double, so equals-based lookups need
         * the matching type: 5 is found but 5.0 is not.
         */
        val rangeValues: List<Any> = listOf(
            3,
            3.5,
            4,
            5,
            5.5,
            6,
            6.5,
            7,
            7.5,
            8,
            8.5,
            9,
            9.5,
            10,
            10.5,
            11,
            11.5,
            12,
            12.5,
            13,
            13.5,
            14,
            14.5,
            15,
            15.5,
            16
        )

        /**
         * Holds 13 entries, from 4.5 to 11 in half steps.
         */
        val shiftedValues: List<Any> = listOf(
            4.5,
            5,
            5.5,
            6.5,
            7,
            7.5,
            8,
            8.5,
            9,
            9.5,
            10,
            10.5,
            11
        )
    }

    /**
     * UpdateProfile carries the whole edited profile, while Cancel carries no data.
     */
    sealed class EditProfileEvent {
        data class UpdateProfile(val updateProfile: UserDetails) : EditProfileEvent()
        object Cancel : EditProfileEvent()
    }
}
