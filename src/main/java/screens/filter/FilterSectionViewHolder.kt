/*
 * Renders one filter section. It sets the title from the state's string resource and fills a
 * nested list through a new FilterOptionsAdapter, marking each option selected when the section's
 * selectedValues contain it.
 */
package screens.filter

import android.view.View
import app.ui.ScopedViewHolder
import app.xpass.models.SelectionFilter
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.CommonRecyclerView
import kotlinx.coroutines.CoroutineScope

class FilterSectionViewHolder(view: View) : ScopedViewHolder(view) {

    private val titleLabel = view.findViewById<CommonLabel>(R.id.lblTitle)
    private val optionsList = view.findViewById<CommonRecyclerView>(R.id.rvFilterOptions)

    fun bind(model: SelectionFilter, listener: FilterOptionListener, scopeProvider: () -> CoroutineScope) {
        titleLabel.text = titleLabel.context.getString(model.state.titleRes)
		// A new nested adapter is created on every bind, so a recycled row does not keep the
		// previous section's options.
		val optionsAdapter = FilterOptionsAdapter(listener, scopeProvider)
        optionsList.adapter = optionsAdapter
        val options = model.state.options.map {
            FilterOptionModel(it, model.selectedValues.contains(it))
        }
        optionsAdapter.submitOptions(options)

    }
}
