package com.cyvator.logic.purchase

import com.cyvator.logic.ViewEvent

import io.reactivex.functions.Predicate

/**
 * Rx predicate that passes only ViewEvent.Refresh items from the untyped result bus stream.
 */
internal object PurchaseEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
                    return it is ViewEvent.Refresh
                }
}
