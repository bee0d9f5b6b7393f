/*
 * Builds milestone texts. describe and reachedText each pick a plural form from the raw threshold
 * and fill it with the shortened number that formatThreshold returns. MilestoneText forwards
 * argument-style calls to these extensions.
 */
package app.milestone

import android.content.Context
import com.myperformanceiq.yogasix.R
import com.cyvator.core.home.entities.Milestone

fun Milestone.describe(context: Context): String {
    // The plural form is chosen by the exact threshold, not by the shortened text. So 15,000
    // selects the quantity form for 15000 while the text shows 15.
    return context.resources.getQuantityString(
        R.plurals.milestone_description,
        threshold,
        formatThreshold(context)
    )
}

fun Milestone.reachedText(context: Context): String {
    return context.resources.getQuantityString(
        R.plurals.milestone_reached_text,
        threshold,
        formatThreshold(context)
    )
}

/**
 * Integer division truncates. 12,345,678 gives 12 in the millions template, 15,999 gives 15 in the
 * thousands template, and 9,999 stays as "9999" because the thousands branch starts at 10,000.
 */
fun Milestone.formatThreshold(context: Context): String {
    return when {
        threshold >= 1_000_000 -> context.getString(
            R.string.millions_postfix,
            threshold / 1_000_000
        )
        threshold >= 10_000 -> context.getString(
            R.string.thousands_postfix,
            threshold / 1_000
        )
        else -> threshold.toString()
    }
}

/**
 * The same texts for callers that pass the milestone as an argument.
 */
object MilestoneText {
    fun describe(milestone: Milestone, context: Context): String = milestone.describe(context)

    fun reachedText(milestone: Milestone, context: Context): String = milestone.reachedText(context)
}
