// Stand-in for RevenueCat's com.revenuecat.purchases.PurchasesError and PurchasesErrorCode (SDK not served here).
package com.revenuecat.purchases

/**
 * Only two of the SDK's many error codes exist here.
 */
enum class PurchasesErrorCode(val description: String) {
    InvalidAppUserIdError("The app user id is not valid."),
    NetworkError("Error performing request."),
}

class PurchasesError(
    val code: PurchasesErrorCode,
    val underlyingErrorMessage: String? = null,
) {
    val message: String = code.description

    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}
