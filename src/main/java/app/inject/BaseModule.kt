package app.inject

/**
 * Common base of the app's provider modules.
 */
abstract class BaseModule
