/*
 * A ListAdapter that diffs reviews and binds each one to a data-binding row.
 */
package xpassdownload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.ReviewModel
import app.ui.binding2.RatingBinding2
import com.myperformanceiq.yogasix.R

/**
 * Customer reviews of the download screen, one item_review row per review.
 */
class ReviewAdapter : ListAdapter<ReviewModel, ReviewAdapter.Holder>(Diff) {

    class Holder(val binding: RatingBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_review, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * The binding is applied at once, so a recycled row does not show the previous review.
         */
        holder.binding.setReview(getItem(position))
        holder.binding.executePendingBindings()
    }

    private object Diff : DiffUtil.ItemCallback<ReviewModel>() {
        /**
         * Items match only when they are the same instance, so a list rebuilt from new objects is
         * treated as all new rows, even when the reviews are equal.
         */
        override fun areItemsTheSame(oldItem: ReviewModel, newItem: ReviewModel) = oldItem === newItem
        /**
         * Contents are compared on customer name, review text and rating only.
         */
        override fun areContentsTheSame(oldItem: ReviewModel, newItem: ReviewModel) =
            oldItem.customerName == newItem.customerName && oldItem.review == newItem.review && oldItem.rating == newItem.rating
    }
}
