/*
 * Gives a layout one action to run through perform, with no arguments and no result.
 */
package com.cyvator.core

/**
 * A view model whose single action a layout button runs.
 */
interface ActionViewModel {
    fun perform()
}
