/*
 * Builds city-and-state search suggestions from studio models. Each studio becomes a model whose
 * displayName title-cases both parts, duplicates by displayName are dropped, and the rest are
 * sorted by displayName.
 */
package app.xpass.models

import com.cyvator.xpass.models.common.XpassStudioModel
import ui.extensions.capitalize

data class XpassSearchAutocompleteModel(
    val city: String,
    val state: String
) {

    /**
     * Computed once at construction, so city "NEW YORK" with state "ny" gives "New York, Ny".
     */
    val displayName = "${city.titleCase()}, ${state.titleCase()}"

    // Suggestions are told apart by their display name only
    override fun equals(other: Any?): Boolean {
        return other === this || (other is XpassSearchAutocompleteModel && other.displayName == displayName)
    }

    override fun hashCode(): Int {
        return displayName.hashCode()
    }

    companion object {

        fun buildSuggestions(studios: List<XpassStudioModel>): List<XpassSearchAutocompleteModel> {
            return studios
                .map {
                    XpassSearchAutocompleteModel(
                        city = it.city,
                        state = it.state
                    )
                }
                .distinct().sortedWith(DisplayNameComparator())
        }

        class DisplayNameComparator : Comparator<XpassSearchAutocompleteModel> {
            override fun compare(o: XpassSearchAutocompleteModel, o1: XpassSearchAutocompleteModel): Int {
                // Plain String ordering by char code: "New York, Ny" sorts before "Newark, Nj"
                // because a space comes before 'a'.
                return compareValues(o.displayName, o1.displayName)
            }

        }
    }

}

/**
 * "NEW YORK" gives "New York": each space-separated word is lower-cased, then capitalized.
 */
private fun String.titleCase() = lowercase().split(" ").joinToString(" ") { it.capitalize() }
