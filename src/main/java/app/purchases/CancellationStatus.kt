/*
 * Lists cancellation outcomes for a purchase record, where NONE means no cancellation applies.
 */
package app.purchases

enum class CancellationStatus {
    NONE,
    USER_CANCELLED,
    STUDIO_CANCELLED,
    EXPIRED
}
