package com.cyvator.performance

import android.content.Context
import app.booking3.Metric
import app.booking3.PaceType
import app.milestone.describe
import app.milestone.formatThreshold
import chart.DateAxisFormatter
import chart.TimeSlotAxisFormatter
import chart.TypeConverters
import com.cyvator.core.home.entities.Milestone
import dates.toTimeSlot
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stats.CategoryChartData
import stats.SessionStat
import stats.StatCategory
import stats.StatData
import stats.buildCategoryFilters

/**
 * The activity screen's chart model and labels: the category filters, the axis and value labels,
 * and the milestone texts.
 */
@RunWith(RobolectricTestRunner::class)
class PerformanceStatsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun categoryFiltersListAllThenCategoriesThenOthers() {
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
        assertEquals(listOf("id_all", "c1", "c2", "id_others"), filters.map { it.id })
        assertTrue(data.isAvailable())
    }

    @Test
    fun chartLabelsShowDaysSlotsAndPace() {
        val march = DateTime(2024, 3, 1, 0, 0)
        assertEquals("Mar 5", DateAxisFormatter(march).getFormattedValue(5f))
        assertEquals("", DateAxisFormatter(march).getFormattedValue(32f))
        assertEquals(1, DateTime(2024, 3, 5, 6, 0).toTimeSlot())
        assertEquals(5, DateTime(2024, 3, 5, 19, 0).toTimeSlot())
        assertEquals("Early", TimeSlotAxisFormatter(context).getFormattedValue(1f))
        assertEquals("2:05", TypeConverters(Metric.PacePerformance(PaceType.AVG_SPLIT)).getFormattedValue(125f))
        assertEquals("42", TypeConverters(Metric.Calories).getFormattedValue(42f))
    }

    @Test
    fun milestoneThresholdIsShortened() {
        assertEquals("250", Milestone(3, 250, 250).formatThreshold(context))
        assertTrue(Milestone(3, 250, 250).describe(context).isNotBlank())
    }
}
