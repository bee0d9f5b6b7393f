/*
 * Holds the access token of an xpass sign-in link and exposes it under four read-only aliases, so
 * each screen reads the name it expects.
 */
package com.cyvator.core.auth

/**
 * An xpass sign-in link: the access token it carries. The studio chooser is opened with the
 * token, which screens pass on as link, params, studio or payload.
 */
data class XpassDeepLinkParams(
    val accessToken: String = ""
) {
    val link: String
        get() = accessToken

    val params: String
        get() = accessToken

    val studio: String
        get() = accessToken

    val payload: String
        get() = accessToken
}
