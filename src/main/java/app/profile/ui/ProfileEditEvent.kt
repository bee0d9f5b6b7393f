/*
 * Events from profile editing: cancelling, or asking to save the edited profile entity.
 */
package app.profile.ui

import app.cache.mapping.UserProfileEntity

sealed class ProfileEditEvent {
    object EditCancelled : ProfileEditEvent()
    data class UpdateProfileRequested(
                val updateProfile: UserProfileEntity
    ) : ProfileEditEvent()
}
