/*
 * Reads the challenge center's studio id out of a navigation Bundle.
 */
package com.cyvator.challenge

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the challenge center (display_challenge_center_fragment): the studio id.
 */
data class ChallengeCenterArgs(
    val id: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChallengeCenterArgs {
            bundle.classLoader = ChallengeCenterArgs::class.java.classLoader
            // The id is stored under studioId; when that key is absent, requireNotNull throws an
            // IllegalArgumentException with this message.
            val id = requireNotNull(bundle.getString("studioId")) { "Required argument \"studioId\" is missing" }
            return ChallengeCenterArgs(id)
        }
    }
}
