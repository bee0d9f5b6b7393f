/*
 * Binds one stat cell from a pair made of a SessionStat and an optional second SessionStat. Helper
 * functions derive the stat name, the value text, the change label, the change color and the icon.
 * Uniform auto-sizing is then set on the value text, from text_small up to a large or small
 * maximum chosen by largeText.
 */
package app.performance.items

import android.view.View
import androidx.core.widget.TextViewCompat
import adapter.AdapterItem
import app.milestone.getChangeColor
import app.milestone.getChangeText
import app.milestone.getStatIcon
import app.milestone.getStatText
import app.ui.extensions.statName
import stats.SessionStat
import com.myperformanceiq.yogasix.R

class SessionStatsValueItem(private val stat: Pair<SessionStat, SessionStat?>,
                            private val isCompact: Boolean,
                            private val largeText: Boolean,
                            private val highlighted: Boolean) : AdapterItem<SessionStatsValueHolder>() {

    override val layoutId: Int = R.layout.item_session_stats_value

    override fun view(view: View): SessionStatsValueHolder = SessionStatsValueHolder(view)

    /**
     * Cells are matched by the first stat's type, so a new value for the same type is the same
     * cell with changed content.
     */
    override fun sameItem(newItem: AdapterItem<*>): Boolean =
        newItem is SessionStatsValueItem && newItem.stat.first.type == stat.first.type

    /**
     * Content compares only the first stat, isCompact and highlighted.
     */
    override fun sameContent(newItem: AdapterItem<*>): Boolean =
            newItem is SessionStatsValueItem && newItem.stat.first == stat.first &&
                    newItem.isCompact == isCompact && newItem.highlighted == highlighted

    override fun viewHolder(viewHolder: SessionStatsValueHolder) {
        val binding = viewHolder.itemBinding
        val context = binding.root.context
        binding.name = stat.first.type.statName(context)
        binding.subtitle = getStatText(stat, context, isCompact)
        // getChangeText may return null, in which case an empty label is bound.
        binding.label = getChangeText(stat, context, isCompact) ?: ""
        binding.color = getChangeColor(stat, context)
        binding.count = getStatIcon(stat.first)
        binding.highlighted = highlighted

        val textSizeResId = if (largeText) {
            R.dimen.activity_session_large_text
        } else {
            R.dimen.activity_session_small_text
        }

        // The range is text_small up to the chosen session size, in one_dp steps. The final 0 is
        // TypedValue.COMPLEX_UNIT_PX, which matches the pixel sizes from getDimensionPixelSize.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.valueText,
                context.resources.getDimensionPixelSize(R.dimen.text_small),
                context.resources.getDimensionPixelSize(textSizeResId),
                context.resources.getDimensionPixelSize(R.dimen.one_dp), 0)

        // Flushes the bound variables now, so the cell shows its values at once rather than on the
        // next frame.
        binding.executePendingBindings()
    }

}
