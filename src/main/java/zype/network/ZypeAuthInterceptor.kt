/*
 * Adds Zype credentials as URL query parameters to each outgoing OkHttp request and picks which
 * credential by the request's String tag. The request is then rebuilt with the new URL and passed
 * on down the chain.
 */
package zype.network

import okhttp3.Interceptor
import okhttp3.Response

class ZypeAuthInterceptor(
    private val zypeConfig: ZypeConfig
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
        val token = zypeConfig.accessToken
        // Tag no_auth adds nothing and app_auth adds api_key. Any other tag, or none, prefers the
        // user's access token.
        when (request.tag(String::class.java)) {
            NO_AUTH -> {
                // Do not add any auth
            }
            APP_AUTH -> {
                url.addQueryParameter(API_KEY, zypeConfig.apiKey)
            }
            else -> {
                // For example, an untagged request with a null access token gets the api_key
                // parameter instead of access_token.
                if (token == null) {
                    url.addQueryParameter(API_KEY, zypeConfig.apiKey)
                } else {
                    url.addQueryParameter(ACCESS_TOKEN, token)
                }
            }
        }
        val newUrl = url.build()

        val newRequest = request.newBuilder()
            .url(newUrl)
            .build()

        return chain.proceed(newRequest)
    }

    companion object {
        private const val NO_AUTH = "no_auth"
        private const val APP_AUTH = "app_auth"
        private const val ACCESS_TOKEN = "access_token"
        private const val API_KEY = "api_key"
    }
}
