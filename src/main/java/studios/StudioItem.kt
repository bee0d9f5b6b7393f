/*
 * Binds one studio row and tells the list when two rows are the same studio and when a row must be
 * redrawn. The label flag is the inverse of registration. Both tap handlers pass the registration
 * state captured when the item was built, so a change in registration needs a new item.
 */
package studios

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Studio
import app.performance.items.StudioViewHolder

/**
 * A studio row of the studio selection list: the button continues with the studio, a tap on the
 * row opens it. Both actions receive the studio and whether the user is registered there.
 */
internal class StudioItem(
    private val studio: Studio,
    private val isRegistered: Boolean,
    private val isActiveMode: Boolean,
    private val continueAction: (Studio, Boolean) -> Unit,
    private val selectAction: (Studio, Boolean) -> Unit,
) : AdapterItem<StudioViewHolder>() {
    override val layoutId: Int = R.layout.item_authenticated_studio

    override fun createViewHolder(view: View): StudioViewHolder = StudioViewHolder(view)

    override fun bind(viewHolder: StudioViewHolder) {
        viewHolder.itemBinding.run {
            text = studio.name
            // The row binding hides the card while "enabled" is set, so only the label is bound:
            // sign up at a studio the member is not registered at, sign in at one they are.
            setChecked(!isRegistered)
            // The button's handler calls continueAction, while a tap anywhere on the row calls
            // selectAction.
            setOnClick { continueAction(studio, isRegistered) }
            root.setOnClickListener { selectAction(studio, isRegistered) }
        }
    }

    /**
     * Rows are the same item when the studio ids match, so a renamed studio keeps its row.
     */
    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is StudioItem && newItem.studio.id == studio.id

    /**
     * A difference in the studio object, in registration or in isActiveMode makes the row rebind.
     */
    override fun isSameContent(newItem: AdapterItem<*>): Boolean =
        newItem is StudioItem && newItem.studio == studio && newItem.isRegistered == isRegistered &&
            newItem.isActiveMode == isActiveMode
}
