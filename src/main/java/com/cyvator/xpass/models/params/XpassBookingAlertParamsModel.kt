package com.cyvator.xpass.models.params

import com.cyvator.xpass.models.common.XpassClassModel

/**
 * Argument of the booking alert: the class to book or cancel, and whether the waiver was already
 * accepted on the content screen.
 */
class XpassBookingAlertParamsModel(
    var classModel: XpassClassModel,
    var waiverAccepted: Boolean = false
)
