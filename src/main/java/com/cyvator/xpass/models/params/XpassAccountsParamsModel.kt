/*
 * Carries the arguments of the accounts screen: the mode, the accounts to list and the email they
 * were found for.
 */
package com.cyvator.xpass.models.params

import app.accounts.AccountsMode
import com.cyvator.xpass.models.common.XpassAccountModel

/**
 * Argument of the xpass accounts screen: the mode, the accounts listed and the email they were
 * found for.
 */
class XpassAccountsParamsModel(
    var state: AccountsMode,
    var accounts: List<XpassAccountModel>,
    var email: String
) {
    /**
     * Uses an empty email when the caller has none.
     */
    constructor(mode: AccountsMode, emails: List<XpassAccountModel>) : this(mode, emails, "")
}
