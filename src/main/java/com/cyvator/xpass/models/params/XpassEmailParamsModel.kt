package com.cyvator.xpass.models.params

import app.model.EmailFlowStep

/**
 * Argument of the xpass email screen: the step to start at and the email to use.
 */
class XpassEmailParamsModel(var step: EmailFlowStep = EmailFlowStep.REGISTER, var email: String = "")
