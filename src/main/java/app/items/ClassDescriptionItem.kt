/*
 * Binds a class type's name, title, description and the studio's favorite state into a list row.
 * Two callbacks are wired: the item itself is handed to the binding as its click listener and
 * calls favoriteClickAction, while a tap on the row's root calls itemClickAction. The inner view
 * holder supplies the generated binding that bindViewHolder fills.
 */
package app.items

import adapter.AdapterItem
import adapter.BaseViewHolder
import android.view.View
import androidx.annotation.LayoutRes
import app.binding.ViewHolderViewBindingProperty
import com.myperformanceiq.yogasix.R
import com.cyvator.core.FavoriteState
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.databinding.ItemClassDescriptionBinding

class ClassDescriptionItem(
    private val classDetail: ClassDetailDto,
    private val studioFavoriteState: FavoriteState,
    private val favoriteClickAction: () -> Unit,
    private val itemClickAction: () -> Unit,
    private val showFavorite: Boolean
) : AdapterItem<ClassDescriptionItem.ClassDescriptionViewHolder>(), View.OnClickListener {

    /**
     * Identity is the class type id, so a different detail with the same type id still counts as
     * the same item.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean =
        newItem is ClassDescriptionItem && newItem.classDetail.classType.id == classDetail.classType.id

    /**
     * The cast runs only after areItemsTheSame has confirmed the type; showFavorite and the
     * callbacks take no part in the comparison.
     */
    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean =
        areItemsTheSame(newItem) &&
                (newItem as ClassDescriptionItem).classDetail == classDetail &&
                newItem.studioFavoriteState == studioFavoriteState

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.item_class_description

    override fun onClick(view: View) = favoriteClickAction()

    override fun createViewHolder(view: View): ClassDescriptionViewHolder =
        ClassDescriptionViewHolder(view)

    override fun bindViewHolder(viewHolder: ClassDescriptionViewHolder) {
        viewHolder.itemBinding.apply {
            buttonText = classDetail.classType.name
            message = classDetail.description
            title = classDetail.title
            favoriteState = studioFavoriteState
            this.clickListener = this@ClassDescriptionItem
            cancelable = showFavorite
            root.setOnClickListener { itemClickAction() }
        }
    }

    inner class ClassDescriptionViewHolder(view: View) : BaseViewHolder(view) {
        val itemBinding: ItemClassDescriptionBinding by ViewHolderViewBindingProperty(view)
    }
}
