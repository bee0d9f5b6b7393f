/*
 * View holder for the onboarding row that exposes the row's ItemOnboardingBinding through a
 * property delegate tied to its view.
 */
package ui.onboarding

import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemOnboardingBinding
import adapter.BaseViewHolder

class OnboardingViewHolder(view: View) : BaseViewHolder(view) {

    val itemBinding by ViewHolderViewBindingProperty<OnboardingViewHolder, ItemOnboardingBinding>(view)

}
