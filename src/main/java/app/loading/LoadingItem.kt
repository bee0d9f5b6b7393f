/*
 * Two LoadingItems count as the same item, with the same content, exactly when their layout ids
 * match; any other item differs.
 */
package app.loading

import androidx.annotation.LayoutRes
import adapter.AdapterItem
import adapter.BaseViewHolder

/**
 * Placeholder row shown while a list loads; the given layout is static, so there is nothing to
 * bind. Rows with the same layout are interchangeable.
 */
class LoadingItem(@LayoutRes private val layout: Int) : AdapterItem<BaseViewHolder>(layout) {

    override fun isSameItem(newItem: AdapterItem<*>): Boolean = newItem is LoadingItem && newItem.layout == layout

    /**
     * With nothing bound, a matching identity already means matching content.
     */
    override fun isSameContent(newItem: AdapterItem<*>): Boolean = isSameItem(newItem)
}
