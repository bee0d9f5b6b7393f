/*
 * Maps Metric and Frequency values to display strings from resources. unitLabel gives the unit
 * shown after a value. statLabel picks a caption and defers to statName for every metric except
 * NoMetric. chartTitle chooses a chart heading. goalPeriodNoun indexes a string array by
 * frequency, and periodKey exposes the frequency's raw value.
 */
package app.ui.extensions

import android.content.Context
import app.booking3.DistanceUnit
import app.booking3.Metric
import app.booking3.PaceType
import app.cache.mapping.Frequency
import com.myperformanceiq.yogasix.R

/**
 * This when has no else branch, so a new Metric subtype will not compile here until it is handled.
 * rank is read only for NoMetric, where rank 1 gets suffix index 0.
 */
fun Metric.unitLabel(context: Context, rank: Int): String {
    return when (this) {
        is Metric.NoMetric -> ordinalSuffix(rank, context)
        is Metric.Time,
        is Metric.Weight,
        is Metric.HeartRate,
        is Metric.Speed,
        is Metric.Reps,
        is Metric.Sets,
        is Metric.Calories,
        is Metric.Duration2 -> ""
        is Metric.Power -> context.getString(R.string.body_stat_power_unit)
        is Metric.Distance ->
            if (unit is DistanceUnit.Kilometres) {
                context.getString(R.string.body_stat_distance_unit_imperial)
            } else {
                // Any unit other than Kilometres lands here.
                context.getString(R.string.body_stat_distance_unit_metric)
            }
        is Metric.Steps -> context.getString(R.string.performance_stat_suffix)
        is Metric.Height -> context.getString(R.string.body_stat_watts_unit)
        is Metric.Count -> context.getString(R.string.body_stat_percent_unit)
        is Metric.PacePerformance -> context.getString(R.string.body_stat_pace_unit)
    }
}

fun Metric.chartTitle(context: Context): String {
    // Only Power, Time and PacePerformance have their own titles; every other metric reuses the
    // power title.
    val res =
            when (this) {
                is Metric.Power -> R.string.title_chart_power
                is Metric.Time -> R.string.title_chart_attendance
                is Metric.PacePerformance -> R.string.title_chart_rowing
                else -> R.string.title_chart_power
            }
    return context.getString(res)
}

fun Metric.statLabel(context: Context): String =
        when (this) {
            is Metric.NoMetric -> context.getString(R.string.body_stat_rank)
            else -> statName(context)
        }

/**
 * Unlike unitLabel, this when has an else branch, so unlisted metrics such as NoMetric get the
 * in-class string; Time returns an empty string.
 */
fun Metric.statName(context: Context) =
        when (this) {
            is Metric.Power -> context.getString(R.string.body_stat_power)
            is Metric.Distance -> context.getString(R.string.body_stat_distance)
            is Metric.Steps -> context.getString(R.string.body_stat_rowed)
            is Metric.Time -> ""
            is Metric.PacePerformance ->
                when (this.type) {
                    // Only AVG_SPLIT and BEST_SPLIT get specific captions; any other pace type
                    // gets the generic one.
                    PaceType.AVG_SPLIT -> context.getString(R.string.body_stat_avg_pace)
                    PaceType.BEST_SPLIT -> context.getString(R.string.body_stat_best_pace)
                    else -> context.getString(R.string.body_stat_pace)
                }
            is Metric.Calories -> context.getString(R.string.body_stat_calories)
            is Metric.Weight -> context.getString(R.string.avg_rpm)
            is Metric.Height -> context.getString(R.string.avg_watts)
            is Metric.Speed -> context.getString(R.string.avg_heart_rate)
            is Metric.HeartRate -> context.getString(R.string.max_heart_rate)
            is Metric.Reps -> context.getString(R.string.duration)
            is Metric.Count -> context.getString(R.string.avg_heart_rate_percent)
            is Metric.Sets -> context.getString(R.string.iq_points)
            is Metric.Duration2.Hours -> context.getString(R.string.avg_max_rpm)
            is Metric.Duration2.Days -> context.getString(R.string.avg_max_watts)
            is Metric.Duration2.Seconds -> context.getString(R.string.avg_max_heart_rate)
            is Metric.Duration2.Minutes -> context.getString(R.string.avg_max_heart_rate_percent)
            else -> context.getString(R.string.body_stat_in_class)
        }

/**
 * Index 2 is LIFETIME, 1 is MONTHLY and 0 is every other frequency, so the array needs at least
 * three entries.
 */
fun Frequency.goalPeriodNoun(context: Context): String =
        context.resources.getStringArray(R.array.goal_period_noun)[
				when (this) {
					Frequency.LIFETIME -> 2
					Frequency.MONTHLY -> 1
					else -> 0
				}
		]

fun Frequency.periodKey() = value
