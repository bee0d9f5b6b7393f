package com.cyvator.logic.waiver

import android.os.Parcelable
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.studio.StudioDto
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the studio and profile can be passed into the waiver screen through a bundle; both
 * values are required.
 */
@Parcelize
data class HealthCheckWaiverScreenParams(
        val studio: StudioDto,
        val profile: UserProfileDto
) : Parcelable
