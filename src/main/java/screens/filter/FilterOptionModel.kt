package screens.filter

/**
 * isSelected is mutable so a click can flip it in place before the sections are rebuilt.
 */
data class FilterOptionModel(
        val state: Any,
        var isSelected: Boolean
) {
    // Text written to the debug log
    override fun toString(): String = "XpassFilterOptionModel(state=$state, isSelected=$isSelected)"
}
