/*
 * Distinguishes history rows that are bookings from those that are purchases.
 */
package app.purchases

enum class PurchaseType {
    BOOKING, PURCHASE
}
