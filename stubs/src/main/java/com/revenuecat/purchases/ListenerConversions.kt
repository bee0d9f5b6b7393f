// Stand-in for RevenueCat's lambda helpers in com.revenuecat.purchases (SDK not served here).
package com.revenuecat.purchases

private val ON_ERROR_STUB: (error: PurchasesError) -> Unit = {}

fun Purchases.logInWith(
    appUserID: String,
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (customerInfo: CustomerInfo, created: Boolean) -> Unit,
) {
    logIn(appUserID) { info, created, error ->
        if (error != null || info == null) onError(error ?: PurchasesError(PurchasesErrorCode.NetworkError)) else onSuccess(info, created)
    }
}

fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit = ON_ERROR_STUB,
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) {
    // onError is never called here; the SDK calls it when restoring fails.
    restorePurchases(onSuccess)
}
