/*
 * Navigation arguments of the new-feature sheet. fromBundle builds them from a Bundle whose keys
 * differ from the property names.
 */
package com.cyvator.account

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the new-feature sheet (display_new_feature_dialog): title, message, and the length
 * the message collapses to (0: never collapsed).
 */
data class NewFeaturesTutorialSheetArgs(
    val title: String,
    val description: String,
    val collapseLength: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewFeaturesTutorialSheetArgs {
            bundle.classLoader = NewFeaturesTutorialSheetArgs::class.java.classLoader
            // description is read from "message" and collapseLength from "trim_length". A missing
            // title or message throws IllegalArgumentException, while a missing trim_length gives
            // 0.
            val title = requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing" }
            val description = requireNotNull(bundle.getString("message")) { "Required argument \"message\" is missing" }
            return NewFeaturesTutorialSheetArgs(title, description, bundle.getInt("trim_length", 0))
        }
    }
}
