/*
 * onClick falls back to onConfirm, so implementers need only one method.
 */
package com.cyvator.core

/**
 * The handler a dialog or item layout binds: confirm, and a tap on the item's button (confirms
 * unless overridden).
 */
interface ItemState {
    fun onConfirm()
    fun onClick() = onConfirm()
}
