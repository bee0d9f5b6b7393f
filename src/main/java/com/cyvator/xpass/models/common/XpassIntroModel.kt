/*
 * Carries the intro step to show, which is Serializable so it can be passed as an argument.
 */
package com.cyvator.xpass.models.common

import app.model.IntroStep
import java.io.Serializable

/**
 * Argument of the xpass intro dialog: which intro step to show.
 */
class XpassIntroModel(val type: IntroStep = IntroStep.INTRO) : Serializable {

    /**
     * The enum name of the step; IntroViewModel.load finds the step again by this name.
     */
    val id: String
        get() = type.name
}
