/*
 * Binds one section row made of two fixed-size labels, showing the section's title and subtitle
 * strings, and a nested studio list. Each bind builds a fresh StudioListAdapter around the given
 * listener and scope provider, attaches it, and hands it the section's items.
 */
package xpass.studios

import android.view.View
import app.ui.ScopedViewHolder
import app.xpass.models.StudioSectionModel
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.CommonRecyclerView
import kotlinx.coroutines.CoroutineScope
import ui.extensions.DimenUtils

/**
 * View-Holder for a section with a top and bottom label and a list of studios.
 */
class StudioSectionHolder(view: View) : ScopedViewHolder(view) {

    // view references
    private val titleLabel: CommonLabel = view.findViewById(R.id.lblTop)
    private val subtitleLabel: CommonLabel = view.findViewById(R.id.lblBottom)

    // list util
    private var studioAdapter: StudioListAdapter? = null
    private val studiosList: CommonRecyclerView = view.findViewById(R.id.rvStudios)

    /**
     * Binds data to this ViewHolder.
     */
    fun bind(
        model: StudioSectionModel,
        listener: StudioClickListener,
        scopeProvider: () -> CoroutineScope
    ) {
        // set dimensions
        titleLabel.setSize(DimenUtils.dp(120), DimenUtils.dp(20))
        subtitleLabel.setSize(DimenUtils.dp(90), DimenUtils.dp(15))
        // Both labels use the same model.isVisible flag. Both string resources are resolved before
        // the call, even when a label ends up hidden.
        titleLabel.setTextOrHide(
            model.isVisible,
            titleLabel.context.getString(model.titleResId)
        )
        subtitleLabel.setTextOrHide(
            model.isVisible,
            subtitleLabel.context.getString(model.subtitleResId)
        )
        // A new adapter replaces the old one on every bind, so a recycled holder does not keep
        // items from its previous section.
        studioAdapter = StudioListAdapter(listener, scopeProvider)
        studiosList.adapter = studioAdapter
        studioAdapter?.setItems(model.items)
    }
}
