/*
 * Three account kinds: FREE, STUDIO and USER, with no further data.
 */
package app.model

enum class AccountType2 {
    FREE,
    STUDIO,
    USER;
}
