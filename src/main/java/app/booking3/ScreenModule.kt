/*
 * Models a screen as a closed, sealed set of immutable module states. Each subclass has its own
 * default id and starts in LoadState.LOADING with nullable or empty payload fields, so a module
 * can exist before its data arrives and later be replaced through the data-class copy with the
 * data filled in. Because the hierarchy is sealed, a when over ScreenModule can cover every kind
 * without an else branch.
 */
package app.booking3

import app.booking.model.SessionClassDto
import stats.HistoryData
import app.purchases.OfferDto
import challenge.Challenge as Challenge2
import com.cyvator.api.entities.HomePromoCard
import com.cyvator.api.entities.PromoOffer
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.cache.UserGoal
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.video.entities.PlanDto
import datepicker.ClassData
import org.joda.time.DateTime

/**
 * A screen module with a fixed id, a load state and the data it shows.
 */
sealed class ScreenModule {
    /**
     * Every subclass overrides this with its own default from 1 to 10, so the 0 here never
     * surfaces; kinds differ by id unless a caller passes an id explicitly.
     */
    open val id: Int = 0
    open val state: LoadState = LoadState.LOADING

    /**
     * The credit count and whether it is shown are separate fields, so an activeCredits of 0 can
     * still be displayed when activeCreditsVisible is true.
     */
    data class HeaderModule(
        override val id: Int = 1,
        override val state: LoadState = LoadState.LOADING,
        val primaryStats: Int = 0,
        val firstName: String? = null,
        val hasMembership: Boolean = false,
        val showNoDataState: Boolean = false,
        val activeCredits: Int = 0,
        val activeCreditsVisible: Boolean = false,
        val homeStudio: Studio? = null
    ) : ScreenModule()

    data class ReferFriendModule(
        override val id: Int = 2,
        override val state: LoadState = LoadState.LOADING,
        val offer: PromoOffer? = null
    ) : ScreenModule()

    /**
     * The list fields default to null rather than empty, so null (not loaded) and an empty list
     * (nothing to show) remain distinguishable.
     */
    data class BookingModule(
        override val id: Int = 3,
        override val state: LoadState = LoadState.LOADING,
        val mode: BookingState? = null,
        val upcomingBookings: List<ClassData>? = null,
        val scheduledClasses: List<TimedItem>? = null,
        val favouriteClasses: List<TimedItem>? = null,
        val favouriteItemsIds: List<String> = emptyList(),
        val isCheckinInProgress: Boolean = false
    ) : ScreenModule() {
        /**
         * Both start and title are nullable, so any sorting or formatting of these items must
         * handle a missing time or title.
         */
        interface TimedItem {
            val start: DateTime?
            val title: String?
        }

        /**
         * All four lists here are non-null, unlike the BookingModule fields, so "nothing found" is
         * represented only as an empty list.
         */
        data class BookingModuleData(
            val upcomingBookings: List<BookingDto>,
            val upcomingClasses: List<ScheduleEntry>,
            val upcomingSessions: List<SessionClassDto>,
            val favouriteItemsIds: List<String>
        )
    }

    data class PerformanceStatsModule(
        override val id: Int = 4,
        override val state: LoadState = LoadState.LOADING,
        val data: HistoryData? = null
    ) : ScreenModule()

    data class ChallengeModule(
        override val id: Int = 5,
        override val state: LoadState = LoadState.LOADING,
        val challenges: List<Challenge2>? = null,
        val challengesVisible: Boolean = false
    ) : ScreenModule()

    data class HomePromoCardModule(
        override val id: Int = 6,
        override val state: LoadState = LoadState.LOADING,
        val promos: List<HomePromoCard>? = null
    ) : ScreenModule()

    /**
     * isTitleVisible defaults to true, while the other flags default to false.
     */
    data class GoalModule(
        override val id: Int = 7,
        override val state: LoadState = LoadState.LOADING,
        val goals: List<UserGoal>? = null,
        val milestones: List<Milestone>? = null,
        val isUpdateInProgress: Boolean = false,
        val isShownInActivityMode: Boolean = false,
        val maxSettableGoal: Int = 0,
        val isTitleVisible: Boolean = true
    ) : ScreenModule()

    /**
     * The offers default to an empty list, so an unloaded module and one with no offers look the
     * same apart from state.
     */
    data class OffersModule(
        override val id: Int = 8,
        override val state: LoadState = LoadState.LOADING,
        val offers: List<OfferDto> = emptyList(),
        val hasActiveCredits: Boolean = false,
        val hasUnlimitedMembership: Boolean = false
    ) : ScreenModule()

    data class VodModule(
        override val id: Int = 9,
        override val state: LoadState = LoadState.LOADING,
        val studio: Studio? = null,
        val plan: PlanDto? = null
    ) : ScreenModule()

    /**
     * isCtaShown defaults to true, so the call to action appears unless it is turned off
     * explicitly.
     */
    data class StudioInfoModule(
        override val id: Int = 10,
        override val state: LoadState = LoadState.LOADING,
        val studio: Studio? = null,
        val showSocialPagesLinks: Boolean = false,
        val isCtaShown: Boolean = true
    ) : ScreenModule()
}
