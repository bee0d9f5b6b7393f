/*
 * A list row for one AccountDetailAction. bind puts the action's title and icon into the binding
 * and registers the item as the row's click listener. A tap reports the same action instance back
 * through clickHandler. Any two AccountActionItems count as the same row, and content equality
 * depends on AccountDetailAction's equals.
 */
package app.performance.items

import android.view.View
import app.account.actions.AccountDetailAction
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

internal class AccountActionItem(
    private val actionItem: AccountDetailAction,
    private val clickHandler: (AccountDetailAction) -> Unit,
) : AdapterItem<AccountActionViewHolder>(), View.OnClickListener {
    override val layoutId: Int = R.layout.item_account_action

    override fun isContentTheSame(newItem: AdapterItem<*>): Boolean = (newItem is AccountActionItem && newItem.actionItem == actionItem)

    override fun isItemTheSame(newItem: AdapterItem<*>): Boolean = (newItem is AccountActionItem)

    override fun onClick(view: View?) {
        // Passes the action this item was built with, whichever view was tapped.
        clickHandler(actionItem)
    }

    override fun createViewHolder(view: View): AccountActionViewHolder = AccountActionViewHolder(view)

    override fun bind(viewHolder: AccountActionViewHolder) {
        viewHolder.itemBinding.run {
            label = actionItem.title
            count = actionItem.icon
            clickListener = this@AccountActionItem
        }
    }

}
