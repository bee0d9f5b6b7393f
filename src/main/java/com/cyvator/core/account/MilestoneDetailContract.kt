/*
 * Declares the milestone-detail contract: a ViewModel base whose state starts with no milestone
 * and no date, and events to initialise, reload, share or dismiss.
 */
package com.cyvator.core.account

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.mvp.BaseViewModel
import org.joda.time.DateTime

interface MilestoneDetailContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, MilestoneDetailEvent>(initialState = ViewState(), schedulersProvider = schedulersProvider) {}

    /**
     * Starts not loading, with milestoneType and date null until an Init supplies them.
     */
    data class ViewState(
        val milestoneType: Milestone? = null,
        val date: DateTime? = null,
        val isAutoTriggered: Boolean = false,
        val isLoading: Boolean = false,
    )

    sealed class MilestoneDetailEvent {
        object Reload : MilestoneDetailEvent()
        /**
         * The date arrives as a Long, while ViewState stores a DateTime.
         */
        data class Init(
            val type: Milestone,
            val date: Long,
            val isAutoTriggered: Boolean
        ) : MilestoneDetailEvent()

        object Dismiss : MilestoneDetailEvent()

        /**
         * Asks for the achievement card to be shared; Dismiss ends the sharing.
         */
        object Share : MilestoneDetailEvent()
    }
}
