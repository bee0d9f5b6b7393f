/*
 * The info dialog layout calls onConfirm when its confirm button is tapped.
 */
package com.cyvator.core

/**
 * The handler of a confirm button in an info dialog layout.
 */
interface AppBarState {
    fun onConfirm()
}
