/*
 * View holder for the guest goal row; it adds nothing to BaseViewHolder.
 */
package app.performance.items

import adapter.BaseViewHolder
import android.view.View

class GuestGoalViewHolder(view: View) : BaseViewHolder(view)
