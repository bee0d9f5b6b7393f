package com.cyvator.logic

/**
 * The events carried on the result channel are the app's [ViewEvent]s.
 */
typealias ResultEvent = ViewEvent
