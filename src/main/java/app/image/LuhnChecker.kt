/*
 * Validates card numbers with the Luhn mod-10 checksum and a nine-character minimum.
 */
package app.image

object LuhnChecker {

    private fun isLuhnValid(cardNumber: String): Boolean {
        if (cardNumber.isEmpty()) {
            return false
        }

        // Walks the digits from right to left; e.g. for "18", 8 stays 8 and 1 doubles to 2, so the
        // sum of 10 passes.
        return cardNumber.indices
                .reversed()
                .mapIndexed { position, index -> position to cardNumber[index] }
                .fold(0) {
                    // Any non-digit makes the whole function return false.
                    sum, (position, c) ->
                    if (!c.isDigit()) return false

                    val curDigit = Character.getNumericValue(c)
                    // every second digit, counted from the right, is doubled
                    val isEvenDigit = position % 2 == 1
                    val digitValue = curDigit * (if (isEvenDigit) 2 else 1)
                    // A doubled value above nine loses nine, e.g. 7 doubles to 14 and counts as 5.
                    sum + if (digitValue > 9) digitValue - 9 else digitValue
                }
                .rem(10) == 0
    }

    fun isValidCardNumber(cardNumber: String): Boolean {
        return cardNumber.length >= 9 && isLuhnValid(cardNumber)
    }
}
