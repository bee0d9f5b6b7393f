/*
 * Names the two coupon operations: applying a code, or removing one.
 */
package app.purchase2

enum class CouponAction {
    APPLY,
    REMOVE
}
