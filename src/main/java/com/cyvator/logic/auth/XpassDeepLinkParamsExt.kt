package com.cyvator.logic.auth

import com.cyvator.core.auth.XpassDeepLinkParams

/** The first value of an xpass link, which the email check passes on as the studio name. */
val XpassDeepLinkParams.first: String
    get() = component1()
