/*
 * Declares a single no-argument callback for an action to run.
 */
package com.cyvator.core

interface ActionCallback {
    fun onAction()
}
