package com.cyvator.core.cache

import app.cache.mapping.Frequency
import org.joda.time.LocalDate

/**
 * A goal of the user as cached in the local database (table user_goal).
 */
data class UserGoal(
    val goalId: String,
    val target: Int,
    val progress: Int,
    val unit: String?,
    val period: Frequency,
    val userConfigurable: Boolean,
    val targetMin: Int?,
    val targetMax: Int?,
    val startDate: LocalDate?,
) {
    /** Progress has reached the target (always true for a zero target). */
    val isCompleted: Boolean get() = progress >= target
}
