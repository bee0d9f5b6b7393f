package com.cyvator.core

/**
 * A handler of a layout's main action.
 */
interface ActionHandler : ActionCallback
