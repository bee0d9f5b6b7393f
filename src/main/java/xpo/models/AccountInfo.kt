/*
 * Holds one connected studio account; summary renders it as name, email in angle brackets, studio
 * name and studio id.
 */
package xpo.models

/**
 * The xpass user as connected to one studio account, as reported after connecting.
 */
data class AccountInfo(
    val userId: String,
    val name: String,
    val email: String,
    val studioId: String,
    val studioName: String
) {
    fun summary(): String = "$name <$email> at $studioName ($studioId)"
}
