/*
 * Formats raw expiry input as month and year with a slash: formatExpiry drops non-digits through
 * NonDigitPattern and builds the result one digit at a time, while normalizeExpiry returns its
 * input unchanged.
 */
package billing.ui

import app.ui.extensions.digitValue

object ExpiryDateFormatter {
    @JvmStatic
    fun normalizeExpiry(cardExpiry: String): String {
        return cardExpiry
    }

    @JvmStatic
    fun formatExpiry(s: String): String {
        val builder = StringBuilder()
        val input = NonDigitPattern.pattern.replace(s, "").toCharArray()
        for (ch in input) {
            // insert MM/YY slash at the appropriate place
            if (builder.length == 1) {
                // A first digit above 1, or a two-digit month above 12, means a one-digit month: 3
                // then 4 gives 3/4, and 1 then 5 gives 1/5.
                if (builder[0].digitValue() > 1 || ("" + builder[0] + ch).toInt() > 12) {
                    builder.append("/")
                }
            } else if (builder.length == 2 && builder[1] != '/') {
                builder.append("/")
            }

            if (builder.length >= 4 && builder[1] == '/') {
                // a single-digit month entry stops at M/YY
                continue
            }

            builder.append(ch)
        }
        return builder.toString()
    }
}
