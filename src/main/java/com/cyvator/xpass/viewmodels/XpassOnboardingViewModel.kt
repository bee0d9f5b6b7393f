/*
 * Drives the onboarding pager. The view calls loadData first, then reports scrolls, selections and
 * taps, and the view model answers through events. The button title always comes from the
 * OnboardingPage entry at the reported position, and positions outside the pages are ignored.
 */
package com.cyvator.xpass.viewmodels

import app.model.Brand
import app.model.OnboardingPage
import app.ui.LiveEvent
import base.BaseViewModel2

/**
 * Xpass onboarding carousel: next goes through the pages, and the last page's button redeems the
 * offer. Sign-in opens the member portal for the app's brand.
 */
class XpassOnboardingViewModel : BaseViewModel2() {

    /**
     * The entries in declaration order. Each index is used as a pager position, so first()
     * supplies the opening button title.
     */
    private val pages = OnboardingPage.values()

    val setupEvent = LiveEvent<Void?>()
    val loginEvent = LiveEvent<String>()
    val closeEvent = LiveEvent<Void?>()
    val nextEvent = LiveEvent<Int>()
    val redeemEvent = LiveEvent<Void?>()
    val pageChangeEvent = LiveEvent<Int>()

    fun loadData() {
        setupEvent.call()
        pageChangeEvent.post(pages.first().buttonTitle)
    }

    /**
     * While the user drags, the button already shows the title of the page being dragged in.
     */
    fun onPageScrolled(selectedPosition: Int, position: Int, isDragging: Boolean) {
        if (isDragging && position != selectedPosition && position in pages.indices) {
            pageChangeEvent.post(pages[position].buttonTitle)
        }
    }

    fun onPageSelected(position: Int) {
        if (position in pages.indices) pageChangeEvent.post(pages[position].buttonTitle)
    }

    fun onNextTapped(currentPage: Int) {
        // With three pages, a tap on page 0 or 1 posts 1 or 2. A tap on page 2, the last index, or
        // on any position past it, redeems instead.
        if (currentPage < pages.lastIndex) nextEvent.post(currentPage + 1) else redeemEvent.call()
    }

    fun onLoginTapped() {
        // The slug posted is always that of Brand.YOGASIX.
        loginEvent.post(Brand.YOGASIX.slug)
    }

    fun onCloseTapped() {
        closeEvent.call()
    }
}
