/*
 * Click callbacks of the activation layout, one for each of its three controls.
 */
package app.activation

/**
 * Clicks of the XPlus activation layout: the icon (back), the primary button (activate) and the
 * secondary button (open the store).
 */
interface ActivationPresenter {
    fun onIconClick()
    fun onPrimaryButtonClick()
    fun onSecondaryButtonClick()
}
