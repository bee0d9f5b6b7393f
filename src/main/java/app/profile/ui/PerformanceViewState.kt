/*
 * Performance screen state, which starts as loading with no data, goals shown and three minimized
 * charts.
 */
package app.profile.ui

data class PerformanceViewState(
    val isLoading: Boolean = true,
    val data: PerformanceActivityData? = null,
    val isGuestMode: Boolean = false,
    val errorMessage: String? = null,
    val isStatsHintShown: Boolean = false,
    val userName: String? = null,
    val isBitmapGenerationInProgress: Boolean = false,
    val allChartsVisible: Boolean = false,
    val minimizedChartsCount: Int = 3,
    val showGoalsSection: Boolean = true
)
