package com.cyvator.logic.purchase

import com.cyvator.logic.AppEvent

import io.reactivex.functions.Function

internal object PurchasesEventMapper : Function<Any, AppEvent.PackagePurchased> {
    override fun apply(it: Any): AppEvent.PackagePurchased {
                    // Relies on PurchasesEventFilter running first; otherwise the cast throws
                    // ClassCastException.
                    return it as AppEvent.PackagePurchased
                }
}
