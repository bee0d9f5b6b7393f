package app.image

/** The name rule under the name the registration form uses. */
typealias NameValidator = NameRule

/** A length range check in the registration form's argument names. */
fun RangeValidator(minInc: Int, maxInc: Int, errorRes: ErrorMessage) =
    RangeValidator(minLength = minInc, maxLength = maxInc, errorMessage = errorRes)
