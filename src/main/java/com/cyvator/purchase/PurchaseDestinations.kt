/*
 * Builds navigation directions for the purchase flow: the referral splash, the purchase screen for
 * one package, and spot selection for a class. The referral splash needs no arguments. The other
 * two factories wrap private data classes whose action id picks the destination and whose bundle
 * carries the arguments under fixed string keys.
 */
package com.cyvator.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.booking.entities.SpotSelectionDto
import java.io.Serializable

class PurchaseDestinations {
    companion object {
        fun referralSplash(): NavDirections = ActionOnlyNavDirections(R.id.display_referral_splash)
        fun purchaseScreen(packageId: String, packageTitle: String, packageSubtitle: String?): NavDirections = DisplayPurchaseScreen(packageId, packageTitle, packageSubtitle)
        fun spotSelection(spot: SpotSelectionDto? = null, classId: String? = null): NavDirections = DisplaySpotSelection(spot, classId)
    }

    private data class DisplaySpotSelection(
        val data: SpotSelectionDto? = null,
        val classId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_spot_selection
        override fun getArguments(): Bundle = Bundle().apply {
                // The spot is stored as a Parcelable when its class allows it, and otherwise as a
                // Serializable. If neither applies, the data key is left out of the bundle. A null
                // spot is stored as null under whichever key was chosen.
                if (Parcelable::class.java.isAssignableFrom(SpotSelectionDto::class.java)) {
                    putParcelable("data", data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SpotSelectionDto::class.java)) {
                    putSerializable("data", data as Serializable?)
                }
                // The class id is written even when it is null, so the class_id key is always
                // present.
                putString("class_id", classId)
            }
    }

    private data class DisplayPurchaseScreen(
        val packageId: String,
        val packageTitle: String,
        val packageSubtitle: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_purchase_screen
        override fun getArguments(): Bundle = Bundle().apply {
                putString("package_id", packageId)
                putString("package_title", packageTitle)
                // The subtitle may be null; putString still writes the key, with a null value.
                putString("package_subtitle", packageSubtitle)
            }
    }

}
