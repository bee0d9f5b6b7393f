/*
 * Groups an API endpoint, a path and optional request parameters.
 */
package app.request.model

import app.xpass.models.ApiEndpoint

data class XpassRequestModel(
    val endpoint: ApiEndpoint,
    val path: String,
    val params: HashMap<String, Any>?
)
