/*
 * Pairs an action identifier with a display title, a drawable resource icon and an optional
 * untyped payload that defaults to null.
 */
package app.account.actions

import androidx.annotation.DrawableRes

data class AccountDetailAction (val id: AccountActionType, val title: String, @DrawableRes val icon: Int, val data: Any? = null)
