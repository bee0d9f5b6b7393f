/*
 * Base row holder that picks a challenge's mode and colors from its flags and leaves the actual
 * view changes to each subclass's ChallengeStyler overrides.
 */
package app.challenges.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import challenge.Challenge as Challenge2
import com.myperformanceiq.yogasix.R
import kotlin.math.min

abstract class ChallengeViewHolder(view: View) : RecyclerView.ViewHolder(view), ChallengeStyler {

    protected fun buildProgressText(context: Context, challenge: Challenge2): CharSequence {
        // Attendance is capped at the largest goal, e.g. goals 5 and 10 with 12 attended yield 10
        // and 10; with no milestones the total is 0.
        val maxGoal = challenge.milestones.maxOfOrNull { it.goal } ?: 0
        return context.getString(
            R.string.challenge_progress_value,
            min(challenge.attendanceCount, maxGoal).toString(),
            maxGoal.toString()
        )
    }

    fun bindState(
        highlightCompleted: Boolean,
        context: Context,
        challenge: Challenge2,
        challengeEndDate: TextView
    ) {
        // In highlight mode every row shows progress and unachieved ones look locked; otherwise
        // opt-in chooses between progress and the join button, and unachieved ones look open. Mode
        // is applied before style.
        when {
            highlightCompleted -> {
                showProgress(context, challenge)
                if (challenge.achieved) applyCompletedStyle(context) else applyLockedStyle(context)
            }

            else -> {
                if (challenge.optedIn) showProgress(context, challenge) else showJoinButton(context, challenge)
                if (challenge.achieved) applyCompletedStyle(context) else applyOpenStyle(context)
            }
        }
        challengeEndDate.isVisible = !challenge.hideEndDate
    }
}
