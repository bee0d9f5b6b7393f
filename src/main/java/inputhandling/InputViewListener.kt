/*
 * Both callbacks have empty default bodies, so a listener overrides only the one it needs.
 */
package inputhandling

import input.InputIdentifier

/**
 * Told about every change of an xpass input field; a promo field reports through
 * [onPromoInputChanged], every other field through [onInputChanged].
 */
interface InputViewListener {
    fun onInputChanged(userInput: String, isValid: Boolean, identifier: InputIdentifier) {}

    fun onPromoInputChanged(userInput: String, enabled: Boolean, identifier: InputIdentifier) {}
}
