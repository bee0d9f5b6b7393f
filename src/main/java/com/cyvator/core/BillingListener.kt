package com.cyvator.core

/**
 * A screen handler bound into layouts: the main action, the rationale shown, data changed.
 */
interface BillingListener : RationaleCallback, DataChangeListener
