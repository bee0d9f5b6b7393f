/*
 * Builds Navigation-component NavDirections for the destinations reached from the home area. Each
 * companion factory either returns ActionOnlyNavDirections, delegates to NavGraphDirections, or
 * wraps its arguments in a private data class. That data class pairs a fixed action id with a
 * Bundle that is only built when the navigation controller calls getArguments. The string keys put
 * into each Bundle must match the argument names the receiving destination reads, so renaming a
 * key here breaks that screen. Custom argument types are stored as Parcelable or Serializable,
 * chosen by a reflection check on the declared class, and failing that check either throws or
 * leaves the key out, depending on the class.
 */
package com.cyvator.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.PromoOffer
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.core.studio.StudioDto
import com.cyvator.logic.referral.MobileReferralDTO
import com.cyvator.xpass.models.common.XpassIntroModel
import java.io.Serializable
import navigation.NavGraphDirections
import org.joda.time.LocalDate

/**
 * Holds no instance state; callers use only the companion factories, and every returned
 * NavDirections is independent of any other.
 */
class HomeDestinations {

    companion object {
        /**
         * With the default null date the Bundle still gets a "selected_date" entry whose value is
         * null, because the null is cast and put rather than skipped.
         */
        fun classes(selectedDate: LocalDate? = null): NavDirections {
            return DisplayClasses(selectedDate)
        }

        /**
         * Only the class details argument is required; calling classDetails(dto) yields a null
         * "scheduleId" and false for "shouldOpenSpotSelection".
         */
        fun classDetails(dto: ClassDetailDto?, scheduleId: String? = null, shouldOpenSpotSelection: Boolean = false): NavDirections {
            return DisplayClassDetails(dto, scheduleId, shouldOpenSpotSelection)
        }

        fun xpassIntro(model: XpassIntroModel): NavDirections {
            return DisplayXpassIntroDialog(model)
        }

        /**
         * ActionOnlyNavDirections supplies an empty Bundle, so this destination receives no
         * arguments from here.
         */
        fun mySchedule(): NavDirections {
            return ActionOnlyNavDirections(R.id.display_my_schedule)
        }

        fun referralSplash(): NavDirections {
            return ActionOnlyNavDirections(R.id.display_referral_splash)
        }

        fun challengeCenter(studioId: String): NavDirections {
            return DisplayChallengeCenterFragment(studioId)
        }

        /**
         * The action id and argument keys for booking come from NavGraphDirections, not from a
         * data class in this file, so changes to those keys must be made there.
         */
        fun booking(bookingRequestParams: BookingRequestParams, referringScreen: String): NavDirections {
            return NavGraphDirections.booking(bookingRequestParams, referringScreen)
        }

        fun accountDetails(): NavDirections {
            return ActionOnlyNavDirections(R.id.display_account_details)
        }

        fun healthCheckWaiver(studio: StudioDto, profile: UserProfileDto): NavDirections {
            return DisplayHealthCheckWaiver(studio, profile)
        }

        /**
         * Passes the URL string through unchanged; no validation or encoding happens at this
         * point.
         */
        fun webView(webViewUrl: String): NavDirections {
            return NavGraphDirections.webView(webViewUrl)
        }

        /**
         * Every parameter has a default, so studioSelection() with no arguments is valid and
         * produces a Bundle of nulls and two false flags.
         */
        fun studioSelection(
            navParams: NavigationParams? = null,
            registrationForm: RegistrationFormDto? = null,
            userEmail: String? = null,
            userPhone: String? = null,
            mobileReferrals: Array<MobileReferralDTO>? = null,
            referralModeEnabled: Boolean = false,
            guestMode: Boolean = false
        ): NavDirections {
            return DisplayStudioSelection(
                navParams, registrationForm, userEmail, userPhone, mobileReferrals, referralModeEnabled, guestMode
            )
        }

        fun studios(isStudioFilterFlow: Boolean = false): NavDirections {
            return DisplayStudios(isStudioFilterFlow)
        }

        fun referAFriend(referralOffer: PromoOffer?): NavDirections {
            return DisplayReferAFriend(referralOffer)
        }

        /**
         * Uses a different action id from referralSplash, even though both lead to referral
         * splash, so the two calls are not interchangeable for the navigation graph.
         */
        fun returnToReferralSplash(): NavDirections {
            return ActionOnlyNavDirections(R.id.return_to_referral_splash)
        }

        /**
         * onAfterBookingAction defaults to 0, and that 0 is written to the Bundle as a real value,
         * so the receiver cannot tell it apart from an explicit 0.
         */
        fun packages(packagesParams: PackagesScreenParams? = null, onAfterBookingAction: Int = 0): NavDirections {
            return DisplayPackages(packagesParams, onAfterBookingAction)
        }

        fun purchaseScreen(packageId: String, packageTitle: String, packageSubtitle: String?): NavDirections {
            return DisplayPurchaseScreen(packageId, packageTitle, packageSubtitle)
        }

        fun viewMilestone(milestoneType: Milestone, date: Long, brand: String, isAutoTriggered: Boolean): NavDirections {
            return ViewMilestone(milestoneType, date, brand, isAutoTriggered)
        }

        /**
         * selectedTab defaults to -1 and selectedDate to null; both are always written, so the
         * receiver gets -1 rather than a missing key.
         */
        fun instructor(instructorId: String, studioId: String, selectedDate: String? = null, selectedTab: Int = -1): NavDirections {
            return DisplayInstructor(instructorId, studioId, selectedDate, selectedTab)
        }

        fun defaultScreen(): NavDirections {
            return NavGraphDirections.defaultScreen()
        }
    }

    /**
     * As a data class, two instances with equal dates compare equal, which lets the navigation
     * library treat repeated requests with the same date as the same directions.
     */
    private data class DisplayClasses(
        private val selectedDate: LocalDate? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_classes

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check runs on the declared class, not on the value, so the branch is fixed
                // for LocalDate whatever selectedDate holds. Joda's LocalDate implements
                // Serializable, so the serializable branch is taken. If neither branch matches,
                // the key is silently omitted rather than rejected.
                if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java)) {
                    result.putParcelable("selected_date", this.selectedDate as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LocalDate::class.java)) {
                    result.putSerializable("selected_date", this.selectedDate as Serializable?)
                }

                return result
            }
    }

    private data class DisplayClassDetails(
        private val classDetails: ClassDetailDto?,
        private val scheduleId: String?,
        private val shouldOpenSpotSelection: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_class_details

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // When the type is Parcelable, a null classDetails is stored as a null Parcelable
                // under "classDetails".
                if (Parcelable::class.java.isAssignableFrom(ClassDetailDto::class.java)) {
                    result.putParcelable("classDetails", this.classDetails as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ClassDetailDto::class.java)) {
                        // The exception is raised only when getArguments runs, which is at
                        // navigation time, not when classDetails() builds the object.
                        throw UnsupportedOperationException(ClassDetailDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("classDetails", this.classDetails as Serializable?)
                }

                // putString accepts null, so a missing scheduleId still occupies the "scheduleId"
                // key.
                result.putString("scheduleId", this.scheduleId)
                result.putBoolean("shouldOpenSpotSelection", this.shouldOpenSpotSelection)
                return result
            }
    }

    private data class DisplayXpassIntroDialog(
        private val model: XpassIntroModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_xpass_intro_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Unlike the nullable arguments above, model is non-null, so the cast never meets
                // a null value.
                if (Parcelable::class.java.isAssignableFrom(XpassIntroModel::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(XpassIntroModel::class.java)) {
                        throw UnsupportedOperationException(
                            XpassIntroModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    result.putSerializable("model", this.model as Serializable)
                }
                return result
            }
    }

    private data class DisplayChallengeCenterFragment(
        private val studioId: String
    ) : NavDirections {
        /**
         * studioId is required, and its key "studioId" is the same name DisplayInstructor uses, so
         * the two destinations share that argument name.
         */
        override fun getActionId(): Int = R.id.display_challenge_center_fragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("studioId", this.studioId)
                return result
            }
    }

    private data class DisplayHealthCheckWaiver(
        private val studio: StudioDto,
        private val profile: UserProfileDto
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_health_check_waiver

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // studio is checked and stored before profile, so if StudioDto fails both checks
                // the exception is thrown and profile is never examined.
                if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
                    result.putParcelable("studio", this.studio as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                        throw UnsupportedOperationException(StudioDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("studio", this.studio as Serializable)
                }

                // This check on UserProfileDto is independent of the StudioDto one, so the two
                // values can end up stored through different Bundle methods.
                if (Parcelable::class.java.isAssignableFrom(UserProfileDto::class.java)) {
                    result.putParcelable("profile", this.profile as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(UserProfileDto::class.java)) {
                        throw UnsupportedOperationException(UserProfileDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("profile", this.profile as Serializable)
                }

                return result
            }
    }

    /**
     * Because mobileReferrals is an array, data class equality compares it by reference. Two
     * instances holding arrays with equal contents are therefore not equal.
     */
    private data class DisplayStudioSelection(
        private val navParams: NavigationParams? = null,
        private val registrationForm: RegistrationFormDto? = null,
        private val userEmail: String? = null,
        private val userPhone: String? = null,
        private val mobileReferrals: Array<MobileReferralDTO>? = null,
        private val referralModeEnabled: Boolean = false,
        private val guestMode: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_studio_selection

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Like DisplayClasses, this falls back to omitting "nav_params" when
                // NavigationParams is neither Parcelable nor Serializable, instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putParcelable("nav_params", this.navParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putSerializable("nav_params", this.navParams as Serializable?)
                }

                if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                    result.putParcelable("registration_form", this.registrationForm as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                    result.putSerializable("registration_form", this.registrationForm as Serializable?)
                }

                result.putString("user_email", this.userEmail)
                result.putString("user_phone", this.userPhone)
                // No reflection check guards this key, unlike the two entries above; the array is
                // cast directly, and a null array is stored as null.
                result.putParcelableArray("mobileReferrals", this.mobileReferrals as Array<Parcelable>?)
                result.putBoolean("referralModeEnabled", this.referralModeEnabled)
                // The Bundle keys here mix snake_case ("guest_mode") and camelCase
                // ("referralModeEnabled"), and each must stay exactly as the destination declares
                // it.
                result.putBoolean("guest_mode", this.guestMode)
                return result
            }
    }

    private data class DisplayStudios(
        private val isStudioFilterFlow: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_studios

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The flag is always written, so the default false reaches the destination
                // explicitly.
                result.putBoolean("isStudioFilterFlow", this.isStudioFilterFlow)
                return result
            }
    }

    private data class DisplayReferAFriend(
        private val referralOffer: PromoOffer?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_refer_a_friend

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // referralOffer is nullable, yet a PromoOffer type that is neither Parcelable nor
                // Serializable still throws, even when the value is null.
                if (Parcelable::class.java.isAssignableFrom(PromoOffer::class.java)) {
                    result.putParcelable("referral_offer", this.referralOffer as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PromoOffer::class.java)) {
                        throw UnsupportedOperationException(
                            PromoOffer::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    result.putSerializable("referral_offer", this.referralOffer as Serializable?)
                }

                return result
            }
    }

    private data class DisplayPackages(
        private val packagesParams: PackagesScreenParams? = null,
        private val onAfterBookingAction: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_packages

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // A null packagesParams, which is the default, is stored as null under
                // "packages_params" when the type passes either check.
                if (Parcelable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                    result.putParcelable("packages_params", this.packagesParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                    result.putSerializable("packages_params", this.packagesParams as Serializable?)
                }

                result.putInt("onAfterBookingAction", this.onAfterBookingAction)
                return result
            }
    }

    private data class DisplayPurchaseScreen(
        private val packageId: String,
        private val packageTitle: String,
        private val packageSubtitle: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_purchase_screen

        override fun getArguments(): Bundle {
                val result = Bundle()
                // packageId and packageTitle are non-null, while packageSubtitle may put a null
                // under "package_subtitle".
                result.putString("package_id", this.packageId)
                result.putString("package_title", this.packageTitle)
                result.putString("package_subtitle", this.packageSubtitle)
                return result
            }
    }

    private data class ViewMilestone(
        private val milestoneType: Milestone,
        private val date: Long,
        private val brand: String,
        private val isAutoTriggered: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.view_milestone

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Java enums implement Serializable, so an enum type would pass the second check,
                // which is why the exception message mentions Enum.
                if (Parcelable::class.java.isAssignableFrom(Milestone::class.java)) {
                    result.putParcelable("milestoneType", this.milestoneType as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Milestone::class.java)) {
                        throw UnsupportedOperationException(
                            Milestone::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    result.putSerializable("milestoneType", this.milestoneType as Serializable)
                }

                // date is stored as a raw Long, and this code applies no conversion or range check
                // to it.
                result.putLong("date", this.date)
                result.putString("brand", this.brand)
                result.putBoolean("isAutoTriggered", this.isAutoTriggered)
                return result
            }
    }

    private data class DisplayInstructor(
        private val instructorId: String,
        private val studioId: String,
        private val selectedDate: String?,
        private val selectedTab: Int
    ) : NavDirections {
        /**
         * The key names here ("instructorId", "selectedTab") are camelCase, unlike the snake_case
         * keys used by DisplayPurchaseScreen.
         */
        override fun getActionId(): Int = R.id.display_instructor

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("instructorId", this.instructorId)
                result.putString("studioId", this.studioId)
                result.putString("selectedDate", this.selectedDate)
                // The factory's default of -1 arrives here unchanged, so the destination receives
                // -1 when no tab was chosen.
                result.putInt("selectedTab", this.selectedTab)
                return result
            }
    }

}
