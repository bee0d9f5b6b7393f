/*
 * An OkHttp interceptor that rewrites each outgoing request before passing it down the chain.
 */
package network

import app.factory.session.UserIdProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each request with the member's session token. A request sent with the
 * `Unauthenticated: true` header (guest browsing) goes out without the token.
 */
class AuthInterceptor(private val userIdProvider: UserIdProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The marker header is removed from every request, whatever its value, so it never reaches
        // the server.
        val builder = request.newBuilder().removeHeader(UNAUTHENTICATED)
        val token = userIdProvider.getUserId()
        // The checks read the original request, so removing the marker on the builder does not
        // hide it. An Authorization header that is already set is kept, a null user id adds
        // nothing, and a marker of "false" still gets the token.
        if (request.header(UNAUTHENTICATED) != "true" && token != null && request.header(AUTHORIZATION) == null) {
            builder.header(AUTHORIZATION, "Bearer $token")
        }
        return chain.proceed(builder.build())
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val UNAUTHENTICATED = "Unauthenticated"
    }
}
