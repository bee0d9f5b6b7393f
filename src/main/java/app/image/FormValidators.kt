package app.image

/** The name rule under the name the registration form uses. */
typealias NameValidator = NameRule

