package app.factory.session

import network.AuthInterceptor

/**
 * Holds the one AuthInterceptor that the main, video and xpass HTTP clients share.
 */
class SessionCache(val authInterceptor: AuthInterceptor)
