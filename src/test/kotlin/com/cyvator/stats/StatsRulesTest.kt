/*
 * Checks the stats chart's category filter order and the axis and value label formatting under
 * Robolectric with the application context. It also checks the shortened milestone thresholds, the
 * contact search behind the invite list, and which event an invite permission check fires. A
 * companion hook swaps the key-store provider once before any test runs. After that, each test
 * builds its own inputs and shares only the context. The contact test must register its content
 * provider under the contacts authority before it queries through the resolver.
 */
package com.cyvator.stats

import android.content.Context
import app.booking3.Metric
import app.booking3.PaceType
import app.milestone.formatThreshold
import chart.DateAxisFormatter
import chart.TimeSlotAxisFormatter
import chart.TypeConverters
import com.cyvator.core.home.entities.Milestone
import dates.toTimeSlot
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.provider.ContactsContract
import com.cyvator.core.ContactsRepository
import invite.ContactItem
import org.robolectric.Robolectric
import com.cyvator.AndroidKeyStoreStandIn
import org.junit.BeforeClass
import app.invite.InvitePermissionViewModel
import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsTracker
import analytics.event.UserProperty
import org.junit.Test
import java.security.Security
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stats.CategoryChartData
import stats.SessionStat
import stats.StatCategory
import stats.StatData
import stats.buildCategoryFilters

/**
 * The rules the stats and invite screens rest on: the chart's category filters, axis and value labels, the milestone
 * threshold text, and the phone-book search of the invite list.
 */
@RunWith(RobolectricTestRunner::class)
class StatsRulesTest {

    companion object {
        /** The application's start needs the device key store. */
        @BeforeClass @JvmStatic fun keyStore() {
            // Any provider of that name is removed first because Security.addProvider leaves an
            // already registered name in place, so AndroidKeyStoreStandIn would never answer under
            // it.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(AndroidKeyStoreStandIn())
        }
    }

    /**
     * The Robolectric application, passed to the formatters and the repository that read resources
     * or the content resolver.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun categoryFiltersListAllThenCategoriesThenOthers() {
        // The three sessions fall on consecutive days. The third has no category, and that is what
        // makes the others entry appear.
        val day = DateTime(2024, 3, 5, 7, 30)
        val yoga = StatCategory("c2", "Yoga")
        val sculpt = StatCategory("c1", "Sculpt")
        val data = StatData(
            categories = listOf(
                CategoryChartData(
                    sessions = listOf(
                        SessionStat(value = 1, date = day, count = 60, category = yoga),
                        SessionStat(value = 1, date = day.plusDays(1), count = 45, category = sculpt),
                        SessionStat(value = 1, date = day.plusDays(2), count = 60),
                    ),
                    category = Metric.Time,
                ),
            ),
        )
        val filters = buildCategoryFilters(data)
        // The filter order is the all entry first, then the categories, then the others entry.
        // Sculpt's c1 comes ahead of Yoga's c2 even though Yoga's session is listed first.
        assertEquals(listOf("id_all", "c1", "c2", "id_others"), filters.map { it.id })
        assertTrue(data.isAvailable())
    }

    @Test
    fun chartLabelsShowDaysSlotsAndPace() {
        val march = DateTime(2024, 3, 1, 0, 0)
        // The axis value is read as a day of the base's month, so 5 labels the fifth day, while 32
        // lies beyond any month and yields an empty string.
        assertEquals("Mar 5", DateAxisFormatter(march).getFormattedValue(5f))
        assertEquals("", DateAxisFormatter(march).getFormattedValue(32f))
        // The hour decides the slot: six in the morning is slot 1 and seven in the evening is slot
        // 5. The slot axis then labels slot 1 as Early.
        assertEquals(1, DateTime(2024, 3, 5, 6, 0).toTimeSlot())
        assertEquals(5, DateTime(2024, 3, 5, 19, 0).toTimeSlot())
        assertEquals("Early", TimeSlotAxisFormatter(context).getFormattedValue(1f))
        // An average-split pace is a count of seconds shown as minutes and seconds, so 125 becomes
        // 2:05. Calories print as a plain whole number.
        assertEquals("2:05", TypeConverters(Metric.PacePerformance(PaceType.AVG_SPLIT)).getFormattedValue(125f))
        assertEquals("42", TypeConverters(Metric.Calories).getFormattedValue(42f))
    }

    @Test
    fun milestoneThresholdIsShortened() {
        // A threshold under a thousand prints unchanged. 50,000 shortens to 50K and 2,000,000 to
        // 2M.
        assertEquals("250", Milestone(3, 250, 250).formatThreshold(context))
        assertEquals("50K", Milestone(4, 0, 50_000).formatThreshold(context))
        assertEquals("2M", Milestone(5, 0, 2_000_000).formatThreshold(context))
    }

    @Test
    fun phoneBookSearchMatchesNameOrNumberWithoutHeaders() {
        // Registers the phone-book provider class held by StatsJobsTest under the contacts
        // authority, so contacts queries through the resolver reach it.
        Robolectric.setupContentProvider(StatsJobsTest.PhoneBook::class.java, ContactsContract.AUTHORITY)
        val repository = ContactsRepository()
        // A blank query returns every contact with its section header letter ahead of it. The map
        // leaves non-contact items as they are, which is why the header appears in the list.
        assertEquals(listOf("J", "Jamie Rivera"), repository.loadContacts(context.contentResolver, " ").map { (it as? ContactItem)?.contactFullName ?: it })
        // A surname in lower case and a fragment of the number each find the contact on their own,
        // with no header, and a name that is not present returns an empty list.
        assertEquals(listOf("Jamie Rivera"), repository.loadContacts(context.contentResolver, "rivera").map { (it as ContactItem).contactFullName })
        assertEquals(listOf("Jamie Rivera"), repository.loadContacts(context.contentResolver, "253").map { (it as ContactItem).contactFullName })
        assertEquals(emptyList<Any>(), repository.loadContacts(context.contentResolver, "Kim"))
    }

    @Test
    fun invitePermissionRoutesRevokedBeforeGrantedAndWaitsOtherwise() {
        // Every tracker call is ignored, because the view model only needs a tracker instance to
        // exist.
        val tracker = object : AnalyticsTracker {
            override fun track(event: AnalyticsEvent) = Unit
            override fun trackEvent(eventName: String, properties: Map<String, Any?>?) = Unit
            override fun setScreen(screenName: String) = Unit
            override fun setProperties(vararg userProperty: UserProperty) = Unit
            override fun flush() = Unit
        }
        val viewModel = InvitePermissionViewModel(tracker)
        val seen = mutableListOf<String>()
        viewModel.revokedEvent.observeForever { seen += "settings" }
        viewModel.grantedEvent.observeForever { seen += "list" }
        // The lambda answers differ across the three calls. The first call fires the revoked
        // event, the second fires the granted event and the third fires neither, so the recorded
        // order is settings, then list.
        viewModel.checkPermission({ true }, { true })
        viewModel.checkPermission({ true }, { false })
        viewModel.checkPermission({ false }, { false })
        assertEquals(listOf("settings", "list"), seen)
    }
}
