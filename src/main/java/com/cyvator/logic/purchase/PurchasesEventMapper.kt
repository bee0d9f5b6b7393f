package com.cyvator.logic.purchase

import com.cyvator.logic.ViewEvent

import io.reactivex.functions.Function

/**
 * Casts a bus item to ViewEvent.PurchasedUpdate, which throws ClassCastException unless
 * PurchasesEventFilter already removed other types.
 */
internal object PurchasesEventMapper : Function<Any, ViewEvent.PurchasedUpdate> {
    override fun apply(it: Any): ViewEvent.PurchasedUpdate {
                    return it as ViewEvent.PurchasedUpdate
                }
}
