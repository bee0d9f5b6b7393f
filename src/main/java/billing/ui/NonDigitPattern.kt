package billing.ui

object NonDigitPattern {
    // Matches every character that is not a digit.
    val pattern = Regex("[^\\d]")
}
