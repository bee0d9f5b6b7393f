/*
 * Runs two app-level flows against the shared test server. The first grants location, books a
 * class at a studio that checks members in at its door, and then publishes positions on the app's
 * event bus. It watches the geofence events and the home card switch to check-in and back. The
 * second opens the xpass plans screen and waits for its view event to reach Amplitude. The
 * observer on the bus must be subscribed before launch so that no geofence event is missed.
 */
package com.cyvator.notify

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import app.booking.events.TransitionType
import com.amplitude.api.Amplitude
import com.cyvator.AppHarness
import com.cyvator.AppHarness.launchMain
import com.cyvator.AppHarness.nav
import com.cyvator.AppHarness.signIn
import com.cyvator.AppHarness.texts
import com.cyvator.AppHarness.waitFor
import com.cyvator.AppHarness.waitForText
import com.cyvator.api.entities.request.BookingRequest
import com.cyvator.core.CyvatorApplication
import com.cyvator.logic.ViewEvent
import com.myperformanceiq.yogasix.R
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class LocationRemindersTest {

    /**
     * These are getters, so every use reads the current application and component rather than a
     * value captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = CyvatorApplication.application().appComponent

    /**
     * Runs before each test, so no test tries to bind a custom-tabs service that the test host
     * lacks.
     */
    @Before fun noCustomTabService() = shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")

    @Test
    fun studioFenceAsksTheMemberToCheckInAtTheDoor() {
        // Location is on: the member allowed it and GPS is enabled
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // The permission alone is not enough; the GPS provider must also report enabled for
        // location to count as on.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The seeded cycle studio checks members in at its door; the member's class there starts in 30 minutes
        signIn(locationId = "201", locationName = "Sample Cycle Uptown")
        component.preferences.hasSeenOnboarding = true
        // The id returned is the schedule entry's, and it is the key the geofence events are
        // reported under.
        val bookingId = AppHarness.classStartingIn("201", 30, 45)
        component.bookingRepository.makeBooking("201", bookingId, BookingRequest()).subscribeOn(Schedulers.io()).blockingGet()
        val bus = component.getLocalization()
        // The observer records every GeofencesTriggered event from here on, so it has to be
        // created before any location is published.
        val fences = bus.results.filter { it is ViewEvent.GeofencesTriggered }.test()
        // MainActivity's resume makes the listener publish "location on"; the scheduler then loads the booked classes
        val activity = launchMain().get()
        waitFor { nav(activity).currentDestination?.id?.takeIf { it == R.id.home_fragment } }
        val root = activity.window.decorView
        waitForText(root, "Booked")
        // The device reports the member at the studio's door, then a mile away
        bus.publish(ViewEvent.UserLocationChange(at(33.6405, -117.8443)))
        // The first recorded event must be exactly one entry, this booking mapped to ENTER.
        assertEquals(ViewEvent.GeofencesTriggered(mapOf(bookingId to TransitionType.ENTER)), waitFor { fences.values().firstOrNull() })
        waitForText(root, "Time to check in")
        // Only the latitude changes, by 0.0141 degrees; at about 111 km per degree that is roughly
        // 1.57 km, about a mile.
        bus.publish(ViewEvent.UserLocationChange(at(33.6546, -117.8443)))
        val exit = ViewEvent.GeofencesTriggered(mapOf(bookingId to TransitionType.EXIT))
        // The wait looks at the latest event, since ENTER is already recorded ahead of it.
        waitFor { fences.values().lastOrNull()?.takeIf { it == exit } }
        // Away from the door the card is a booked class again
        waitForText(root, "Upcoming classes")
        // The whole-string check passes only once no text is exactly "Check in".
        waitFor { texts(root).takeIf { "Check in" !in it } }
    }

    @Test
    fun xpassPlansScreenViewReachesAmplitude() {
        signIn()
        component.preferences.hasSeenOnboarding = true
        val activity = launchMain().get()
        // Any destination past the splash is enough here, because the test navigates on its own
        // next.
        waitFor { nav(activity).currentDestination?.id?.takeIf { it != R.id.splash_fragment } }
        // The xpass settings' "Plans" opens the plans screen; its view goes through the xpass tracker to Amplitude
        nav(activity).navigate(R.id.xpass_plans_fragment)
        // The wait ends once an event of this type appears among Amplitude's tracked events.
        waitFor { Amplitude.getInstance().trackedEvents.firstOrNull { it.eventType == "PACKAGES_SCREEN_VIEW" } }
    }

    /**
     * Builds a fix from the "gps" provider with only latitude and longitude set.
     */
    private fun at(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}
