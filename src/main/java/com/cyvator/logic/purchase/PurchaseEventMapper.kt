package com.cyvator.logic.purchase

import com.cyvator.logic.ViewEvent

import io.reactivex.functions.Function

/**
 * Casts a bus item to ViewEvent.Refresh; it throws ClassCastException unless PurchaseEventFilter
 * ran first.
 */
internal object PurchaseEventMapper : Function<Any, ViewEvent.Refresh> {
    override fun apply(it: Any): ViewEvent.Refresh {
                    return it as ViewEvent.Refresh
                }
}
