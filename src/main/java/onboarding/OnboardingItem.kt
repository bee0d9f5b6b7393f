/*
 * Adapter item that inflates item_go_onboarding and binds its single DialogConfig to the view
 * holder's binding as plan.
 */
package onboarding

import adapter.AdapterItem
import android.view.View
import com.myperformanceiq.yogasix.R
import dialog.DialogConfig

class OnboardingItem(private val model: DialogConfig) :
  AdapterItem<OnboardingViewHolder>() {
  override fun getLayoutRes(): Int = R.layout.item_go_onboarding
  override fun createViewHolder(view: View) = OnboardingViewHolder(view)

  override fun bindViewHolder(viewHolder: OnboardingViewHolder) {
    // Binding only assigns the model, so every bind of this item shows the same DialogConfig.
    viewHolder.itemBinding.plan = model
  }
}
