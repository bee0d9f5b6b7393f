/*
 * Holds purchase history for display, starting as loading with an empty list and no error message.
 */
package app.checkout.state

import app.purchases.PurchaseHistoryDto

data class PackageListState(
    val data: List<PurchaseHistoryDto> = emptyList(),
    val errorMessage: String? = null,
    val isLoading: Boolean = true
) {
    // Printed under the short name ViewState.
    override fun toString(): String =
        "ViewState(data=$data, errorMessage=$errorMessage, isLoading=$isLoading)"
}
