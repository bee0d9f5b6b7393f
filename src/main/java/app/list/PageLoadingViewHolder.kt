/*
 * Plain holder for the loading row view, adding nothing to BaseViewHolder.
 */
package app.list

import android.view.View
import adapter.BaseViewHolder

class PageLoadingViewHolder(view: View) : BaseViewHolder(view)
