/*
 * Extends the action callback with a notice that a rationale was shown.
 */
package com.cyvator.core

interface RationaleCallback : ActionCallback {
    fun onRationaleShown()
}
