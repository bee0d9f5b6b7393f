package com.cyvator.core.cache

import app.cache.mapping.Frequency
import org.joda.time.LocalDate

/**
 * Cached goal (Room table user_goal), keyed by goalId.
 */
data class UserGoal(
    val goalId: String,
    val target: Int,
    val progress: Int,
    val unit: String,
    val period: Frequency,
    val userConfigurable: Boolean,
    val targetMin: Int?,
    val targetMax: Int?,
    val startDate: LocalDate?
) {
    val isCompleted: Boolean
        get() = progress >= target
}
