/*
 * Reads the intro step that the intro dialog needs from its navigation Bundle.
 */
package com.cyvator.xpass.screens.intro

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cyvator.xpass.models.common.XpassIntroModel

/**
 * Arguments of the Xpass intro (display_xpass_intro_dialog): the intro step to show, under "model".
 */
data class XpassIntroFragmentArgs(
    val step: XpassIntroModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): XpassIntroFragmentArgs {
            // The class loader must be set before the read so the Serializable XpassIntroModel can
            // be restored.
            bundle.classLoader = XpassIntroFragmentArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException, and a value of another type makes the
            // cast throw.
            val step = requireNotNull(bundle.get("model") as XpassIntroModel?) { "Required argument \"model\" is missing" }
            return XpassIntroFragmentArgs(step)
        }
    }
}
