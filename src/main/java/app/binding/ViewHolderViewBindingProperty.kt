/*
 * Lazily binds an already inflated RecyclerView item view to its generated data-binding class on
 * the first read, then returns the cached binding on later reads.
 */
package app.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewHolderViewBindingProperty<R : RecyclerView.ViewHolder, T : ViewDataBinding>(
    private val view: View,
) : ReadOnlyProperty<R, T> {

    private var binding: T? = null

    override fun getValue(
        thisRef: R,
        property: KProperty<*>,
    ): T {
        if (binding == null) {
            binding = DataBindingUtil.bind(view)
        }
        return binding!!
    }
}
