/*
 * Turns a pair of session stats into display values: the current stat comes first and the optional
 * previous stat second. getChangeText reports a rounded percentage for some metric types and a
 * signed difference, through formatRankChange, for others. getChangeColor picks green or red by
 * comparing values and checking whether a higher value is better. getStatIcon and getStatText
 * choose an icon and the value text by metric type.
 */
package app.milestone

import android.content.Context
import com.myperformanceiq.yogasix.R
import app.booking3.Metric
import stats.SessionStat
import app.ui.extensions.ColorResolver
import app.ui.extensions.unitLabel
import app.ui.extensions.formatNumber
import kotlin.math.abs
import kotlin.math.roundToInt

@Suppress("ReturnCount")
fun getChangeText(
    pair: Pair<SessionStat, SessionStat?>,
    context: Context,
    isSessionChange: Boolean
): String? {
    val stat = pair.first
    val previousStat = pair.second
    // For these six metric types, a previous stat yields a rounded percentage change. A previous
    // value of 80 and a current value of 100 give 25 and the up template, while 100 then 80 gives
    // -20 and the down template with 20. A rounded change of 0 returns null. With no previous stat
    // these types fall through to the when below, which also returns null.
    if (stat.metric is Metric.PacePerformance ||
        stat.metric is Metric.Time ||
        stat.metric is Metric.Steps ||
        stat.metric is Metric.Height ||
        stat.metric is Metric.Reps ||
        stat.metric is Metric.Weight
    ) {
        if (previousStat != null) {
            // A zero baseline counts as a 100% change
            var valueChange =
                if (previousStat.value == 0) 100 else (((stat.value.toFloat() - previousStat.value)
                        / previousStat.value) * 100).roundToInt()
            return if (valueChange >= 1) {
                context.getString(R.string.performance_percent_up_template, valueChange)
            } else if (valueChange < 0) {
                context.getString(R.string.performance_percent_down_template, abs(valueChange))
            } else {
                null
            }
        }
    }
    return when (stat.metric) {
        Metric.NoMetric, Metric.Sets -> {
            // Without isSessionChange these metrics return an empty string, not null.
            if ((isSessionChange)) {
                // Here the difference is previous minus current, the reverse of the Calories
                // branch below. A previous value of 5 and a current value of 3 give 2, which is
                // shown with the up template.
                val previousValue = if (previousStat == null) {
                    null
                } else {
                    previousStat.value - stat.value
                }
                previousValue?.let { formatRankChange(it, context) }
            } else {
                ""
            }
        }
        is Metric.PacePerformance,
        is Metric.Time,
        is Metric.Steps,
        is Metric.Height,
        is Metric.Reps,
        is Metric.Weight -> null
        is Metric.Duration2,
        Metric.HeartRate,
        Metric.Speed,
        Metric.Count -> ""
        is Metric.Calories,
        is Metric.Distance,
        is Metric.Power -> {
            // The difference is current minus previous, so 300 after 250 gives the up template
            // with 50. No previous stat yields null.
            val change = if (previousStat == null) {
                null
            } else {
                stat.value - previousStat.value
            }
            change?.let { formatRankChange(it, context) }
        }
    }
}

@Suppress("MagicNumber")
private fun formatRankChange(change: Int, context: Context): String? {
    // A change of zero matches neither branch, so the function returns null.
    var result: String? = null
    change.let { it ->
        when {
            it >= 1 -> result =
                context.getString(R.string.performance_rank_up_template, it)
            it < 0 -> result =
                context.getString(R.string.performance_rank_down_template, abs(it))
        }
    }
    return result
}

fun getChangeColor(pair: Pair<SessionStat, SessionStat?>, context: Context): Int {
    val firstResultValue = pair.first.value
    // With no previous stat, the comparison uses Int.MAX_VALUE - 1, so nearly any current value is
    // not greater. That gives red when higher is better and green otherwise. Equal values also
    // take that else branch.
    val value = pair.second?.value ?: Int.MAX_VALUE - 1

    return ColorResolver.resolve(
        context,
        if (firstResultValue > value) {
            if (pair.first.metric.isHigherValueBetter) {
                R.color.stats_green
            } else {
                R.color.stats_red
            }
        } else if (pair.first.metric.isHigherValueBetter) {
            R.color.stats_red
        } else {
            R.color.stats_green
        }
    )
}

@Suppress("MagicNumber")
fun getStatIcon(stat: SessionStat): Int {
    // Both Duration2 variants, Speed and HeartRate share ic_stat_heart_rate, and Reps gets
    // ic_stat_duration. Every metric not listed gets ic_stat_target.
    return when (stat.metric) {
        Metric.Calories -> {
            R.drawable.ic_stat_calories
        }
        Metric.Duration2.Seconds, Metric.Duration2.Minutes,
        Metric.Speed,
        Metric.HeartRate -> {
            R.drawable.ic_stat_heart_rate
        }
        Metric.Reps -> {
            R.drawable.ic_stat_duration
        }
        else -> {
            R.drawable.ic_stat_target
        }
    }
}

@Suppress("MagicNumber")
fun getStatText(
    pair: Pair<SessionStat, SessionStat?>,
    context: Context,
    isSessionChange: Boolean
): String {
    val stat = pair.first
    // Order matters here: Duration2.Minutes must be checked before the broader Duration2 test, or
    // it would lose its percent signs. PacePerformance splits the value by 60 with zero-padding,
    // so 125 gives "2:05". Reps splits the result by 60 into the duration template.
    return when {
        stat.metric == Metric.NoMetric && !isSessionChange -> "-"
        stat.metric is Metric.PacePerformance -> "%d:%02d".format(stat.value / 60, stat.value % 60)
        stat.metric is Metric.Duration2.Minutes -> "${stat.result}% / ${stat.target}%"
        stat.metric is Metric.Duration2 -> "${stat.result} / ${stat.target}"
        stat.metric is Metric.Reps -> context.getString(
            R.string.activity_stat_duration,
            stat.result / 60,
            stat.result % 60
        )
        else -> {
            val value = stat.value
            value.formatNumber() + " " + stat.metric.unitLabel(context, value)
        }
    }
}
