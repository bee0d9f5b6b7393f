package com.cyvator.logic.purchase

import com.cyvator.logic.AppEvent

import io.reactivex.functions.Function

internal object PurchaseEventMapper : Function<Any, AppEvent.AccountSwitched> {
    override fun apply(it: Any): AppEvent.AccountSwitched {
                    // Safe only after PurchaseEventFilter; any other event type would throw
                    // ClassCastException here.
                    return it as AppEvent.AccountSwitched
                }
}
