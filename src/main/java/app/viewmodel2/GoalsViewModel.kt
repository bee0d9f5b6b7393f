/*
 * Derives home-screen goal text and counters from the first goal in a GoalModule. Assigning state
 * first rebuilds goalTitle, goalBody, goalSummary, progress and target through refreshGoalText,
 * then calls notifyChange so bindings read the fresh values, since those text properties have
 * private setters with no notice of their own. The ctx field must be set before a state holding a
 * goal is assigned, because the rebuild reads resources. The remaining properties are read-only
 * views combining loadState with the goal's target and completion flags.
 */
package app.viewmodel2

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.booking3.ScreenModule.GoalModule
import app.cache.mapping.Frequency
import app.ui.extensions.goalPeriodNoun as toDurationNoun
import app.ui.extensions.periodKey as toDurationString
import com.myperformanceiq.yogasix.R
import com.cyvator.core.cache.UserGoal
import com.cyvator.core.getNextDayStart
import com.cyvator.core.mvp.LoadState
import org.joda.time.DateTime

class GoalsViewModel(@StringRes override val errorRes: Int = R.string.error_loading_goals) : BaseObservable(),
    ViewModel<GoalModule> {
    lateinit var ctx: Context

    var target: Int = 0
        private set
    var progress: Int = 0
        private set

    var state: GoalModule? = null
        set(value) {
            field = value
            // Must stay ahead of notifyChange, or observers would read text built for the previous
            // module.
            refreshGoalText()
            notifyChange()
        }

    /**
     * Only the first goal drives this model; null when state or its goal list is null or the list
     * is empty.
     */
    val currentGoal: UserGoal?
        get() = state?.goals?.firstOrNull()

    val currentGoalTarget: Int
        get() = currentGoal?.target ?: 0

    val goalsCount: Int
        get() = state?.maxSettableGoal ?: 0

    val totalGoalCount: Int
        get() = state?.id ?: 0

    val loadState: LoadState
        get() = state?.state ?: LoadState.LOADING

    fun hasGoalData(): Boolean {
        return loadState == LoadState.DATA && !state?.goals.isNullOrEmpty()
    }

    /**
     * A missing goal counts as having a target, since a null target is not equal to 0.
     */
    fun hasTarget(): Boolean {
        return currentGoal?.target != 0
    }

    val isDataWithTarget get(): Boolean = loadState == LoadState.DATA && hasTarget()
    val goalsState get(): GoalModule? = state
    val isCompletedWithTarget: Boolean
        get() = loadState == LoadState.DATA && currentGoal?.isCompleted == true && hasTarget()
    val isCompletedWithoutTarget: Boolean
        get() = loadState == LoadState.DATA && currentGoal?.isCompleted == true && !hasTarget()

    val isRefreshing: Boolean
        get() = state?.isShownInActivityMode == true

    val isHighlighted: Boolean
        get() = loadState == LoadState.DATA && state?.isTitleVisible == true

    @get:Bindable
    var isSectionVisible: Boolean = false
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(352)
        }

    @get:Bindable
    var goalSummary: String = ""
        private set

    @get:Bindable
    var goalBody: String = ""
        private set

    @get:Bindable
    var goalTitle: String = ""
        private set

    /**
     * Picks one of three texts: target 0 shows placeholders, progress at or above target shows the
     * completed wording, anything else the continue wording. With no goal, text, progress and
     * target keep their old values and only isSectionVisible is updated.
     */
    private fun refreshGoalText() {
        val currentGoal = currentGoal
        if (currentGoal != null) {
            if (currentGoal.target == 0) {
                goalTitle = ctx.getString(R.string.placeholder_home_goal_section)
                goalBody = ctx.getString(R.string.placeholder_home_goal_body)
                goalSummary = "?"
            } else if (currentGoal.progress >= currentGoal.target) {
                // Progress 6 with target 5 gives "6/5"; this branch does not clamp the numbers.
                goalSummary = "${currentGoal.progress}/${currentGoal.target}"
                goalTitle = ctx.getString(R.string.home_goal_title_completed, currentGoal.period.toDurationString())
                // The plural form is picked by target, while progress and target fill the format
                // arguments.
                val quantityStr = ctx.resources.getQuantityString(
                    R.plurals.out_of_classes_plural,
                    currentGoal.target,
                    currentGoal.progress,
                    currentGoal.target
                )
                val period = currentGoal.period.toDurationNoun(ctx)
                val periodKey = currentGoal.period.toDurationString()

                goalBody = ctx.getString(
                    R.string.home_goal_body_progress_completed,
                    quantityStr,
                    period,
                    periodKey
                )
            } else {
                goalSummary = "${currentGoal.progress}/${currentGoal.target}"
                // Progress 3 gives "3 " followed by the classes plural form chosen for a count of
                // three.
                val quantityStr = "${currentGoal.progress} " + ctx.resources.getQuantityString(
                    R.plurals.classes_plural,
                    currentGoal.progress
                )
                goalTitle = ctx.getString(
                    R.string.home_goal_title_continue,
                    quantityStr,
                    currentGoal.period.toDurationNoun(ctx)
                )
                val remainingDate = when (currentGoal.period) {
                    Frequency.WEEKLY -> {
                        val df = getNextDayStart(7, false)
                        val formattedDate = df.toString("MM/dd")
                        "${ctx.getString(R.string.prefix_before)} $formattedDate"
                    }
                    Frequency.MONTHLY -> {
                        // First day of the following month, of which only month and day are shown.
                        val df = DateTime.now().plusMonths(1).dayOfMonth().withMinimumValue()
                        val formattedDate = df.toString("MM/dd")
                        "${ctx.getString(R.string.prefix_before)} $formattedDate"
                    }
                    else -> ""
                }
                // Always positive, since this branch runs only when progress is below target;
                // progress 3 of target 5 leaves 2.
                val remainingCount = currentGoal.target - currentGoal.progress
                val remainingClasses =
                    ctx.resources.getQuantityString(R.plurals.classes_plural, remainingCount)
                goalBody = ctx.getString(
                    R.string.home_goal_body_progress_continue,
                    remainingCount,
                    remainingClasses,
                    remainingDate,
                    currentGoal.period.toDurationNoun(ctx)
                )
            }
            progress = currentGoal.progress
            target = currentGoal.target
        }
        // Runs even with no goal, notifying its own property id on every state change.
        isSectionVisible = this.state?.isUpdateInProgress ?: false
    }
}
