package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder of one AdapterItem row.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
