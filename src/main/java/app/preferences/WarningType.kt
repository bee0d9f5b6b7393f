/*
 * Lists warning kinds, each carrying a fixed string key.
 */
package app.preferences

enum class WarningType (val key: String) {
    LOGIN_OR_SIGNUP("la_fitness_warning_login_or_signup"),
    BOOK("la_fitness_warning_book"),
    PURCHASE("la_fitness_warning_purchase");
}
