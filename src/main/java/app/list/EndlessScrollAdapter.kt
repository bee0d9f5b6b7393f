/*
 * Adapter that, once autoLoadEnabled is set, calls onNeedMoreContent when binding reaches the end
 * of the list; both bind overloads run the check after the base binding.
 */
package app.list

import adapter.BaseViewHolder
import adapter.DatePickerAdapter

class EndlessScrollAdapter(private val onNeedMoreContent: () -> Unit) : DatePickerAdapter() {

    var autoLoadEnabled: Boolean = false

    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        maybeLoadMore(i)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, i: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, i, payloads)
        maybeLoadMore(i)
    }

    // Asks for more content once one of the last items is bound.
    private fun maybeLoadMore(position: Int) {
        // With itemCount 10, positions 8 and 9 trigger the callback, and they do so on every bind
        // of either position.
        if (autoLoadEnabled && itemCount != 0 && position > itemCount - 3) {
            onNeedMoreContent()
        }
    }
}
