/*
 * Describes one history row with preformatted date and cost strings, an optional timestamp and a
 * cancellation status.
 */
package app.purchases

import org.joda.time.DateTime

data class PurchaseHistoryDto (
    val type: PurchaseType,
    val title: String?,
    val occuredOn: String,
    val cost: String,
    val time: DateTime?,
    val status: CancellationStatus
)
