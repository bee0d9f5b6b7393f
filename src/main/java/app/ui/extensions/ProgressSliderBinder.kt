/*
 * bind walks the challenge's milestones once. For each one it appends a dot to milestoneContainer
 * and a goal label to milestoneTextContainer, and gives both layout params from centeredAt with
 * the same bias, so each label lines up under its dot. The binding extension bindProgress only
 * forwards to bind.
 */
package app.ui.extensions

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ChallengeProgressBinding
import challenge.Challenge
import com.cyvator.core.DimensionUtils
import com.myperformanceiq.yogasix.R

/**
 * Marks each milestone of a challenge on its progress slider: a dot on the track and the goal as
 * text below it, placed along the width by goal over the highest goal. Reached milestones use the
 * secondary colour.
 */
object ProgressSliderBinder {

    fun bind(presenter: ChallengeProgressBinding, context: Context, challenge: Challenge) {
        // No milestones means there is no max, so nothing is drawn.
        val max = challenge.milestones.maxOfOrNull { it.goal } ?: return
        // A zero or negative highest goal would make the bias division meaningless, so it also
        // draws nothing.
        if (max <= 0) return
        val dotSize = DimensionUtils.dpToPx(8f)
        // With goals 5, 10 and 20 the max is 20, giving biases 0.25, 0.5 and 1.0.
        challenge.milestones.forEach { milestone ->
            val bias = milestone.goal.toFloat() / max
            // A milestone counts as reached once attendance equals its goal; for example, 10
            // visits colour the 10 marker.
            val color = ColorResolver.resolve(
                context,
                if (challenge.attendanceCount >= milestone.goal) R.color.colorSecondary else R.color.light_grey_five
            )
            presenter.milestoneContainer.addView(View(context).apply {
                setBackgroundColor(color)
                layoutParams = centeredAt(bias, dotSize, dotSize)
            })
            presenter.milestoneTextContainer.addView(TextView(context).apply {
                text = milestone.goal.toString()
                layoutParams = centeredAt(bias, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            })
        }
    }

    /**
     * Constraining all four edges to the parent centres the view vertically. The horizontal bias
     * then slides it across the free width, from start at 0 to end at 1.
     */
    private fun centeredAt(bias: Float, width: Int, height: Int) = ConstraintLayout.LayoutParams(width, height).apply {
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        horizontalBias = bias
    }
}

fun ChallengeProgressBinding.bindProgress(context: Context, challenge2: Challenge) =
    ProgressSliderBinder.bind(this, context, challenge2)
