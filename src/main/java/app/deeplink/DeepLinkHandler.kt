/*
 * Turns deep-link strings, notification intents and URLs into navigation calls on one
 * NavController. String paths from each entry point funnel into handlePath, which maps a fixed set
 * of keywords to splash navigation actions and navigates at once. Intents are routed by checking
 * their extras before their URI. Separate helpers recognise logbook and xpass callback URIs and
 * parse them into parameter objects without navigating.
 */
package app.deeplink

import android.content.Intent

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import app.notifications.core.ReminderType

import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.core.profile.entities.LogbookDeeplinkParams
import com.cyvator.splash.SplashNavigationActions

import logging.debug

/**
 * Routes deep links, notification intents and URLs to destinations of the navigation graph.
 */
class DeepLinkHandler(private val navController: NavController) {
    private val logTag = "DeeplinkHandler"

    /**
     * Navigates to the destination mapped from the given path, falling back to home.
     */
    fun handlePath(path: String) {
        // Unknown paths, including an empty string, fall through to the home screen, so every call
        // navigates somewhere.
        val navDirections = when(path) {
            "me" -> SplashNavigationActions.displayHome()
            "challenge_center" -> SplashNavigationActions.displayHome(openChallenges = true)
            "go" -> SplashNavigationActions.displaySignUp()
            "activity" -> SplashNavigationActions.displayLogin()
            "refer_a_friend" -> SplashNavigationActions.displayHome(openReferralFriend = true)
            "schedule" -> SplashNavigationActions.displayWelcome()
            "classes" -> SplashNavigationActions.displayClasses()
            "settings_buy_memberships" -> SplashNavigationActions.displayPackages()
            else -> SplashNavigationActions.displayHome()
        }
        navController.navigate(navDirections)
    }

    /**
     * Routing order: the deep_link extra, then a booking reminder notification type,
     * then the URI host, then the last path segment of the URI.
     */
    private fun routeIntent(intent: Intent) {
        // A missing type extra reads as 0, which the branches below treat as no notification.
        val type = intent.getIntExtra("type", 0)
        val deepLink = intent.getStringExtra("deep_link")
        var navDirections: NavDirections? = null

        val host = intent.data?.host ?: ""
        val lastPathSegment = intent.data?.getLastPathSegment() ?: ""

        if (!deepLink.isNullOrEmpty()) {
            handlePath(deepLink)
        } else if (type != 0) {
            // Only the three booking reminder types navigate; any other nonzero type leaves
            // navDirections null, nothing happens, and the URI is never consulted.
            if (ReminderType.fromValue(type) == ReminderType.BOOKING_REMINDER_1_HOUR
                    || ReminderType.fromValue(type) == ReminderType.BOOKING_REMINDER_CHECKIN
                    || ReminderType.fromValue(type) == ReminderType.BOOKING_REMINDER_24_HOUR) {
                navDirections = SplashNavigationActions.displayHome()
            }
        } else if (host.length > 0){
            handlePath(host)
        } else if (lastPathSegment.length > 0) {
            handlePath(lastPathSegment)
        }
        if (navDirections != null) {
            navController.navigate(navDirections)
        }
    }

    fun handleUrl(url: String) {
        // For "x/y/schedule" the substring from the last slash is "/schedule", so lastPath becomes
        // "schedule"; a trailing slash leaves an empty segment and no navigation.
        val fullPath = url.lastIndexOf("/")
        if (fullPath == -1) {
            return
        }
        val path = url.substring(fullPath)
        val lastPath = path.replace("/", "")
        debug(logTag, "lastSegment ${lastPath}")
        if (!lastPath.isNullOrEmpty()) {
            handlePath(lastPath)
        }
    }

    fun handlePathOrNothing(path: String?) {
        // Null or empty paths are ignored rather than passed to handlePath, which would fall back
        // to home.
        if (path.isNullOrEmpty()) {
            return
        }

        debug(logTag, "deepLinkPath ${path}")
        handlePath(path)
    }
    fun handleIntent(intent: Intent?) {
        if (intent != null) {
            routeIntent(intent)
        }
    }

    fun parseLogbookParams(intent: Intent): LogbookDeeplinkParams {
        return LogbookDeeplinkParams(
                success = intent.data?.getBooleanQueryParameter("success", false),
                error = intent.data?.getQueryParameter("error"))
    }

    fun parseXpassParams(intent: Intent): XpassDeepLinkParams {
        return XpassDeepLinkParams(
                accessToken = intent.data?.getQueryParameter("accessToken") ?: "")
    }

    fun isLogbookResultIntent(intent: Intent): Boolean {
        // The text may appear anywhere in the full data string, so any URI containing it counts.
        return !intent.dataString.isNullOrEmpty() && intent.dataString!!.contains("logbook_result")

    }

    fun isXpassLoginIntent(intent: Intent): Boolean {
        return !intent.dataString.isNullOrEmpty() && intent.dataString!!.contains("xpass/login")
    }
}
