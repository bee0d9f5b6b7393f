/*
 * Supplies empty navigation arguments for the waiver screen.
 */
package com.cyvator.xpass.screens.waiver

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The Xpass waiver takes no navigation arguments: its studio comes through AppNavigator.
 */
class XpassWaiverFragmentArgs : NavArgs {
    companion object {
        /**
         * Nothing is read from the bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): XpassWaiverFragmentArgs = XpassWaiverFragmentArgs()
    }
}
