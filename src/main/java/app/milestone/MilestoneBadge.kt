/*
 * Maps a milestone to its badge image. getBadgeResId picks a drawable resource from the milestone
 * id and its completion flag. getBadgeDrawable loads that resource through ContextDrawables, and
 * MilestoneBadge forwards an argument-style call to the extension. Ids 0 through 25 each have
 * their own active and inactive pair, and every other id, negative ones included, falls back to
 * the badge_6000 pair.
 */
package app.milestone

import android.content.Context
import android.graphics.drawable.Drawable
import com.myperformanceiq.yogasix.R
import com.cyvator.core.home.entities.Milestone
import resources.ContextDrawables

/**
 * The !! turns a null result from ContextDrawables into a NullPointerException, so callers receive
 * either a non-null Drawable or an exception, never null.
 */
fun Milestone.getBadgeDrawable(context: Context): Drawable {
    return ContextDrawables.getDrawable(context, getBadgeResId())!!
}

/**
 * The id chooses the resource pair, and isComplete chooses the _active variant over the _inactive
 * one. For example, id 3 with isComplete true gives badge_250_active, and id 3 with isComplete
 * false gives badge_250_inactive. Any id outside 0..25, such as 26 or -1, lands in the else branch
 * and gets a badge_6000 resource. Adding a badge therefore needs a new branch before else, or it
 * will share that fallback.
 */
fun Milestone.getBadgeResId() =
    when (id) {
        0 -> if (isComplete) R.drawable.badge_1_active else R.drawable.badge_1_inactive
        1 -> if (isComplete) R.drawable.badge_60_active else R.drawable.badge_60_inactive
        2 -> if (isComplete) R.drawable.badge_100_active else R.drawable.badge_100_inactive
        3 -> if (isComplete) R.drawable.badge_250_active else R.drawable.badge_250_inactive
        4 -> if (isComplete) R.drawable.badge_500_active else R.drawable.badge_500_inactive
        5 -> if (isComplete) R.drawable.badge_750_active else R.drawable.badge_750_inactive
        6 -> if (isComplete) R.drawable.badge_1000_active else R.drawable.badge_1000_inactive
        7 -> if (isComplete) R.drawable.badge_1250_active else R.drawable.badge_1250_inactive
        8 -> if (isComplete) R.drawable.badge_1500_active else R.drawable.badge_1500_inactive
        9 -> if (isComplete) R.drawable.badge_1750_active else R.drawable.badge_1750_inactive
        10 -> if (isComplete) R.drawable.badge_2000_active else R.drawable.badge_2000_inactive
        11 -> if (isComplete) R.drawable.badge_2250_active else R.drawable.badge_2250_inactive
        12 -> if (isComplete) R.drawable.badge_2500_active else R.drawable.badge_2500_inactive
        13 -> if (isComplete) R.drawable.badge_2750_active else R.drawable.badge_2750_inactive
        14 -> if (isComplete) R.drawable.badge_3000_active else R.drawable.badge_3000_inactive
        15 -> if (isComplete) R.drawable.badge_3250_active else R.drawable.badge_3250_inactive
        16 -> if (isComplete) R.drawable.badge_3500_active else R.drawable.badge_3500_inactive
        17 -> if (isComplete) R.drawable.badge_3750_active else R.drawable.badge_3750_inactive
        18 -> if (isComplete) R.drawable.badge_4000_active else R.drawable.badge_4000_inactive
        19 -> if (isComplete) R.drawable.badge_4250_active else R.drawable.badge_4250_inactive
        20 -> if (isComplete) R.drawable.badge_4500_active else R.drawable.badge_4500_inactive
        21 -> if (isComplete) R.drawable.badge_4750_active else R.drawable.badge_4750_inactive
        22 -> if (isComplete) R.drawable.badge_5000_active else R.drawable.badge_5000_inactive
        23 -> if (isComplete) R.drawable.badge_5250_active else R.drawable.badge_5250_inactive
        24 -> if (isComplete) R.drawable.badge_5500_active else R.drawable.badge_5500_inactive
        25 -> if (isComplete) R.drawable.badge_5750_active else R.drawable.badge_5750_inactive
        else -> if (isComplete) R.drawable.badge_6000_active else R.drawable.badge_6000_inactive
    }

/**
 * The badge for callers that pass the milestone as an argument.
 */
object MilestoneBadge {
    /**
     * Delegates to the extension, so it has the same id fallback and the same exception on a
     * missing drawable.
     */
    fun getBadgeDrawable(milestone: Milestone, context: Context): Drawable = milestone.getBadgeDrawable(context)
}
