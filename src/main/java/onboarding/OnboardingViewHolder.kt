/*
 * View holder that exposes the onboarding item's generated binding, obtained for its view through
 * a property delegate.
 */
package onboarding

import adapter.BaseViewHolder
import android.view.View
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemGoOnboardingBinding

class OnboardingViewHolder(view: View) : BaseViewHolder(view) {
  val itemBinding: ItemGoOnboardingBinding by ViewHolderViewBindingProperty(view)
}
