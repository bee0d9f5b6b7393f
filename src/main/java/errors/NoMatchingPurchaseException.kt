package errors

/**
 * No completed store purchase holds the subscription plan being restored.
 */
class NoMatchingPurchaseException : Exception("No purchase matches the subscription plan")
