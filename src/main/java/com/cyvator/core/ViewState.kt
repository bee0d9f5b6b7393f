package com.cyvator.core

/**
 * Screen flags whose defaults are: no network banner, not a guest, schedule tabs shown.
 */
data class ViewState(
    val showNetworkUnavailable: Boolean = false,
    val isGuestMode : Boolean = false,
    val areScheduleTabsShown : Boolean = true
)
