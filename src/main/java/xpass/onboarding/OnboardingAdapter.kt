/*
 * Supplies one onboarding page as a list item. It names the row layout, wraps an inflated row
 * binding in a view holder, and fills the title, bottom text and image from the page's resource
 * ids.
 */
package xpass.onboarding

import adapter.AdapterItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.OnboardingPage
import app.ui.binding2.OnboardingRowBinding
import com.myperformanceiq.yogasix.R

class OnboardingAdapter(private val viewState: OnboardingPage) :
    AdapterItem<OnboardingViewHolder>() {

    override val layoutId: Int = R.layout.xpass_row_onboarding

    override fun createViewHolder(view: View): OnboardingViewHolder {
        // The given view is cast to ViewGroup and used only as the layout parent; the row is not
        // attached to it.
        val binding = OnboardingRowBinding.inflate(
            LayoutInflater.from(view.context),
            view as ViewGroup,
            false
        )
        return OnboardingViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: OnboardingViewHolder) {
        with(viewHolder.itemView.context) {
            viewHolder.binding.apply {
                // this@with is needed because inside apply, this refers to the binding, not the
                // context.
                lblTitleText.text = this@with.getString(viewState.topText)
                lblBottomText.text = this@with.getString(viewState.bottomText)
                imgOnboarding.setImageResource(viewState.image)
            }
        }
    }
}
