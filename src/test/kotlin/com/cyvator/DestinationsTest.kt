/*
 * Walks a table pairing each navigation destination id with the arguments it is opened with,
 * opening them one after another in a signed-in MainActivity. Before the walk, the test signs in,
 * marks onboarding as seen, and fetches real studio, profile and plan objects from the app's
 * repositories to fill the arguments. A fragment lifecycle callback records every fragment whose
 * view is created. A row passes when a fragment of the destination's class turns up within eight
 * seconds. A failing row is recorded with its cause and the screen then shown, and a fresh
 * activity takes over, so the single assertion at the end reports every failure at once.
 */
package com.cyvator

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsService
import app.accounts.AccountsMode
import app.location.AppNavigator
import androidx.core.os.bundleOf
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import app.cache.mapping.toUserProfileDto
import app.mapper.toPlanDto
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.waitFor
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.referral.phone.PhoneParamsModel
import com.cyvator.core.video.entities.BookmarkState
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideoFilters
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassDiscoverBrandModel
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassIntroModel
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassWelnoRioModel
import com.cyvator.xpass.models.params.XpassAccountsParamsModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.models.params.XpassContentParamsModel
import com.cyvator.xpass.models.params.XpassEmailParamsModel
import com.myperformanceiq.yogasix.R
import io.reactivex.schedulers.Schedulers
import login.state.LoginStep
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import studio.toStudioDto

/**
 * Every destination of the navigation graph (and of its nested vod and xpass graphs) opens from MainActivity,
 * signed in, with the arguments its Directions pass (values from the stub server's seed): its fragment or dialog
 * is created with its view inflated. All failures are collected and reported together.
 */
@RunWith(RobolectricTestRunner::class)
class DestinationsTest {

    @Test
    fun everyDestinationOpens() {
        // Binding to the custom-tabs service is declared to fail, as on a device with no browser
        // offering it.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        // Signing in before any screen starts means screens that need a session find one.
        signIn()
        val app = CyvatorApplication.application().appComponent
        app.preferences.hasSeenOnboarding = true
        // Each fetch runs on an io thread through subscribeOn while the test thread blocks for its
        // result. Studios 101 and 102 are two different seeded studios, used where a screen takes
        // a pair.
        val studio = app.studioRepository.getStudioDetails("101").subscribeOn(Schedulers.io()).blockingGet().toStudioDto()
        val other = app.studioRepository.getStudioDetails("102").subscribeOn(Schedulers.io()).blockingGet().toStudioDto()
        val profile = app.userRepository.getUserProfile().subscribeOn(Schedulers.io()).blockingFirst().toUserProfileDto()
        // first() throws when the server lists no plans, which fails the test before any row runs.
        val plan = app.videoRepository.getPlans().subscribeOn(Schedulers.io()).blockingGet().first().toPlanDto()
        val video = VideoDto("v1", "Morning Flow", null, "Ana Reyes", 1800, "Wake up the body.", null, "Low", "Full Body", "Mat", BookmarkState(), false, false)
        val playlist = VideosPlaylistDto("pl-flow", "Flow Classes", null, 4, video, "manual")
        val email = "member@example.com"
        // A null value opens the destination without arguments. A Bundle goes to
        // NavController.navigate, and any other object is passed through AppNavigator as that
        // screen's parameter model. The two graph ids at the end are checked through their start
        // destinations.
        val table = listOf<Pair<Int, Any?>>(
            R.id.error_container_fragment to null,
            R.id.onboarding_fragment to null,
            R.id.email_check_fragment to null,
            R.id.login_fragment to bundleOf("user_email" to email, "studio" to studio),
            R.id.password_reset_fragment to bundleOf("user_email" to email, "studio" to studio),
            R.id.register_fragment to bundleOf("user_email" to email, "studio" to studio),
            R.id.studio_selection_fragment to bundleOf("user_email" to email),
            R.id.waiver_fragment to bundleOf("studio" to studio, "registration_form" to com.cyvator.core.auth.RegistrationFormDto(), "has_referral" to false),
            R.id.home_fragment to null,
            R.id.schedule_fragment to null,
            R.id.classes_schedule_fragment to null,
            R.id.classes_schedule_filter_fragment to null,
            R.id.studio_filter_fragment to null,
            R.id.class_detail_fragment to bundleOf("classDetails" to null, "scheduleId" to "10001", "shouldOpenSpotSelection" to false),
            R.id.instructor_detail_fragment to bundleOf("instructorId" to "501", "studioId" to "101", "selectedDate" to null, "selectedTab" to 0),
            R.id.booking_confirmation_fragment to bundleOf("booking_request_params" to BookingRequestParams("101", "10001"), "referring_screen" to "class_detail"),
            R.id.spot_selection_fragment to bundleOf("class_id" to "10001"),
            R.id.studio_switch_fragment to bundleOf("studio_args" to StudioSwitchDto(studio, other)),
            R.id.account_switch_fragment to bundleOf("studio_name" to studio.name),
            R.id.studios_fragment to null,
            R.id.studio_detail_fragment to bundleOf("studio_id" to "101"),
            R.id.account_detail_fragment to null,
            R.id.edit_profile_fragment to null,
            R.id.notification_setting_fragment to null,
            R.id.manage_favorites_fragment to null,
            R.id.logout_fragment to null,
            R.id.new_features_tutorial_sheet to bundleOf("title" to "New", "message" to "Track your goals.", "trim_length" to 0),
            R.id.performance_stats_fragment to null,
            R.id.performance_history_fragment to null,
            R.id.milestone_detail_fragment to bundleOf("milestoneType" to Milestone(0, 3, 1), "date" to 0L, "brand" to "Sample Yoga"),
            R.id.challenge_center_fragment to bundleOf("studioId" to "101"),
            R.id.packages_fragment to bundleOf("packages_params" to PackagesScreenParams(studio, null, null)),
            R.id.purchase_fragment to bundleOf("package_id" to "902", "package_title" to "10 Class Pack"),
            R.id.purchase_terms_fragment to bundleOf("url" to "http://127.0.0.1/terms"),
            R.id.my_purchases_fragment to null,
            R.id.membership_details_fragment to bundleOf("membership_name" to "Unlimited Monthly", "price_description" to "$159.00 / month"),
            R.id.purchase_history_fragment to null,
            R.id.billing_detail_fragment to null,
            R.id.update_billing_details_fragment to bundleOf("referring_screen" to "billing"),
            R.id.update_banking_details_fragment to bundleOf("referring_screen" to "billing"),
            R.id.xplus_subscription_fragment to null,
            R.id.goonboarding_fragment to null,
            R.id.referral_splash_fragment to null,
            R.id.phone_fragment to bundleOf("model" to PhoneParamsModel(LoginStep.LOOKUP, "5555550100")),
            R.id.your_details_fragment to bundleOf("user_phone" to "5555550100", "studio" to studio),
            R.id.refer_friend_fragment to bundleOf("referral_offer" to app.preferences.referAFriend),
            R.id.invite_contacts_fragment to bundleOf("sms_body_message" to "Join me for a free class!"),
            R.id.invite_contacts_settings_fragment to bundleOf("sms_body_message" to "Join me for a free class!"),
            R.id.invite_contact_list_fragment to bundleOf("sms_body_message" to "Join me for a free class!"),
            R.id.health_check_waiver_fragment to bundleOf("studio" to other, "profile" to profile),
            R.id.web_view_fragment to bundleOf("web_view_url" to "http://127.0.0.1/sampleyoga"),
            R.id.xpass_download_fragment to null,
            R.id.video_category_fragment to bundleOf("category" to playlist, "filters_enabled" to true),
            R.id.videos_playlist_fragment to bundleOf("playlist" to playlist),
            R.id.video_details_fragment to bundleOf("video" to video),
            R.id.video_player_fragment to bundleOf("video" to video),
            R.id.bookmarks_fragment to null,
            R.id.videos_filter_fragment to bundleOf("options" to VideoFilters(emptyList())),
            R.id.upsell_fragment to bundleOf("params" to UpsellScreenParams(emptyList(), emptyList(), emptyList(), "Sample Yoga")),
            R.id.purchase_subscription_fragment to bundleOf("plan" to plan),
            R.id.xpass_onboarding_fragment to null,
            R.id.xpass_offer_promo_fragment to XpassPlansListModel(id = "x1", name = "XPASS 20"),
            R.id.xpass_choose_studio_fragment to bundleOf("access_token" to "token"),
            R.id.xpass_waiver_fragment to XpassWelnoRioModel(),
            R.id.xpass_search_fragment to null,
            R.id.xpass_city_search_fragment to null,
            R.id.xpass_filter_fragment to XpassFilterParamsModel(),
            R.id.xpass_studio_fragment to "102",
            R.id.xpass_schedule_fragment to XpassScheduleModel(),
            R.id.xpass_class_fragment to "10001",
            R.id.xpass_instructor_fragment to "501",
            R.id.xpass_booking_alert_fragment to XpassBookingAlertParamsModel(XpassClassModel()),
            R.id.xpass_content_fragment to XpassContentParamsModel(),
            R.id.xpass_purchase_fragment to XpassPurchaseModel(),
            R.id.xpass_plans_fragment to null,
            R.id.xpass_alert_fragment to null,
            R.id.fragment_xpass_buy_credits_suggestion_alert to null,
            R.id.xpass_cards_fragment to null,
            R.id.xpass_add_card_fragment to null,
            R.id.xpass_accounts_fragment to XpassAccountsParamsModel(AccountsMode.MATCH, emptyList(), email),
            R.id.email_fragment to XpassEmailParamsModel(email = email),
            R.id.xpass_brand_fragment to XpassDiscoverBrandModel("sampleyoga", "Sample Yoga"),
            R.id.xpass_intro_fragment to bundleOf("model" to XpassIntroModel()),
            R.id.xpass_test_utility_fragment to null,
            R.id.xpass_settings_fragment to null,
            R.id.xpass_discover_fragment to null,
            R.id.xpass_promo_fragment to null,
            R.id.xpass_home_fragment to null,
            R.id.vod_graph to null,
            R.id.xpass_graph to null,
        )
        val failures = mutableListOf<String>()
        // every fragment whose view was inflated, also those that at once hand on to another screen
        val created = mutableListOf<Fragment>()
        // Launches a new MainActivity and registers the callback on it. The true flag makes the
        // callback fire for fragments in child managers too, which is where the nav host keeps its
        // screens and dialogs.
        val start = {
            launchMain().get().also {
                it.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) { created += f }
                }, true)
            }
        }
        // activity is replaced only after a failure, so after a passing row the next row navigates
        // from the screen that row left showing.
        var activity = start()
        for ((id, args) in table) {
            // The id's entry name, for example login_fragment, labels the row in the report.
            val name = activity.resources.getResourceEntryName(id)
            try {
                // !! fails the row when the id is not a node of the graph.
                val node = nav(activity).graph.findNode(id)!!
                // For a nested graph, the fragment expected is that of the graph's start
                // destination.
                val target = (node as? androidx.navigation.NavGraph)?.let { it.findNode(it.startDestination) } ?: node
                // A destination of any other kind fails this cast, which is reported as that row's
                // failure.
                val className = (target as? FragmentNavigator.Destination)?.className ?: (target as DialogFragmentNavigator.Destination).className
                // AppNavigator is handed the nav host fragment, not the NavController.
                val host = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
                // Cleared just before navigating, so only fragments created by this row can end
                // the wait.
                created.clear()
                // xpass screens take their parameters through AppNavigator, as the xpass screens hand them on
                if (args == null || args is Bundle) nav(activity).navigate(id, args) else AppNavigator.navigate(host, id, args)
                // The exact class name must match, so a subclass or a screen this one hands on to
                // does not count. A timeout throws and lands in the catch.
                waitFor(8_000) { created.firstOrNull { it.javaClass.name == className } }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Follows cause links to the innermost exception; a RuntimeException wrapping an
                // IllegalStateException yields the IllegalStateException.
                val cause = generateSequence(e) { it.cause }.last()
                // runCatching keeps a broken activity from throwing again while the failure is
                // being described.
                val at = runCatching { nav(activity).currentDestination?.label ?: nav(activity).currentDestination?.displayName }.getOrNull()
                // Each failure takes one line, such as "purchase_fragment:
                // java.lang.AssertionError: timed out (shown: ...)". Only the first line of each
                // message is kept, and the cause part appears only when the cause differs from the
                // exception itself.
                failures += "$name: ${e.toString().lineSequence().first()}" + (if (cause !== e) " / cause: ${cause.toString().lineSequence().first()}" else "") + " (shown: $at)"
                // A fresh activity means the next row does not start from a screen in an unknown
                // state.
                activity = start()
            }
        }
        // Printed before the assertion, so the count also appears in the output on a passing run.
        println("Destinations failing (${failures.size} of ${table.size}):\n" + failures.joinToString("\n"))
        // The test fails only once, after the whole table has been tried.
        assertTrue("Destinations failing (${failures.size} of ${table.size}):\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}
