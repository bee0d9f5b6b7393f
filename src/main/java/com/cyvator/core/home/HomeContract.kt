/*
 * Declares the home screen's contract: a view model base, the screen state, the user and lifecycle
 * events it accepts, goal and unit types, and one state class per screen module. ModuleIdProvider
 * picks which module ids a brand shows, and each ModuleState subclass carries a matching default
 * id (1 header, 2 stats, 3 booking, 4 goal, 5 offers, 6 membership, 7 studio info, 8 media, 9
 * challenge) and starts in LOADING. The view model base is typed by HomeViewState and HomeEvent
 * from app.booking3, not by the nested ViewState and Event.
 */
package com.cyvator.core.home

import app.brand.Brand
import com.cyvator.api.entities.Package as ClassRecommendation
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.ScheduleEntry as ClassSession
import com.cyvator.api.entities.Challenge
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.api.entities.response.Booking
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import app.booking.model.SessionClassDto
import app.booking.events.ClassType
import datepicker.ClassData
import com.cyvator.core.cache.UserGoal
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.home.entities.Milestone
import stats.HistoryData as Performance
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.mvp.LoadState
import com.cyvator.api.entities.Offer
import com.cyvator.core.video.entities.PlanDto
import app.booking3.HomeEvent
import app.booking3.HomeViewState

import org.joda.time.DateTime

interface HomeContract {

	/**
	 * Subclasses start from a HomeViewState holding an empty list and hand the schedulers provider
	 * straight to BaseViewModel.
	 */
	abstract class ViewModel(schedulersProvider: SchedulersProvider)
		: BaseViewModel<HomeViewState, HomeEvent>(HomeViewState(listOf()), schedulersProvider)

	/**
	 * Every field but modules has a default, so a state can be built from the module list alone;
	 * flags start false and userName and currentStudio start null.
	 */
	data class ViewState(
		val modules: List<ModuleState>,
		val isGuestMode: Boolean = false,
		val isOpeningSoon: Boolean = false,
		val userName: String? = null,
		val isBitmapGenerationInProgress: Boolean = false,
		val hasVodSupport: Boolean = false,
		val showPrivateTrainingCard: Boolean = false,
		val isShowFullAddress: Boolean = false,
		val hasVideoPromo: Boolean = false,
		val currentStudio: Studio? = null
	)

	/**
	 * Payload-free events are singletons, while data classes carry the item, goal or module the
	 * event concerns.
	 */
	sealed class Event {
		data class BookSession(val classDto: SessionClassDto) : Event()
		data class SessionItemClick(val sessionClassDto: SessionClassDto) : Event()
		data class BookClick(val classData: ClassData, val type: ClassType): Event()
		data class ClassClick(val classData: ClassData) : Event()
		data class CheckIn(val item: ScheduleItem) : Event()
		data class CheckInSession(val sessionClassDto: SessionClassDto) : Event()
		data class UpdateGoal(val goalId: String, val current: Int, val target: Int) : Event()
		object PauseEvent : Event()
		object ReloadEvent : Event()
		object DismissEvent : Event()
		/**
		 * moduleId is meant to match a ModuleState id, such as 4 for the goal module.
		 */
		data class Retry(val moduleId: Int) : Event()
		object ViewCreatedEvent : Event()
		object ViewResumeEvent : Event()
		object ViewPauseEvent : Event()
		object ScreenOpenEvent : Event()
		object ScreenCloseEvent : Event()
		data class JoinChallengeClick(val challenge: Challenge) : Event()
		object TabSwitchEvent: Event()
		object LogoutEvent: Event()
		object BackEvent: Event()
		object PullToRefreshEvent: Event()
		object RefreshEvent: Event()
		/**
		 * The milestone is nullable, so Init can be sent with no unlocked milestone.
		 */
		data class Init(val milestoneUnlockedDto: MilestoneUnlockedDto?): Event()
		data class PurchaseVodClick(val plan: PlanDto) : Event()
		data class MilestoneView(val milestone: Milestone) : Event()
		data class InstructorItemClick(val instructor: InstructorDto?) : Event()
		data class OfferClick(val offer: Offer) : Event()
		data class BuyCreditsEvent(val creditsAvailable: Int) : Event()
	}

	/**
	 * isHigherValueBetter is true unless overridden; in the shown subclasses, only NoneGoal and
	 * PACE (by default) turn it false.
	 */
	sealed class GoalType {
		open val isHigherValueBetter: Boolean = true

		object StepsGoal : GoalType()
		object WorkoutTimeGoal : GoalType()
		object RepsGoal : GoalType()
		sealed class SimpleGoalType : GoalType() {
			object AttendanceGoal : SimpleGoalType()
			object ScoreGoal : SimpleGoalType()
			object ClassGoal : SimpleGoalType()
			object DurationGoal : SimpleGoalType()
		}

		object ClassCountGoal : GoalType()
		object SessionCountGoal : GoalType()
		object WeightGoal: GoalType()

		/**
		 * The converter carries the distance unit with the goal, so one goal type covers both
		 * kilometres and miles.
		 */
		data class DISTANCE(val unit: UnitConverter) : GoalType()
		object CaloriesGoal: GoalType()
		object MileGoal: GoalType()
		object SpeedGoal: GoalType()
		object StreakGoal: GoalType()
		/**
		 * Unlike NoneGoal, PACE takes isHigherValueBetter as a constructor argument; it defaults
		 * to false, but a caller may pass true.
		 */
		data class PACE(val type: PaceType = PaceType.DEFAULT,
		                override val isHigherValueBetter: Boolean = false): GoalType()

		object TimeGoal: GoalType()
		object NoneGoal: GoalType() {
			override val isHigherValueBetter: Boolean = false
		}
	}

	enum class PaceType {
		DEFAULT, AVG_SPLIT, BEST_SPLIT
	}

	/**
	 * Conversion is Int to Int, so any fractional part is lost.
	 */
	sealed class UnitConverter {
		object KilometersConverter: UnitConverter() {
			override fun convert(value: Int): Int {
				return value
			}
		}

		object MilesConverter: UnitConverter() {
			/**
			 * The product is truncated toward zero, so 3 becomes 4 (from 4.8) and 5 becomes 8.
			 */
			override fun convert(value: Int): Int = (value * 1.6).toInt()
		}

		abstract fun convert(value: Int): Int
	}

	/**
	 * Each list below is a fixed ordered list of module ids; brands get concatenations of them, so
	 * order and duplicates follow the concatenation.
	 */
	object ModuleIdProvider  {
		private val tertiaryIds = listOf<Int>(
			1, // header
			3, // your classes
			8, // media
			9  // challenge
		)

		private val extraIds = listOf(
			6, // recommendations
			5  // offers
		)

		private val fallbackIds = listOf<Int>(2,4)

		// default ids
		private val defaultIds = listOf(
			1, // header
			7, // studio info
			8  // media
		)

		/**
		 * Exposes the default list [1, 7, 8].
		 */
		val state: List<Int> = defaultIds

		// secondary ids
		private val secondaryIds = listOf<Int>(
			1, // header
			7  // studio info
		)

		/**
		 * Exposes the secondary list [1, 7].
		 */
		val id: List<Int> = secondaryIds

		/**
		 * Lists are joined in order, so STRETCHLAB gets [1, 3, 8, 9, 6, 5, 2], CLUB_PILATES gets
		 * [1, 3, 8, 9, 2, 4], and any unlisted brand gets [1, 3, 8, 9, 6, 5, 2, 4].
		 */
		fun idsForBrand(brand: Brand): List<Int> = when(brand) {
			Brand.PURE_BARRE -> tertiaryIds + extraIds + listOf<Int>(4) // goal
			Brand.STRETCHLAB -> tertiaryIds + extraIds + listOf<Int>(2) // stats
			Brand.CLUB_PILATES -> tertiaryIds + fallbackIds
			Brand.TEST_BRAND -> tertiaryIds + extraIds + listOf<Int>(4) // goal
			else -> tertiaryIds + extraIds + fallbackIds
		}

		/**
		 * Matches on the enum ordinal, so the result follows the declaration order of Brand;
		 * reordering that enum changes which brand gets [1, 3] rather than [1, 3, 6].
		 */
		fun idsForBrandIndex(brand: Brand): List<Int> = when(brand.ordinal) {
			7 -> listOf(1,3)
			else -> listOf(1,3,6)
		}
	}

	/**
	 * The base id 0 matches no module; every subclass overrides id and state with its own
	 * defaults.
	 */
	sealed class ModuleState {
		open val id: Int = 0
		open val state: LoadState = LoadState.LOADING

		/**
		 * Header uses id 1, the first entry of every provider list.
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
		) : ModuleState()

		/**
		 * Goals and milestones stay null until loaded, which keeps that case apart from an empty
		 * result.
		 */
		data class GoalModule(
			override val id: Int = 4,
			override val state: LoadState = LoadState.LOADING,
			val goals: List<UserGoal>? = null,
			val milestones: List<Milestone>? = null,
			val isUpdateInProgress: Boolean = false,
			val isShownInActivityMode: Boolean = false,
			val maxSettableGoal: Int = 0,
			val isTitleVisible: Boolean = true,
		) : ModuleState()

		data class OffersModule(
			override val id: Int = 5,
			override val state: LoadState = LoadState.LOADING,
			val offers: List<Offer> = listOf(),
			val hasActiveCredits: Boolean = false,
			val hasUnlimitedMembership: Boolean = false
		) : ModuleState()

		data class MembershipModule(
			override val id: Int = 6,
			override val state: LoadState = LoadState.LOADING,
			val recommendations: List<ClassRecommendation>? = null,
			val location: String? = null
		) : ModuleState()

		data class StudioInfoModule(
			override val id: Int = 7,
			override val state: LoadState = LoadState.LOADING,
			val studio: Studio? = null,
			val showSocialPagesLinks: Boolean = false,
			val isCtaShown: Boolean = true
		) : ModuleState()

		data class PerformanceStatsModule(
			override val id: Int = 2,
			override val state: LoadState = LoadState.LOADING,
			val data: Performance? = null
		): ModuleState()

		/**
		 * Mode is null until a tab is chosen; the lists stay null until loaded, and
		 * favouriteItemsIds starts empty.
		 */
		data class BookingModule(
			override val id: Int = 3,
			override val state: LoadState = LoadState.LOADING,
			val mode: BookingTab? = null,
			val upcomingBookings: List<ClassData>? = null,
			val scheduledClasses: List<BookingItem>? = null,
			val favouriteClasses: List<BookingItem>? = null,
			val favouriteItemsIds: List<String> = listOf(),
			val isCheckinInProgress: Boolean = false
		) : ModuleState() {

			// Gives scheduled and favourite entries a shared start time and title, so both lists
			// can hold different item types.
			interface BookingItem {
				val startTime: DateTime
				val title: String
			}
			// Holds the loaded booking, class and session lists plus favourite ids, before they
			// become a BookingModule.
			data class BookingModuleData(
				val upcomingBookings: List<Booking>,
				val upcomingClasses: List<ClassSession>,
				val upcomingSessions: List<SessionClassDto>,
				val favouriteItemsIds: List<String>
			)
		}

		/**
		 * Id 8 matches the media entry in the provider lists.
		 */
		data class VodModule(
			override val id: Int = 8,
			override val state: LoadState = LoadState.LOADING,
			val studio: Studio? = null,
			val plan: PlanDto? = null
		) : ModuleState()

		/**
		 * Id 9 matches the challenge entry in the provider lists.
		 */
		data class ChallengeModule(
			override val id: Int = 9,
			override val state: LoadState = LoadState.LOADING,
			val challenge: Challenge? = null
		) : ModuleState()
	}

	/**
	 * LoadCompleted carries the whole module list; the other events carry only the goal or
	 * check-in item.
	 */
	sealed class ViewEvent {
		data class LoadCompleted(val modules: List<ModuleState>) : ViewEvent()
		data class UpdateGoal(val id: String, val target: Int) : ViewEvent()
		data class CheckIn(val item: ScheduleItem) : ViewEvent()
		data class CheckInSession(val sessionClassDto: SessionClassDto) : ViewEvent()
	}

	sealed class ErrorState {
		/**
		 * Defaults to success with no message, so only failures need arguments.
		 */
		data class UpdateGoalStatus(val isSuccess: Boolean = true, val errorMessage: String? = null) : ErrorState()
		data class CheckInError(val message: String = ""): ErrorState()
	}

	/**
	 * Values for BookingModule.mode.
	 */
	enum class BookingTab {
		BOOKED_UPCOMING,
		FAVOURITE,
		SCHEDULED,
		CHECK_IN,
		CHECKED_IN
	}

}
