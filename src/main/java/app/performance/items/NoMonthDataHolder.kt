/*
 * Plain view holder for the empty-month row, with no binding property.
 */
package app.performance.items

import android.view.View
import adapter.BaseViewHolder

class NoMonthDataHolder(view: View) : BaseViewHolder(view)
