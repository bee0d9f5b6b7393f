/*
 * Selects between the DISPLAY and PICKER modes of a view.
 */
package app.model

enum class ViewMode{
    DISPLAY,
    PICKER
}
