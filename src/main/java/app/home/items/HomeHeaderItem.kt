/*
 * Binds the home header: a greeting chosen by data and membership state, a lifetime count title,
 * and flags for the empty and extra sections. Text and selection are written only when the
 * module's state is LoadState.DATA. The listener, the load state and the visibility flag are
 * written on every bind. Brand rules for the plain welcome and the extra section are looked up
 * from a fixed slug.
 */
package app.home.items

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import app.booking3.ScreenModule
import app.brand.Brand
import app.brand.usesPlainWelcome
import app.brand.isHeaderExtraVisible
import app.ui.extensions.ColorResolver
import app.ui.extensions.formatNumber
import com.myperformanceiq.yogasix.R
import com.cyvator.core.mvp.LoadState
import home.view.HomeScreenView
import adapter.AdapterItem

class  HomeHeaderItem(
        private val listener: HomeScreenView,
        private val data: ScreenModule.HeaderModule
) : AdapterItem<HomeHeaderViewHolder>() {

    override val layoutId = R.layout.item_home_head

    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is HomeHeaderItem

    /**
     * Only state, showNoDataState, hasMembership and primaryStats are compared, so a change to
     * firstName alone does not count as new content.
     */
    override fun isContentSame(newItem: AdapterItem<*>): Boolean {
        return isSameItem(newItem) &&
                (newItem as HomeHeaderItem).data.state == data.state &&
                newItem.data.showNoDataState == data.showNoDataState &&
                newItem.data.hasMembership == data.hasMembership &&
                newItem.data.primaryStats == data.primaryStats

    }

    override fun createViewHolder(view: View) = HomeHeaderViewHolder(view)

    override fun bindViewHolder(viewHolder: HomeHeaderViewHolder) = with(viewHolder.itemBinding) {
        this.listener = this@HomeHeaderItem.listener
        presenter = data.state
        if (data.state == LoadState.DATA) {
            val formatter = root.context
            // The no-data title takes precedence over membership. For example, showNoDataState
            // true with hasMembership true still picks the no-data title.
            val greeting = if(data.showNoDataState) {
                formatter.getString(R.string.home_header_title_no_data , data.firstName)
            } else if(data.hasMembership) {
                formatter.getString(R.string.home_header_title_active_member , data.firstName)
            } else {
                formatter.getString(R.string.home_header_title_non_membership , data.firstName)
            }
            // Under the plain-welcome brand rule, the subtitle is the plain welcome string and the
            // greeting chosen above is not shown.
            subtitle = if( usesPlainWelcome(Brand.fromSlug("yogasix"))) {
                 viewHolder.itemBinding.root.context.getString(R.string.home_header_title_plain_welcome, data.firstName)
            } else{
                // Everything after the first line break gets the secondary color
                val spannableString = SpannableStringBuilder(greeting)
                val colorText = ColorResolver.resolve(root.context, R.color.home_greeting_secondary_text_color)
                // The span runs from the first line break to the end, so "Hello\nWelcome back"
                // colors "\nWelcome back". INCLUSIVE_INCLUSIVE means text inserted at either edge
                // also takes the color.
                spannableString.setSpan(ForegroundColorSpan(colorText), greeting.indexOf("\n"), greeting.length, SpannableString
                    .SPAN_INCLUSIVE_INCLUSIVE)
                spannableString
            }

            title = formatter.getString(R.string.home_header_title_lifetime_rides, data.primaryStats.formatNumber())
            // The empty state holds when the module reports no data, the count is zero or the
            // formatted title is empty. For example, primaryStats 0 leaves isSelected false.
            val emptyState = data.showNoDataState
                    || data.primaryStats == 0
                    || this.title.isNullOrEmpty()
            isSelected = !emptyState
        }
        // Visibility is set whatever the load state, so it also applies while the header is
        // loading.
        isVisible = isHeaderExtraVisible(Brand.fromSlug("yogasix"))
    }

}
