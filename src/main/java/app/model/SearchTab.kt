/*
 * Identifies four search tabs: studios, classes, favorites and services.
 */
package app.model

enum class SearchTab {
    STUDIOS,
    CLASSES,
    FAVORITES,
    SERVICES,
}
