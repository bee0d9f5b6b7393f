package ui.phase

/**
 * The XPlus subscription screen keeps no state of its own.
 */
class XplusSubscriptionState
