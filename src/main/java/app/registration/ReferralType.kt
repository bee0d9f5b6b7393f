/*
 * Distinguishes a referral signup from a regular one.
 */
package app.registration

enum class ReferralType {
    REFERRAL,
    REGULAR
}
