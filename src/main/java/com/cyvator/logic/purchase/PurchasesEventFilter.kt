package com.cyvator.logic.purchase

import com.cyvator.logic.ViewEvent

import io.reactivex.functions.Predicate

/**
 * Rx predicate that passes only ViewEvent.PurchasedUpdate items from the untyped result bus
 * stream.
 */
internal object PurchasesEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
                    return it is ViewEvent.PurchasedUpdate
                }
}
