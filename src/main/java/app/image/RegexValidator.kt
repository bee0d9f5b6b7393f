/*
 * Rule that passes only non-empty strings that match the whole pattern; the Regex is compiled
 * again on every check.
 */
package app.image

open class RegexValidator(
        errorMessage: ErrorMessage,
        regex: String, option: RegexOption? = null
) : ValidationRule(errorMessage, RegexPredicate(regex, option)) {
    private class RegexPredicate(
            private val regex: String, private val options: RegexOption?
    ) : (String) -> Boolean {
        /**
         * Empty input fails even when the pattern would match it.
         */
        override fun invoke(it: String) = it.isNotEmpty() && when (options) {
            null -> Regex(regex)
            else -> Regex(regex, options)
        }.matches(it)
    }
}
