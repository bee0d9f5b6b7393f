/*
 * Adapter row for an onboarding step. bind builds a two-line text, with the primary line over the
 * secondary line and each in its own color, and passes it to the row's binding along with the
 * count and the selection flag. The boolean resource use_uppercase_titles decides whether both
 * lines are uppercased in the default locale.
 */
package ui.onboarding

import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.ui.extensions.ColorResolver.getColor
import com.myperformanceiq.yogasix.R
import java.util.Locale
import adapter.AdapterItem

class OnboardingItem(
    private val count: Int,
    private val primaryText: String,
    private val secondaryText: String,
    private val selected: Boolean,
) : AdapterItem<OnboardingViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_onboarding

    override fun createViewHolder(view: View): OnboardingViewHolder = OnboardingViewHolder(view)

    override fun bind(viewHolder: OnboardingViewHolder) {
        val context = viewHolder.itemView.context
        val useUpperCase = context.resources.getBoolean(R.bool.use_uppercase_titles)

        // The pair is destructured so the colored lines below use the cased or uncased text
        // without further checks.
        val (bold, normal) = if (useUpperCase) {
            primaryText.uppercase(Locale.getDefault()) to secondaryText.uppercase(Locale.getDefault())
        } else {
            primaryText to secondaryText
        }

        val builder = SpannableStringBuilder()

        builder.apply {
            // Each color span covers only the text appended in that call, so the newline between
            // the lines gets no color span.
            append(bold, ForegroundColorSpan(getColor(context, R.color.onboarding_hint_primary)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append("\n")
            append(normal, ForegroundColorSpan(getColor(context, R.color.onboarding_hint_secondary)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Copying into an immutable SpannedString means later changes to the builder would not
        // reach the view.
        val spannable = SpannedString(builder)

        viewHolder.itemBinding.apply {
            setCount(count)
            setText(SpannableString.valueOf(spannable))
            setFlag(selected)
        }
    }
}
