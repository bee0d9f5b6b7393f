package com.cyvator.xpass.screens.errorAlert

import com.cyvator.xpass.models.common.XpassAlertModel

/**
 * The error alert shown when the searched place cannot be found.
 */
@Suppress("FunctionName")
fun XpassErrorAlertModel(search: String): XpassAlertModel =
    XpassAlertModel.createError("We couldn't find \"$search\".")
