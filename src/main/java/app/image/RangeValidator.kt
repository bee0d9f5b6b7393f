/*
 * Rule that passes when the string length lies within inclusive bounds; e.g. 5..17 accepts lengths
 * 5 and 17 but rejects 18.
 */
package app.image

open class RangeValidator(
        minLength: Int, maxLength: Int = Int.MAX_VALUE,
        errorMessage: ErrorMessage
) : ValidationRule(errorMessage, RangePredicate(minLength, maxLength)) {
    private class RangePredicate(
            private val minLength: Int, private val maxLength: Int
    ) : (String) -> Boolean {
        override fun invoke(it: String) = it.length in minLength..maxLength
    }
}
