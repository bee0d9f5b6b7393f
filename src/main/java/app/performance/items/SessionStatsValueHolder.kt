/*
 * Holds one stat cell and exposes its generated binding through a delegated property built from
 * the cell view.
 */
package app.performance.items

import android.view.View
import adapter.BaseViewHolder
import app.binding.ViewHolderViewBindingProperty
import com.cyvator.databinding.ItemSessionStatsValueBinding

class SessionStatsValueHolder(view: View) : BaseViewHolder(view) {

    val itemBinding by ViewHolderViewBindingProperty<SessionStatsValueHolder, ItemSessionStatsValueBinding>(view)
}
