/*
 * Draws a challenge as a home-screen card. bind sets the card click and texts, and for home_user
 * cards the flag image, then picks bindCompleted for opted-in challenges and bindOpenState
 * otherwise. Those two switch between a join group and a progress group. For home_brand cards the
 * flag image comes from MilestoneLoader and shows only once the user has opted in.
 */
package app.challenges.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import milestones.MilestoneLoader
import app.ui.binding2.ChallengeCardBinding
import app.ui.extensions.ProgressSliderBinder
import app.ui.extensions.tintSubstring
import challenge.Challenge as Challenge2
import com.myperformanceiq.yogasix.R
import kotlin.math.max
import kotlin.math.min
import ui.extensions.loadImage

class HomeChallengeCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ChallengeCardBinding.bindView(view)
    fun bind(
        challenge: Challenge2,
        onJoinClick: (Challenge2) -> Unit,
        onCardClick: (Challenge2) -> Unit
    ) {
        val context = binding.root.context
        // The card click stays live in both states, while bindCompleted gives the join button an
        // empty listener.
        binding.root.setOnClickListener { onCardClick(challenge) }

        binding.subtitleView.text = challenge.name
        binding.challengeDescriptionText.text = challenge.description

        binding.flagImage.setClipToOutline(true)
        if (challenge.challengeType == "home_user")
            binding.flagImage.loadImage(challenge.flagImage ?: "")

        when (challenge.optedIn) {
            true -> bindCompleted(context, challenge)
            false -> bindOpenState(context, challenge, onJoinClick)
        }
    }

    private fun bindOpenState(
        context: Context,
        challenge: Challenge2,
        onJoinClick: (Challenge2) -> Unit
    ) {
        binding.secondGroup.isVisible = true
        binding.firstGroup.isVisible = false
        // home_brand cards hide the flag here since their image is loaded only in bindCompleted.
        binding.flagImage.isVisible = challenge.challengeType != "home_brand"
        binding.actionButton.text = challenge.cta ?: context.getString(R.string.join)
        binding.actionButton.setOnClickListener { onJoinClick(challenge) }
    }

    private fun bindCompleted(context: Context, challenge: Challenge2) {
        binding.secondGroup.isVisible = false
        binding.firstGroup.isVisible = true
        binding.flagImage.isVisible = true
        binding.actionButton.setOnClickListener { }

        // Same label as buildProgressText in ChallengeViewHolder: attendance capped at the largest
        // goal, e.g. 7 attended with a top goal of 5 reads as 5 and 5.
        val maxGoal = challenge.milestones.maxOfOrNull { it.goal } ?: 0
        val progressValue = context.getString(
            R.string.challenge_progress_value,
            min(challenge.attendanceCount, maxGoal).toString(),
            maxGoal.toString()
        )
        // The description set in bind is replaced by a completion sentence that embeds
        // progressValue; the same string is then handed to tintSubstring.
        binding.challengeDescriptionText.text = context.getString(
            R.string.challenge_progress_completed,
            progressValue
        )
        binding.challengeDescriptionText.tintSubstring(progressValue)
        // Only home_brand cards use the milestone image; home_user cards keep the flag image set
        // in bind.
        if (challenge.challengeType == "home_brand")
            MilestoneLoader.loadMilestone(challenge) { milestone ->
                // A milestone without a goal shows the next milestone's image instead
                if (milestone.goal == 0)
                    MilestoneLoader.loadNextMilestone(challenge) { nextMilestone ->
                        binding.flagImage.loadImage(nextMilestone.unAchievedMilestoneImage ?: "")
                    }
                else binding.flagImage.loadImage(milestone.prizeImage ?: "")
            }
        if (challenge.milestones.isNotEmpty()) binding.challengeProgressDynamicSlider.progressSlider.apply {
            // Left unset for an empty milestone list, where maxGoal above falls back to 0.
            val rangeTo = maxGoal.toFloat()
            valueFrom = 0f
            valueTo = rangeTo
            value = max(0f, min(rangeTo, challenge.attendanceCount.toFloat()))
        }
        // Both marker containers are emptied before ProgressSliderBinder runs, so it starts from
        // empty views on a recycled card.
        binding.challengeProgressDynamicSlider.milestoneContainer.removeAllViews()
        binding.challengeProgressDynamicSlider.milestoneTextContainer.removeAllViews()
        ProgressSliderBinder.bind(binding.challengeProgressDynamicSlider, context, challenge)
    }

    companion object HomeCardFactory {
        fun create(context: Context, parent: ViewGroup): HomeChallengeCardViewHolder {
            // attachToRoot is false because RecyclerView attaches rows itself.
            val view = LayoutInflater.from(context).inflate(R.layout.item_home_challenge_card, parent, false)
            return HomeChallengeCardViewHolder(view)
        }
    }
}
