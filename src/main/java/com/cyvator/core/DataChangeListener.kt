/*
 * Callback with one hook, invoked when observed data has changed.
 */
package com.cyvator.core

interface DataChangeListener {
    fun onDataChanged()
}
