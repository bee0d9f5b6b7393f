/*
 * Merges ActionCallback and DataChangeListener so one object can serve both roles.
 */
package com.cyvator.core

interface CompositeListener : ActionCallback, DataChangeListener
