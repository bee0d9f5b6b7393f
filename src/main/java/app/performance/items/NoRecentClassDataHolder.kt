/*
 * Plain view holder for the empty recent-classes row, with no binding property.
 */
package app.performance.items

import android.view.View
import adapter.BaseViewHolder

class NoRecentClassDataHolder(view: View) : BaseViewHolder(view)
