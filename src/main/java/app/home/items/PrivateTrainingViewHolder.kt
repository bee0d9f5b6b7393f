/*
 * Plain holder for the private training row, with no binding.
 */
package app.home.items

import android.view.View
import adapter.BaseViewHolder

class PrivateTrainingViewHolder(view: View) : BaseViewHolder(view) {}
