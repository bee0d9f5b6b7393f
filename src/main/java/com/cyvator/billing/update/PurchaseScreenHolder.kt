/*
 * Produces navigation directions to the purchase destination with a package id, title and optional
 * subtitle as arguments. The factory hides the private implementation, which maps the fields to
 * bundle keys and gives value-based equality and hashing.
 */
package com.cyvator.billing.update

import android.os.Bundle
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R

class PurchaseScreenHolder {
    companion object Factory {
        fun create(packageId: String, packageTitle: String, packageSubtitle: String?): NavDirections =
            PurchaseScreenImpl(packageId, packageTitle, packageSubtitle)
    }

    private class PurchaseScreenImpl(
        private val packageId: String,
        private val packageTitle: String,
        private val packageSubtitle: String?
    ) : NavDirections {
        /**
         * Uses the same action id and argument keys as DisplayPurchaseScreens, so either factory
         * reaches the same screen with the same arguments.
         */
        override fun getActionId(): Int = R.id.display_purchase_screen

        override fun getArguments(): Bundle {
                return Bundle().apply {
                    putString("package_id", packageId)
                    putString("package_title", packageTitle)
                    putString("package_subtitle", packageSubtitle)
                }
            }

        /**
         * Equality is by value over the three fields, with the identity check as a shortcut.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseScreenImpl) return false

            if (packageId != other.packageId) return false
            if (packageTitle != other.packageTitle) return false
            if (packageSubtitle != other.packageSubtitle) return false

            return true
        }

        override fun hashCode(): Int {
            // Fields are combined in declaration order with a multiplier of 31, and a null
            // subtitle counts as 0.
            var result = packageId.hashCode()
            result = 31 * result + packageTitle.hashCode()
            result = 31 * result + (packageSubtitle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DisplayPurchaseScreen(packageId=$packageId, packageTitle=$packageTitle, packageSubtitle=$packageSubtitle)"
        }
    }
}
