/*
 * Tests home rules without launching screens. A ModuleOrganizer filters out empty modules and
 * orders the rest, with the offers module's place depending on the member's credits and
 * membership. A GoalsViewModel turns one weekly goal into the goal card's texts and flags. Each
 * case builds its input directly and compares against exact strings or ids.
 */
package com.cyvator.home

import app.booking3.ScreenModule
import app.cache.mapping.Frequency
import app.dashboard.modules.ModuleOrganizer
import app.viewmodel2.GoalsViewModel
import com.cyvator.core.cache.UserGoal
import com.cyvator.core.mvp.LoadState
import com.cyvator.AppHarness
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the home dashboard rests on: which modules show in which order, and the goal card's text. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    @Test
    fun offersPlacementDependsOnTheMembersCreditsAndEmptyModulesAreDropped() {
        val organizer = ModuleOrganizer()
        val header = ScreenModule.HeaderModule(state = LoadState.DATA)
        val goal = ScreenModule.GoalModule(state = LoadState.DATA)
        // Modules are keyed by id, and the map is given out of order (7, 8, 1), so the order
        // checked comes from sortModules and not from insertion.
        fun order(offers: ScreenModule.OffersModule) =
            organizer.sortModules(organizer.filterNonEmpty(mapOf(7 to goal, 8 to offers, 1 to header))).map { it.id }
        // No offers for the studio: the module is left out.
        assertEquals(listOf(1, 7), order(ScreenModule.OffersModule(state = LoadState.EMPTY)))
        // A member with nothing to book with sees the offers right under the header.
        assertEquals(listOf(1, 8, 7), order(ScreenModule.OffersModule(state = LoadState.DATA)))
        // With credits they keep their own place; with an unlimited membership they are not shown.
        assertEquals(listOf(1, 7, 8), order(ScreenModule.OffersModule(state = LoadState.DATA, hasActiveCredits = true)))
        assertEquals(listOf(1, 7), order(ScreenModule.OffersModule(state = LoadState.DATA, hasActiveCredits = true, hasUnlimitedMembership = true)))
    }

    @Test
    fun goalCardTellsProgressReachedGoalAndMissingTarget() {
        // ctx is set before state, since the card's strings come from the app's resources.
        fun card(target: Int, progress: Int) = GoalsViewModel().apply {
            ctx = RuntimeEnvironment.getApplication()
            state = ScreenModule.GoalModule(state = LoadState.DATA,
                goals = listOf(UserGoal("g1", target, progress, "classes", Frequency.WEEKLY, true, 1, 7, null)))
        }
        // Target 3 with progress 1 leaves 3 − 1 = 2, hence "2 more classes"; a single done class
        // takes the singular "class".
        card(3, 1).run {
            assertEquals("1/3", goalSummary)
            assertEquals("1 class this week", goalTitle)
            assertEquals(true, goalBody.startsWith("2 more classes before "))
        }
        // Progress past the target is not capped: 4 of 3 shows as "4/3", and the goal counts as
        // completed.
        card(3, 4).run {
            assertEquals("4/3", goalSummary)
            assertEquals("weekly goal complete!", goalTitle)
            assertEquals("You did 4 of 3 classes this week (weekly).", goalBody)
            assertEquals(true, isCompletedWithTarget)
        }
        // A target of 0 gives "?" for the summary and a generic title, and the card is not treated
        // as having a target.
        card(0, 2).run {
            assertEquals("?", goalSummary)
            assertEquals("Your goal", goalTitle)
            assertEquals(false, isDataWithTarget)
        }
    }

    companion object {
        // The app starts with each test; the harness sets up what it needs on the test host.
        @BeforeClass @JvmStatic fun startServer() = AppHarness.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHarness.stopServer()
    }
}
