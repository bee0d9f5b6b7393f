/*
 * Static wrappers so Java can call the Fragment extension functions for the keyboard and email.
 * hideKeyboard, dismissKeyboard and cleanUp all call the same extension and differ only in name.
 */
package app.ui.extensions

import androidx.fragment.app.Fragment
import extensions.hideKeyboard
import extensions.showKeyboard

/**
 * Keyboard and mail helpers for fragments, as static calls.
 */
object FragmentUtils {
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

    @JvmStatic
    fun dismissKeyboard(fragment: Fragment) = fragment.hideKeyboard()

    @JvmStatic
    fun showKeyboard(fragment: Fragment) = fragment.showKeyboard()

    /** Run when the fragment's view goes away: the keyboard it opened is closed. */
    @JvmStatic
    fun cleanUp(fragment: Fragment) = fragment.hideKeyboard()

    /**
     * The call is qualified as extensions.sendEmail because an unqualified call here would resolve
     * to this object's own sendEmail and call itself.
     */
    @JvmStatic
    fun sendEmail(fragment: Fragment, address: String) = extensions.sendEmail(fragment, address)
}
