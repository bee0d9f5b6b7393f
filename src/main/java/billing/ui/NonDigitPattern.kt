package billing.ui

// Matches every character that is not a digit.
val regex = Regex("[^\\d]")
