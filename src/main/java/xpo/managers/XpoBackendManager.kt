/*
 * Sends API requests through XpassBaseApi on the IO dispatcher and returns the parsed response. It
 * takes the access token from the cached user first, then from the stored token. The token is
 * added as a Bearer header only when the endpoint requires auth. The code logs each request and
 * response with a query string built for logging, in which the token is masked. callStudio fills
 * the studio endpoint's URL format with a studio id and passes the request to call.
 */
package xpo.managers

import app.location.AppLogger
import app.location.XpassCacheManager
import app.request.model.ApiResponse

import app.xpass.models.ApiEndpoint as Endpoint

import app.request.model.XpassRequestModel as ApiRequest

import com.cyvator.xpass.base.XpassBaseApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class XpoBackendManager(private val api: XpassBaseApi, private val cacheManager: XpassCacheManager) {

    //region core methods
    suspend fun call(request: ApiRequest): ApiResponse {
        return withContext(Dispatchers.IO) {
            val endpoint = request.endpoint
            val path = request.path
            // A null params map is treated as empty, so no parameters are sent or logged.
            val params = request.params ?: HashMap()
            val userModel = cacheManager.getUser()
            val accessToken = userModel?.accessToken ?: cacheManager.getAccessToken()

            // Prepare Authorization header for endpoints requiring authentication
            val authorization = if (endpoint.requiresAuth() && !accessToken.isNullOrEmpty()) "Bearer $accessToken" else null
            // Route string, only used for logging
            var path2 = request.path

            // The "?" is added even when params are empty, if auth is required. Each parameter
            // then adds "&", so params {page=2} without auth log as "path?&page=2".
            if (params.keys.isNotEmpty() || endpoint.requiresAuth()) {
                path2 += "?"
            }

            // Only a non-null token adds the masked marker, so an empty token still logs it even
            // though no header is sent.
            if (accessToken != null && (endpoint.requiresAuth())) {
                // The token value is kept out of the log
                path2 += "access_token=***"
            }

            params.keys.forEach {
                val value = params[it]
                path2 += "&$it=$value"
            }
            AppLogger.logMessage("Request: [${endpoint.getHttpMethod().name}] $path2")

            // Perform the network call based on the endpoint's method
            val parser = ApiResponse.defaultParser
            // The method decides which api verb gets the same path, header and params.
            val response = when (endpoint.getHttpMethod()) {
                Endpoint.HttpMethod.POST -> api.post(path, authorization, params)
                Endpoint.HttpMethod.GET -> api.get(path, authorization, params)
                Endpoint.HttpMethod.PUT -> api.put(path, authorization, params)
                Endpoint.HttpMethod.DELETE -> api.delete(path, authorization, params)
            }

            val parsedResponse = parser.parse(response)

            AppLogger.logMessage("Response: [${endpoint.getHttpMethod().name}] $path2 \n" + parsedResponse.body)

            return@withContext parsedResponse
        }
    }
    //endregion

    //region specialized methods

    suspend fun callStudio(params: HashMap<String, Any>?, studioId: String?): ApiResponse {
        val endpoint = Endpoint.STUDIOS
        // The endpoint URL is a format string, and studioId fills its placeholder.
        val path = endpoint.getUrl().format(studioId)
        return this.call(ApiRequest(endpoint, path, params))
    }
    //endregion
}
