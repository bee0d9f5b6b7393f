/*
 * Callbacks a plan row's button press is routed to.
 */
package app.plans.ui

import com.cyvator.xpass.models.common.XpassPlansListModel

/**
 * Actions on a row of the xpass plans list.
 */
interface PlanActionListener {
    fun onCancel(model: XpassPlansListModel)

    fun onBuy(model: XpassPlansListModel)
}
