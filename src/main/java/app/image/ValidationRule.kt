/*
 * Pairs a predicate over the input string with the message shown when the predicate fails.
 */
package app.image

open class ValidationRule(val errorMessage: ErrorMessage, val isValid: (String) -> Boolean)
