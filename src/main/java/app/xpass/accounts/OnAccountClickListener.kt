/*
 * Callback that receives the account whose select button was clicked.
 */
package app.xpass.accounts

import com.cyvator.xpass.models.common.XpassAccountModel

interface OnAccountClickListener {
    fun onAccountClick(account: XpassAccountModel)
}
