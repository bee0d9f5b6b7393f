/*
 * Renders a brand challenge row. bind fills the name, description, progress label, learn-more
 * note, end date and join listener, then calls the shared bindState, which calls back into this
 * holder's style and mode overrides. The mode overrides switch between two view groups, one with
 * the join button and one with the milestone progress slider. The style overrides recolor the top
 * rule, caption and note and toggle the completion icon. Because showProgress replaces the join
 * listener with an empty one, bind sets the listener before calling bindState.
 */
package app.challenges.ui

import android.content.Context
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import milestones.MilestoneLoader
import app.ui.binding2.BrandItemBinding
import app.ui.extensions.ColorResolver
import app.ui.extensions.ProgressSliderBinder
import app.util2.DefaultTimeZones
import logging.warn
import challenge.Challenge as Challenge2
import com.myperformanceiq.yogasix.R
import java.time.LocalDate
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import ui.extensions.formatDate
import ui.extensions.loadImage
import ui.extensions.setTintColor
import dates.DateFormatter

class BrandChallengeViewHolder(view: View) : ChallengeViewHolder(view) {
    private val binding = BrandItemBinding.bind(view)

    fun bind(
        challenge: Challenge2,
        onJoinClick: (Challenge2) -> Unit,
        onLinkClick: ((Challenge2) -> Unit)?,
        highlightCompleted: Boolean
    ) {
        val context = binding.root.context
        binding.caption.text = challenge.name
        binding.value.text = challenge.name
        binding.title.text = challenge.description
        binding.label.text = buildProgressText(context, challenge)
        binding.actionButton.setOnClickListener { onJoinClick(challenge) }

        // A null learnMoreUrl becomes an empty string so the matcher always gets input; matches()
        // needs the whole string to fit the web-URL pattern before the note is shown. Visibility
        // is set on both branches so a recycled row never keeps the link of an earlier challenge.
        if (Patterns.WEB_URL.matcher(challenge.learnMoreUrl ?: "").matches()) {
            binding.note.isVisible = true
            binding.note.setOnClickListener { onLinkClick?.invoke(challenge) }
        } else {
            binding.note.isVisible = false
        }

        // The end-date text is filled only when endDate is present; whether it is visible is
        // decided later in bindState from hideEndDate.
        challenge.endDate?.let { endDate ->
            val date = try {
                // The shared formatter is tried first; on any Throwable the failure is logged, and
                // endDate is parsed as an ISO local date, taken at the start of that day in the
                // default zone and printed with the same MM/dd/yy pattern.
                DateFormatter.format(endDate, "MM/dd/yy")
            } catch (t: Throwable) {
                warn("UserChallengeViewHolder", "Unable to format date : $endDate. Message : ${t.message}")
                LocalDate.parse(endDate)
                    .atStartOfDay(DefaultTimeZones.defaultZoneId())
                    .toInstant()
                    .let { Date.from(it) }
                    .formatDate("MM/dd/yy")
            }
            binding.challengeEndDate.text = context.getString(R.string.challenge_ends_in, date)
        }
        bindState(highlightCompleted, context, challenge, binding.challengeEndDate)
    }
    /**
     * Used when completed challenges are highlighted but this one is not achieved: grey rule and
     * text, no completion icon.
     */
    override fun applyLockedStyle(context: Context) {
        binding.topRule.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.light_grey_five))
        binding.caption.setTextColor(ColorResolver.resolveColor(context, R.color.dark_grey_seven))
        binding.note.setTextColor(ColorResolver.resolveColor(context, R.color.dark_grey_seven))
        binding.completionIconImage.isVisible = false
    }

    override fun applyOpenStyle(context: Context) {
        binding.topRule.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.white))
        binding.caption.setTextColor(ColorResolver.resolveColor(context, R.color.dark_grey_seven))
        binding.note.setTextColor(ColorResolver.resolveColor(context, R.color.colorSecondary))
        binding.completionIconImage.isVisible = false
    }

    override fun showProgress(context: Context, challenge: Challenge2) {
        binding.groupTwo.isVisible = false
        binding.groupOne.isVisible = true
        binding.actionButton.setOnClickListener { }

        binding.flagImage.setClipToOutline(true)
        // The loaded milestone's title and description replace the challenge name and description
        // that bind put into value and title.
        MilestoneLoader.loadMilestone(challenge) { milestone ->
            binding.value.text = milestone.title
            binding.title.text = milestone.description
            // A milestone without a goal shows the next milestone's image instead
            if (milestone.goal == 0)
                MilestoneLoader.loadNextMilestone(challenge) { nextMilestone ->
                    binding.flagImage.loadImage(nextMilestone.unAchievedMilestoneImage ?: "")
                }
            else binding.flagImage.loadImage(milestone.prizeImage ?: "")
        }
        binding.challengeProgressDynamicSlider.progressSlider.apply {
            // The slider runs from 0 to the largest milestone goal, and attendance is clamped into
            // that range, e.g. goals 5, 10 and 20 with 25 attended give a range of 0 to 20 and a
            // value of 20.
            val rangeTo = challenge.milestones.maxOf { it.goal }.toFloat()
            valueFrom = 0f
            valueTo = rangeTo
            value = max(0f, min(rangeTo, challenge.attendanceCount.toFloat()))
        }
        // Both marker containers are emptied so ProgressSliderBinder starts from empty views on a
        // recycled row.
        binding.challengeProgressDynamicSlider.milestoneContainer.removeAllViews()
        binding.challengeProgressDynamicSlider.milestoneTextContainer.removeAllViews()
        ProgressSliderBinder.bind(
            presenter = binding.challengeProgressDynamicSlider,
            context = context,
            challenge = challenge
        )
    }

    override fun applyCompletedStyle(context: Context) {
        binding.topRule.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorSecondary))
        binding.caption.setTextColor(ColorResolver.resolveColor(context, R.color.colorOnSecondary))
        binding.note.setTextColor(ColorResolver.resolveColor(context, R.color.colorOnSecondary))
        binding.completionIconImage.isVisible = true
        binding.completionIconImage.setTintColor(context, R.color.colorOnSecondary)
    }

    /**
     * The join listener set in bind stays active in this mode; only the label changes, falling
     * back to join_challenge when cta is null.
     */
    override fun showJoinButton(context: Context, challenge: Challenge2) {
        binding.groupTwo.isVisible = true
        binding.groupOne.isVisible = false
        binding.actionButton.text = challenge.cta ?: context.getString(R.string.join_challenge)
    }

    companion object BrandHolderFactory {
        fun create(context: Context, parent: ViewGroup): BrandChallengeViewHolder {
            // attachToRoot is false because RecyclerView attaches rows itself; parent still
            // supplies the layout params.
            val view = LayoutInflater.from(context).inflate(R.layout.item_challenge_center_brand, parent, false)
            return BrandChallengeViewHolder(view)
        }
    }
}
