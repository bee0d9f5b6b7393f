/*
 * Converts an API Goal into a cached UserGoal. Its arguments are passed by position, so their
 * order must match.
 */
package app.cache.mapping

import com.cyvator.api.entities.Goal
import com.cyvator.core.cache.UserGoal

fun Goal.toUserGoal() = UserGoal(
    id,
    target,
    progress,
    unit,
    Frequency.fromValue(period),
    userConfigurable,
    targetMin,
    targetMax,
    startDate
)
