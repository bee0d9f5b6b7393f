/*
 * Shows one user challenge card. bind fills in the texts, the join and terms clicks, the flag
 * image and the end date from a Challenge2, then calls the inherited bindState with the open flag.
 * The overrides are hooks declared by ChallengeViewHolder. Each style method sets the same four
 * properties (card tint, name color, terms color, completion icon visibility), so the last one run
 * defines the look. showProgress and showJoinButton swap the join and progress containers.
 */
package app.challenges.ui

import android.content.Context
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding2.ChallengeUserItemBinding
import app.ui.extensions.ColorResolver
import app.ui.extensions.bindProgress
import app.util2.DefaultTimeZones
import logging.warn
import com.myperformanceiq.yogasix.R
import challenge.Challenge as Challenge2
import formatting.toDisplayString
import milestones.bindMilestones
import ui.extensions.formatDate
import ui.extensions.loadImage
import ui.extensions.setTintColor
import java.time.LocalDate
import java.util.Date

class UserChallengeViewHolder(view: View) : ChallengeViewHolder(view) {

    private val binding = ChallengeUserItemBinding.bind(view)

    fun bind(
        item: Challenge2,
        onJoinClicked: (Challenge2) -> Unit,
        onTermsClicked: ((Challenge2) -> Unit)?,
        isOpen: Boolean
    ) {
        val context = binding.root.context

        binding.challengeName.text = item.name
        binding.challengeDescription.text = item.description
        binding.challengeTitle.text = item.title
        binding.challengeStatus.text = buildProgressText(context, item)
        // Set anew on each bind, before bindState. showProgress swaps in an empty listener, so
        // whichever of the two ran last decides what a tap does.
        binding.joinButton.setOnClickListener { onJoinClicked(item) }

        // A null termsUrl becomes an empty string. matches() needs the whole string to be a URL,
        // so a link with extra words around it also hides the button.
        if (Patterns.WEB_URL.matcher(item.termsUrl.orEmpty()).matches()) {
            binding.termsButton.visibility = View.VISIBLE
            binding.termsButton.setOnClickListener { onTermsClicked?.invoke(item) }
        } else {
            binding.termsButton.visibility = View.GONE
        }

        binding.flagImage.loadImage(
            url = item.flagImage.orEmpty()
        )

        // With a null endDate the end date text is left untouched. On a formatting failure the
        // fallback keeps the text before the first space (the yyyy-MM-dd part of a yyyy-MM-dd
        // HH:mm value), parses it as an ISO date at midnight in the default zone and formats that.
        // If that parse also fails, the exception leaves bind uncaught.
        item.endDate?.let { endDateRaw ->
            val endDateFormatted = runCatching {
                // format as MM/dd/yy
                endDateRaw.toDisplayString("MM/dd/yy")
            }.getOrElse { error ->
                warn("UserChallengeViewHolder", "Unable to format date : $endDateRaw. Message : ${error.message}")

                // fall back to the date part before the first space
                LocalDate.parse(endDateRaw.split(" ")[0])
                    .atStartOfDay(DefaultTimeZones.defaultZoneId())
                    .toInstant()
                    .let { Date.from(it).formatDate("MM/dd/yy") }
            }
            binding.challengeEndDate.text = context.getString(R.string.challenge_ends_in, endDateFormatted)
        }
        // Runs after every text and listener above is set, so any change it makes to those views
        // wins. isOpen goes in as highlightCompleted.
        bindState(
            highlightCompleted = isOpen,
            context = context,
            challenge = item,
            challengeEndDate = binding.challengeEndDate,
        )
    }

    override fun applyLockedStyle(context: Context) {
        binding.challengeCard.backgroundTintList = ContextCompat.getColorStateList(context, R.color.light_grey_five)
        binding.challengeName.setTextColor(ColorResolver.resolve(context, R.color.dark_grey_seven))
        binding.termsButton.setTextColor(ColorResolver.resolve(context, R.color.dark_grey_seven))
        // The locked and open styles both hide the icon that applyCompletedStyle shows, so a card
        // moved away from completed loses it.
        binding.completionIconImage.visibility = View.GONE
    }

    override fun applyOpenStyle(context: Context) {
        binding.challengeCard.backgroundTintList = ContextCompat.getColorStateList(context, R.color.white)
        binding.challengeName.setTextColor(ColorResolver.resolve(context, R.color.dark_grey_seven))
        binding.termsButton.setTextColor(ColorResolver.resolve(context, R.color.colorSecondary))
        binding.completionIconImage.visibility = View.GONE
    }

    override fun showProgress(context: Context, item: Challenge2) {
        binding.joinContainer.visibility = View.GONE
        binding.progressContainer.visibility = View.VISIBLE

        // Replaces the listener that bind set, so a tap does nothing in this state. The next bind
        // sets the real listener again.
        binding.joinButton.setOnClickListener { }

        item.bindMilestones { milestone ->
            binding.challengeTitle.text = milestone.title
            binding.challengeDescription.text = milestone.description
        }

        // Progress Slider
        val slider = binding.challengeProgressDynamicSlider.progressSlider
        // With no milestones the range falls back to 0..1, because the slider needs valueTo to
        // be above valueFrom.
        val max = item.milestones.maxOfOrNull { it.goal }?.toFloat() ?: 1f
        slider.valueFrom = 0f
        slider.valueTo = max
        // valueTo is set before value, and value is clamped to 0..max. With goals 5, 10 and 20,
        // max is 20, so an attendance of 25 shows as 20 and a negative count as 0. With no
        // milestones, a count of 3 shows as 1.
        slider.value = Math.max(0f, Math.min(max, item.attendanceCount.toFloat()))

        // Both containers are emptied before bindProgress runs, so nothing from a previous binding
        // stays in them.
        binding.challengeProgressDynamicSlider.milestoneContainer.removeAllViews()
        binding.challengeProgressDynamicSlider.milestoneTextContainer.removeAllViews()

        binding.challengeProgressDynamicSlider.bindProgress(
            context = context,
            challenge2 = item,
        )
    }

    override fun applyCompletedStyle(context: Context) {
        binding.challengeCard.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorSecondary)
        binding.challengeName.setTextColor(ColorResolver.resolve(context, R.color.colorOnSecondary))
        binding.termsButton.setTextColor(ColorResolver.resolve(context, R.color.colorOnSecondary))
        binding.completionIconImage.setTintColor(context, R.color.colorOnSecondary)
        binding.completionIconImage.visibility = View.VISIBLE
    }

    override fun showJoinButton(context: Context, item: Challenge2) {
        binding.joinContainer.visibility = View.VISIBLE
        binding.progressContainer.visibility = View.GONE
    }

    companion object Factory {
        /** Inflate and create ViewHolder. */
        fun create(context: Context, parent: ViewGroup): UserChallengeViewHolder {
            // attachToRoot is false, so the parent only supplies layout parameters and the view is
            // returned unattached.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_challenge_center_user, parent, false)

            return UserChallengeViewHolder(view)
        }
    }
}
