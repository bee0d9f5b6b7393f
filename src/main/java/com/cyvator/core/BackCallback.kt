/*
 * Declares a single handler, onBackClick, for back taps.
 */
package com.cyvator.core

interface BackCallback {
    fun onBackClick()
}
