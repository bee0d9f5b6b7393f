/*
 * Shows the user's goals alongside their milestones and lets the user change a goal. On attach,
 * goals and milestones are fetched together, and the module is published as LOADING and then as
 * DATA or ERROR. An UpdateGoal event arrives through handleEvent and goes to updateGoal, which
 * marks the cached state as in progress, saves the goal and reports the outcome to the router.
 * Every published state passes through setState, so moduleState always holds the last one for
 * later copies.
 */
package app.modules

import app.brand.Brand
import brand.getDurationMinutes
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.mvp.LoadState
import rx.ZipUtils
import rx.applySingleSchedulers
import app.booking3.ActionResult
import app.booking3.HomePresenter
import app.booking3.HomeView
import app.booking3.ScheduleAction as ProviderEvent
import app.booking3.ScreenModule
import io.reactivex.subjects.Subject
import app.cache.mapping.toUserGoal
import app.dashboard.modules.MilestoneProvider
import app.services.UserRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import logging.verbose

class GoalModuleProvider(
    private val userService: UserRepository,
    private val schedulersProvider: SchedulerProvider,
    private val errorHandler: ErrorMessageProvider,
    private val milestoneProvider: MilestoneProvider,
    private val brand: Brand,
) : HomePresenter() {

    /**
     * Last published state. Updates build on it with copy, so before the first load it is null and
     * update results are not published.
     */
    private var moduleState: ScreenModule.GoalModule? = null

    override val moduleId = 7

    /**
     * Non-null states are pushed to the inherited state subject when that subject is set. A null
     * state only clears the cache, which happens when a copy is made from a null moduleState.
     */
    private fun setState(state: ScreenModule.GoalModule?) {
        this.moduleState = state
        state?.let { this.state?.onNext(it) }
    }

    override fun render(channel: Subject<ScreenModule>) {
        bindChannel(channel)
    }

    override fun attach(view: HomeView) {
        router = view
        view.bindDisposable(disposables)
        val goalStream = userService.getUserGoals()
        val milestoneStream = milestoneProvider.getMilestones()
        // Both requests run together. Success delivers one pair, destructured into goals and
        // milestones, and a failure of the combined stream goes to the error branch.
        val subscription = ZipUtils.zip(goalStream, milestoneStream, schedulersProvider.io)
            .applySingleSchedulers(schedulersProvider)
            .doOnSubscribe { setState(ScreenModule.GoalModule(state = LoadState.LOADING, goals = null)) }
            .subscribe({ (goals, milestones) ->
                setState(
                    ScreenModule.GoalModule(
                        state = LoadState.DATA,
                        goals = goals,
                        milestones = milestones,
                        maxSettableGoal = brand.getDurationMinutes()
                    ))
            }, {
                errorWithCause("GoalModuleProvider", it, "Error loading Goal module data")
                // The error state sets goals to null, so goals shown earlier are dropped rather
                // than kept next to the error.
                setState(ScreenModule.GoalModule(state = LoadState.ERROR, goals = null))
            })
        addSubscription(subscription)
    }

    private fun updateGoal(id: String, goal: Int) {
        val subscription = userService.updateGoal(id, goal)
            .applySingleSchedulers(schedulersProvider)
            .doOnSubscribe { setState(moduleState?.copy(isUpdateInProgress = true)) }
            .subscribe({
                // The goal list is replaced by a one-element list built from the saved goal. The
                // router is told of success even when moduleState was null and nothing was
                // published.
                setState(moduleState?.copy(goals = listOf(it.toUserGoal()), isUpdateInProgress = false))
                router?.navigateTo(ActionResult.UpdateGoalStatus(isSuccess = true))
            }, {
                errorWithCause("GoalModuleProvider", it, "Error updating goal with id $id")
                // Only the progress flag is cleared; the goals from before the failed update stay
                // in place.
                setState(moduleState?.copy(isUpdateInProgress = false))
                router?.navigateTo(ActionResult.UpdateGoalStatus(isSuccess = false, errorMessage = errorHandler.getErrorMessageOrFallback(it, false)))
            })
        addSubscription(subscription)
    }

    override fun handleEvent(event: ProviderEvent) {
        when (event) {
            is ProviderEvent.UpdateGoal -> updateGoal(event.id, event.target)
            else -> verbose("GoalModuleProvider", "Unhandled ProviderEvent ($event)")
        }
    }
}
