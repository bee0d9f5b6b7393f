/*
 * Builds navigation directions to the purchase destination, carrying a package id, title and
 * optional subtitle as arguments. Callers get an opaque NavDirections from the factory, and the
 * private implementation supplies the action id and argument bundle and compares by value.
 */
package com.cyvator.billing.update

import android.os.Bundle
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R

class DisplayPurchaseScreens {
    companion object Factory {
        fun create(packageId: String, packageTitle: String, packageSubtitle: String?): NavDirections =
            DisplayPurchaseScreenImpl(packageId, packageTitle, packageSubtitle)
    }

    private class DisplayPurchaseScreenImpl(
        private val packageId: String,
        private val packageTitle: String,
        private val packageSubtitle: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_purchase_screen

        /**
         * A fresh Bundle is built on each call, and a null subtitle is still stored under its key
         * as a null string.
         */
        override fun getArguments(): Bundle {
                return Bundle().apply {
                    putString("package_id", packageId)
                    putString("package_title", packageTitle)
                    putString("package_subtitle", packageSubtitle)
                }
            }

        /**
         * Two directions are equal only when all three fields match, so a null subtitle equals
         * only another null subtitle.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayPurchaseScreenImpl) return false

            if (packageId != other.packageId) return false
            if (packageTitle != other.packageTitle) return false
            if (packageSubtitle != other.packageSubtitle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = packageId.hashCode()
            result = 31 * result + packageTitle.hashCode()
            // A null subtitle adds 0, which keeps the hash consistent with equals.
            result = 31 * result + (packageSubtitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DisplayPurchaseScreen(packageId=$packageId, packageTitle=$packageTitle, packageSubtitle=$packageSubtitle)"
        }
    }
}
