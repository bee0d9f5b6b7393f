/*
 * Turns navigation requests into androidx NavDirections. Each companion factory either returns an
 * ActionOnlyNavDirections for actions with no arguments, or wraps its arguments in a private data
 * class. That class reports a fixed action id and, on each getArguments call, builds a new Bundle
 * holding its fields under fixed string keys. Object arguments are stored as Parcelable or
 * Serializable, depending on which interface their declared class implements. A type implementing
 * neither either fails when the Bundle is built or is left out of it.
 */
package app.attrs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.purchase.entities.PackagesScreenParams
import java.io.Serializable
import org.joda.time.LocalDate

/**
 * The private constructor leaves the companion as the only entry point, so callers write
 * NavDirections.displayHome() and so on. Inside this class the simple name NavDirections means the
 * class itself, which is why every return type spells out androidx.navigation.NavDirections.
 */
class NavDirections private constructor() {
    companion object NavDirectionsFactory {
        fun displayAccountSwitch(studioName: String): androidx.navigation.NavDirections =
            DisplayAccountSwitch(studioName)

        /**
         * The booking params are not checked until getArguments runs, so if BookingRequestParams
         * implements neither interface, building the Bundle throws rather than this call.
         */
        fun displayBookingConfirmation(
            bookingRequestParams: BookingRequestParams,
            referringScreen: String
        ): androidx.navigation.NavDirections = DisplayBookingConfirmation(
            bookingRequestParams = bookingRequestParams,
            referringScreen = referringScreen
        )

        fun displayClasses(selectedDate: LocalDate?): androidx.navigation.NavDirections =
            DisplayClasses(selectedDate)

        /**
         * Actions that carry no arguments need no data class, since ActionOnlyNavDirections
         * returns an empty Bundle for its arguments.
         */
        fun displayGoOnboarding(): androidx.navigation.NavDirections = ActionOnlyNavDirections(R.id.display_goonboarding)

        /**
         * Every parameter has a default, so displayHome() yields all three booleans false and a
         * null milestone. The named arguments are passed in a different order from the
         * constructor, which is harmless because each is matched by name.
         */
        fun displayHome(
            openGoTab: Boolean = false,
            milestoneData: MilestoneUnlockedDto? = null,
            openChallenges:Boolean = false,
            openReferralFriend: Boolean = false
        ): androidx.navigation.NavDirections =
            DisplayHome(
                openGoTab =  openGoTab,
                milestoneData = milestoneData,
                openReferralFriend = openReferralFriend,
                openChallenges = openChallenges
            )

        fun displayNewFeatureDialog(title: String, message: String, trimLength: Int): androidx.navigation.NavDirections =
            DisplayNewFeatureDialog(title, message, trimLength)

        /**
         * With no arguments this yields null packages params and 0 for onAfterBookingAction. Both
         * are still written to the Bundle, the first only when PackagesScreenParams is Parcelable
         * or Serializable.
         */
        fun displayPackages(params:PackagesScreenParams? = null,onAfterBookingAction:Int = 0): androidx.navigation.NavDirections = DisplayPackages(
            packagesParams = params,
            onAfterBookingAction = onAfterBookingAction
        )

        fun displaySchedule(): androidx.navigation.NavDirections = ActionOnlyNavDirections(R.id.display_schedule)

        fun displaySpotSelection(
            spotSelectionData: SpotSelectionDto? = null,
            classId: String? = null
        ): androidx.navigation.NavDirections = DisplaySpotSelection(
            data = spotSelectionData,
            classId = classId
        )

        fun displayStudioSwitch(studioArgs: StudioSwitchDto): androidx.navigation.NavDirections =
            DisplayStudioSwitch(studioArgs)

        fun displayUserActivity(): androidx.navigation.NavDirections =
            ActionOnlyNavDirections(R.id.display_user_activity)

        fun displayVodSection(): androidx.navigation.NavDirections = ActionOnlyNavDirections(R.id.display_vod_section)

        fun displayWebView(webViewUrl: String): androidx.navigation.NavDirections = DisplayWebView(webViewUrl)

        fun displayXpassSection(): androidx.navigation.NavDirections = ActionOnlyNavDirections(R.id.display_xpass_section)

        /**
         * The parameter is called params here but is stored as navParams and written under the key
         * nav_params.
         */
        fun findNewStudio(params: NavigationParams? = null): androidx.navigation.NavDirections = FindNewStudio(params)

        fun logout(): androidx.navigation.NavDirections = ActionOnlyNavDirections(R.id.logout)
    }

    /**
     * Data classes give these directions value equality, so two requests with equal fields compare
     * equal.
     */
    private data class DisplayAccountSwitch(
        val studioName: String
    ) : androidx.navigation.NavDirections {
        override fun getActionId(): Int = R.id.display_account_switch

        override fun getArguments(): Bundle = Bundle().apply {
                putString("studio_name", studioName)
            }
    }

    private data class DisplayBookingConfirmation(
        val bookingRequestParams: BookingRequestParams,
        val referringScreen: String
    ) : androidx.navigation.NavDirections {
        override fun getActionId(): Int = R.id.display_booking_confirmation

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle = Bundle().apply {
                // The declared class, not the runtime value, is checked, so the branch is the same
                // on every call. Parcelable is tested first, so a class implementing both is
                // stored with putParcelable. A non-null argument of a type implementing neither
                // makes getArguments throw UnsupportedOperationException, which surfaces when
                // navigation reads the arguments.
                when {
                    Parcelable::class.java.isAssignableFrom(BookingRequestParams::class.java) ->
                        putParcelable(
                            "booking_request_params",
                            bookingRequestParams as Parcelable
                        )
                    Serializable::class.java.isAssignableFrom(BookingRequestParams::class.java) ->
                        putSerializable(
                            "booking_request_params",
                            bookingRequestParams as Serializable
                        )
                    else -> throw UnsupportedOperationException("${BookingRequestParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // The referring screen is written after the params, whichever branch ran; it is
                // skipped only if the else branch throws.
                putString("referring_screen", referringScreen)
            }
    }

    private data class DisplayClasses(
        val selectedDate: LocalDate? = null
    ) : androidx.navigation.NavDirections {
        override fun getActionId(): Int = R.id.display_classes

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle = Bundle().apply {
                // Joda LocalDate is Serializable and not Parcelable, so the second branch runs. A
                // null date is cast to a nullable type and stored as a null entry under
                // selected_date, while the else branch would store nothing.
                when {
                    Parcelable::class.java.isAssignableFrom(LocalDate::class.java) ->
                        putParcelable("selected_date", selectedDate as Parcelable?)
                    Serializable::class.java.isAssignableFrom(LocalDate::class.java) ->
                        putSerializable("selected_date", selectedDate as Serializable?)
                    else -> Unit
                }
            }
    }

    private data class DisplayHome(
        val openGoTab : Boolean = false,
        val milestoneData: MilestoneUnlockedDto? = null,
        val openChallenges : Boolean = false,
        val openReferralFriend : Boolean = false
    ) : androidx.navigation.NavDirections {
        override fun getActionId(): Int = R.id.display_home

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle = Bundle().apply {
                putBoolean("openGoTab", openGoTab)
                // This when has no else, so if MilestoneUnlockedDto were neither Parcelable nor
                // Serializable, the milestoneData key would simply be absent instead of throwing
                // as in the booking case. A null value is written as a null entry.
                when {
                    Parcelable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java) ->
                        putParcelable("milestoneData", milestoneData as Parcelable?)
                    Serializable::class.java.isAssignableFrom(MilestoneUnlockedDto::class.java) ->
                        putSerializable("milestoneData", milestoneData as Serializable?)
                }
                putBoolean("openChallenges", openChallenges)
                putBoolean("openReferralFriend", openReferralFriend)
            }
    }

    private data class DisplayNewFeatureDialog(
        val title: String,
        val message: String,
        val trimLength : Int
    ) : androidx.navigation.NavDirections {
        override fun getActionId(): Int = R.id.display_new_feature_dialog

        /**
         * Only plain values here, so no type check is needed, and trim_length is passed through
         * unchanged.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putInt("trim_length", trimLength)
            }
    }

    private data class DisplayPackages(
        val packagesParams: PackagesScreenParams? = null,
        val onAfterBookingAction: Int = 0
    ) : androidx.navigation.NavDirections {
        override fun getActionId(): Int = R.id.display_packages

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(PackagesScreenParams::class.java) ->
                        putParcelable("packages_params", packagesParams as Parcelable?)
                    Serializable::class.java.isAssignableFrom(PackagesScreenParams::class.java) ->
                        putSerializable("packages_params", packagesParams as Serializable?)
                }
                putInt("onAfterBookingAction", onAfterBookingAction)
            }
    }

    private data class DisplaySpotSelection(
        val data: SpotSelectionDto? = null,
        val classId: String? = null
    ) : androidx.navigation.NavDirections {
        override fun getActionId(): Int = R.id.display_spot_selection

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle = Bundle().apply {
                // The DTO is written under the generic key data. classId may be null, and
                // putString then stores a null entry under class_id.
                when {
                    Parcelable::class.java.isAssignableFrom(SpotSelectionDto::class.java) ->
                        putParcelable("data", data as Parcelable?)
                    Serializable::class.java.isAssignableFrom(SpotSelectionDto::class.java) ->
                        putSerializable("data", data as Serializable?)
                }
                putString("class_id", classId)
            }
    }

    private data class DisplayStudioSwitch(
        val studioArgs: StudioSwitchDto
    ) : androidx.navigation.NavDirections {
        override fun getActionId(): Int = R.id.display_studio_switch

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle = Bundle().apply {
                // Unlike the nullable cases, studioArgs is required, so a type that is neither
                // Parcelable nor Serializable throws instead of being skipped.
                when {
                    Parcelable::class.java.isAssignableFrom(StudioSwitchDto::class.java) ->
                        putParcelable("studio_args", studioArgs as Parcelable)
                    Serializable::class.java.isAssignableFrom(StudioSwitchDto::class.java) ->
                        putSerializable("studio_args", studioArgs as Serializable)
                    else -> throw UnsupportedOperationException("${StudioSwitchDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    private data class DisplayWebView(
        val webViewUrl: String
    ) : androidx.navigation.NavDirections {
        override fun getActionId(): Int = R.id.display_web_view

        override fun getArguments(): Bundle = Bundle().apply {
                // The URL string is passed as given; nothing here checks its format.
                putString("web_view_url", webViewUrl)
            }
    }

    private data class FindNewStudio(
        val navParams: NavigationParams? = null
    ) : androidx.navigation.NavDirections {
        override fun getActionId(): Int = R.id.find_new_studio

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle = Bundle().apply {
                // As in DisplayClasses, a null navParams still produces a nav_params entry holding
                // null when NavigationParams matches either interface, and the else branch leaves
                // the key out.
                when {
                    Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)  ->
                        putParcelable("nav_params", navParams as Parcelable?)
                    Serializable::class.java.isAssignableFrom(NavigationParams::class.java) ->
                        putSerializable("nav_params", navParams as Serializable?)
                    else -> Unit
                }
            }
    }
}
