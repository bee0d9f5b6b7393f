/*
 * Binds the header shown to guests, whose summary is just the home studio's label. It writes the
 * load state, the screen listener and that summary into the HeaderBinding and enables link
 * handling on the detail text.
 */
package app.home.items

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import app.booking3.ScreenModule
import com.myperformanceiq.yogasix.R
import home.view.HomeScreenView
import adapter.AdapterItem

class GuestHeaderItem(
    private val listener: HomeScreenView,
    private val data: ScreenModule.HeaderModule
) : AdapterItem<GuestHeaderViewHolder>() {

    override val layoutId = R.layout.item_home_guest_header

    override fun isSameItem(newItem: AdapterItem<*>): Boolean {
        return newItem is GuestHeaderItem
    }

    override fun isContentSame(newItem: AdapterItem<*>): Boolean {
        // A rebind is needed only when the whole header module differs.
        return isSameItem(newItem) && (newItem as GuestHeaderItem).data == data
    }

    override fun createViewHolder(view: View): GuestHeaderViewHolder {
        return GuestHeaderViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: GuestHeaderViewHolder) {
        // A missing home studio leaves the summary empty, because nothing is appended for it.
        val homeStudio = data.homeStudio?.label
        val styledText = SpannableStringBuilder().apply {
            append(homeStudio.orEmpty())
        }.let {
            // The builder is copied into a SpannedString and then wrapped as a SpannableString, so
            // the bound summary is separate from the builder.
            SpannableString.valueOf(SpannedString(it))
        }
        viewHolder.itemBinding.apply {
            // LinkMovementMethod lets any clickable spans in detailView respond to taps; without
            // it, links would render but do nothing.
            detailView.movementMethod = LinkMovementMethod.getInstance()
            state = data.state
            model = listener
            summary = styledText
        }
    }
}
