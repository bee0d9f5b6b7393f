/*
 * A ListAdapter that diffs brand carousel models and binds each one to a data-binding row.
 */
package xpassdownload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.BrandCarouselModel
import app.ui.binding2.BrandBinding
import com.myperformanceiq.yogasix.R

/**
 * Brand carousel of the download screen, one item_brand_carsousel row per brand.
 */
class BrandAdapter : ListAdapter<BrandCarouselModel, BrandAdapter.Holder>(Diff) {

    class Holder(val binding: BrandBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_brand_carsousel, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * executePendingBindings applies the new item at once, so a recycled row does not show the
         * previous brand until the next frame.
         */
        holder.binding.setItem(getItem(position))
        holder.binding.executePendingBindings()
    }

    private object Diff : DiffUtil.ItemCallback<BrandCarouselModel>() {
        /**
         * Brands are matched by name, so two entries with the same brandName are treated as one
         * row, and their contents are then compared with equals.
         */
        override fun areItemsTheSame(oldItem: BrandCarouselModel, newItem: BrandCarouselModel) = oldItem.brandName == newItem.brandName
        override fun areContentsTheSame(oldItem: BrandCarouselModel, newItem: BrandCarouselModel) = oldItem == newItem
    }
}
