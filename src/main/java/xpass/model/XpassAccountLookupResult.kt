/*
 * Holds an email, a list of XpassAccountModel and a message, each empty by default.
 */
package xpass.model

import com.cyvator.xpass.models.common.XpassAccountModel

data class XpassAccountLookupResult(
    val email: String = "",
    val accounts: List<XpassAccountModel> = emptyList(),
    val message: String = ""
)
