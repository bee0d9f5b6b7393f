/*
 * Both methods sort the milestones by goal on every call and hand at most one of them to block,
 * synchronously. With goals 10, 25 and 50 and 30 classes attended, the current milestone is 25 and
 * the next is 50. With 5 attended, both are 10.
 */
package milestones

import challenge.Challenge
import challenge.ChallengeMilestone

/**
 * Picks a challenge's milestones by its attendance: the current one is the highest goal already
 * reached (the lowest goal when none is), the next one the lowest goal not reached yet (the highest
 * goal once all are). Nothing is handed on when the challenge has no milestones.
 */
object MilestoneLoader {

    fun loadMilestone(challenge: Challenge, block: (ChallengeMilestone) -> Unit) {
        val sorted = challenge.milestones.sortedBy { it.goal }
        (sorted.lastOrNull { it.goal <= challenge.attendanceCount } ?: sorted.firstOrNull())?.let(block)
    }

    fun loadNextMilestone(challenge: Challenge, block: (ChallengeMilestone) -> Unit) {
        val sorted = challenge.milestones.sortedBy { it.goal }
        (sorted.firstOrNull { it.goal > challenge.attendanceCount } ?: sorted.lastOrNull())?.let(block)
    }
}

/**
 * Hands block the current milestone, not the next one.
 */
fun Challenge.bindMilestones(block: (ChallengeMilestone) -> Unit) = MilestoneLoader.loadMilestone(this, block)
