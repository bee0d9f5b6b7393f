package billing.ui

object CardNumberFormatter {
    @JvmStatic
    fun normalizeCardNumber(cardNumber: String): String {
        return cardNumber
    }

    @JvmStatic
    fun formatCardNumber(s: String): String {
        var number = s
        // Only spaces are removed; other characters are grouped as they are.
        number = number.replace(" ", "") // Remove all spaces
        var formatted = ""
        val length = number.length
        for (i in 0 until length) {
            formatted += number[i]
            if ((i + 1) % 4 == 0)
                formatted += " " // Add space after every 4 characters
        }
        // Drops the space added after a full last group, e.g. "12345678" gives "1234 5678", not
        // "1234 5678 ".
        formatted = formatted.trim() // Remove leading or trailing spaces if any

        return formatted
    }

}
