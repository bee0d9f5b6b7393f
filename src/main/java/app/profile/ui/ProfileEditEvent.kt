package app.profile.ui

import app.cache.mapping.UserProfileEntity

/**
 * Result of the edit screen: either cancelled or the edited profile to save.
 */
internal sealed class ProfileEditEvent {
    object EditCancelled : ProfileEditEvent()
    data class UpdateProfile(
                val updateProfile: UserProfileEntity
    ) : ProfileEditEvent()
}
