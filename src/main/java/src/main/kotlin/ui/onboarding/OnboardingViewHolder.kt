package ui.onboarding

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemOnboardingBinding
import l3.b_2

/**
 * Holder whose binding is created lazily from the row view on first access.
 */
class OnboardingViewHolder(view: View) : b_2(view) {

    val itemBinding by ViewHolderViewBindingProperty<ItemOnboardingBinding>(view)

}
