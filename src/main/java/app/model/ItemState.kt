/*
 * Item state, where ACTIVE is the only value that isSelectable rejects.
 */
package app.model

enum class ItemState {
    ACTIVE, SELECTED, UNSELECTED;

    val isSelectable get() = arrayOf(SELECTED, UNSELECTED).contains(this)
}
