/*
 * Wraps the loading row view, which bind leaves untouched.
 */
package app.map.items

import adapter.BaseViewHolder
import android.view.View

class MapLoadingViewHolder(view: View) : BaseViewHolder(view)
