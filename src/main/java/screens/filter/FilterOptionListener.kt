/*
 * Callback that receives the option row a user clicked in a filter list.
 */
package screens.filter

interface FilterOptionListener {
    fun onOptionClicked(model: FilterOptionModel)
}
