/*
 * Shows a promo row whose info listener, visibility flag and partly bold title are set on the
 * binding at each bind. The flag comes from a boolean resource chosen by guest mode.
 */
package app.home.items

import adapter.AdapterItem
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import com.myperformanceiq.yogasix.R
import home.view.HomeScreenView

class RockPlayItem(private val listener: HomeScreenView,
                   private val guestMode: Boolean) : AdapterItem<RockPlayViewHolder>(){

    private val layoutRes = R.layout.item_rock_play

    override fun getLayoutRes() = layoutRes

    override fun areContentsTheSame(newItem: AdapterItem<*>) = areItemsTheSame(newItem)

    /**
     * Guest mode is part of the identity, so switching it replaces the row instead of rebinding
     * it, and contents need no further check.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>) = newItem is RockPlayItem &&
            newItem.guestMode == guestMode

    override fun createViewHolder(view: View): RockPlayViewHolder = RockPlayViewHolder(view)

    override fun bindViewHolder(viewHolder: RockPlayViewHolder) {
        viewHolder.itemBinding.run {
            setInfo(listener)
            // Guest and signed-in users read separate boolean resources, so each can show or hide
            // the promo text on its own.
            val isVisibleInGuestMode = when {
                guestMode ->
                    viewHolder.itemView.context.resources.getBoolean(R.bool.show_rock_play_promo_text_in_guest_mode)
                else ->
                    viewHolder.itemView.context.resources.getBoolean(R.bool.show_rock_play_promo_text)
            }
            setChecked(isVisibleInGuestMode)
            val mainCopy = viewHolder.itemView.context.getString(R.string.title_rock_your_ride)
            val highlightedWords = viewHolder.itemView.context.getString(R.string.title_rock_your_ride_bold)
            // The span starts at the first occurrence of the bold words within the title, so those
            // words must appear in it.
            val boldStartIndex = mainCopy.indexOf(highlightedWords)
            val label = SpannableString(mainCopy)
            // Exclusive-exclusive means text inserted at either edge of the bold range does not
            // become bold.
            label.setSpan(
                    StyleSpan(BOLD),
                    boldStartIndex,
                    boldStartIndex + highlightedWords.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setLabel(label)
        }
    }
}
