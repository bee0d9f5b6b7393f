/*
 * Turns a step id into an IntroStep for the view and passes close and sign-up taps on as events.
 */
package com.cyvator.xpass.viewmodels

import app.model.IntroStep
import app.ui.LiveEvent
import base.BaseViewModel2

/**
 * Xpass intro dialog: shows the texts of one intro step and reports close and sign-up taps.
 */
class IntroViewModel : BaseViewModel2() {

    val loadView = LiveEvent<IntroStep>()
    val tapClose = LiveEvent<Void>()
    val tapSignUp = LiveEvent<Void>()

    /**
     * An unknown step id shows the first step.
     */
    fun load(stepId: String) {
        // For example, "INTRO" gives IntroStep.INTRO, and "" or a name that is not a step also
        // gives INTRO.
        loadView.post(IntroStep.values().firstOrNull { it.name == stepId } ?: IntroStep.INTRO)
    }

    fun onTapClose() {
        // tapSignUp below carries no payload either.
        tapClose.call()
    }

    fun onTapSignUp() {
        tapSignUp.call()
    }
}
