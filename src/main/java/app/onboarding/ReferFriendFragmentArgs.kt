/*
 * Rebuilds the refer-a-friend screen's navigation argument from a Bundle by reading one nullable
 * PromoOffer under a fixed key.
 */
package app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.api.entities.PromoOffer
import java.io.Serializable

data class ReferFriendFragmentArgs(
    val referralOffer: PromoOffer?
) : NavArgs {

    companion object {
        private const val KEY_REFERRAL_OFFER = "referral_offer"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReferFriendFragmentArgs {
            bundle.classLoader = ReferFriendFragmentArgs::class.java.classLoader
            // The key must be present even though its value may be null, so a missing key throws
            // instead of defaulting.
            return if (!bundle.containsKey(KEY_REFERRAL_OFFER)) {
                throw IllegalArgumentException("Required argument \"$KEY_REFERRAL_OFFER\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(PromoOffer::class.java) &&
                !Serializable::class.java.isAssignableFrom(PromoOffer::class.java)
            ) {
                // The check tests the PromoOffer class, not the stored value.
                throw UnsupportedOperationException("${PromoOffer::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A present key that holds null gives args with a null offer.
                val referralOffer = bundle[KEY_REFERRAL_OFFER] as PromoOffer?
                ReferFriendFragmentArgs(referralOffer)
            }
        }
    }
}
