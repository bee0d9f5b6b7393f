/*
 * Shows xpass plans in a RecyclerView through ListAdapter, whose DiffUtil pass uses PlanDiff to
 * match rows by id. Each bind sets title, description and price, then picks the button's label and
 * click target from the plan's state at that moment. Clicks call the listener straight away; the
 * adapter keeps no selection of its own.
 */
package app.plans.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ItemState
import com.cyvator.xpass.models.common.XpassPlansListModel
import com.myperformanceiq.yogasix.R
import kotlinx.coroutines.CoroutineScope

/**
 * Xpass plans, one row each (xpass_row_plan). An active (purchased) plan offers cancel, any other
 * plan offers buy; both go to [viewModel].
 */
class PlansAdapter(
    private val viewModel: PlanActionListener,
    private val lifecycleScope: () -> CoroutineScope
) : ListAdapter<XpassPlansListModel, PlansAdapter.PlanViewHolder>(PlanDiff()) {

    /**
     * attachToRoot is false because RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlanViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_plan, parent, false))

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) = holder.bind(getItem(position), viewModel)

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.plan_title)
        private val description: TextView = view.findViewById(R.id.plan_description)
        private val price: TextView = view.findViewById(R.id.plan_price)
        private val action: Button = view.findViewById(R.id.plan_action)

        fun bind(model: XpassPlansListModel, listener: PlanActionListener) {
            title.text = model.title
            description.text = model.description
            price.text = model.price
            // Only ACTIVE counts as active; every other state shows Buy.
            val active = model.state == ItemState.ACTIVE
            action.setText(if (active) R.string.cancel else R.string.buy)
            // The branch is fixed at bind time, so a plan whose state changes must be rebound
            // before its button switches action.
            action.setOnClickListener { if (active) listener.onCancel(model) else listener.onBuy(model) }
        }
    }

    /**
     * Rows match by id; contents match when id, state and purchaseId agree, and only those three
     * fields are compared.
     */
    private class PlanDiff : DiffUtil.ItemCallback<XpassPlansListModel>() {
        override fun areItemsTheSame(oldItem: XpassPlansListModel, newItem: XpassPlansListModel) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: XpassPlansListModel, newItem: XpassPlansListModel) =
            oldItem.id == newItem.id && oldItem.state == newItem.state && oldItem.purchaseId == newItem.purchaseId
    }
}
