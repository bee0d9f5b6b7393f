/*
 * Retrofit interface with one generic suspend call for each of GET, POST, PUT and DELETE. Each
 * call takes a full or relative URL through @Url, an optional Authorization header and a parameter
 * map. Retrofit omits the header when the token is null.
 */
package com.cyvator.xpass.base

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface XpassBaseApi {
    /**
     * For GET, the map entries become query parameters rather than a body.
     */
    @GET
    suspend fun get(
        @Url endpoint: String,
        @Header("Authorization") token: String?,
        @QueryMap params: HashMap<String, Any>,
    ): retrofit2.Response<Any>


    @POST
    suspend fun post(
        @Url endpoint: String,
        @Header("Authorization") token: String?,
        @Body params: HashMap<String, Any>,
    ): retrofit2.Response<Any>

    @PUT
    suspend fun put(
        @Url endpoint: String,
        @Header("Authorization") token: String?,
        @Body params: HashMap<String, Any>,
    ): retrofit2.Response<Any>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun delete(
        @Url endpoint: String,
        @Header("Authorization") token: String?,
        @Body params: HashMap<String, Any>,
    ): retrofit2.Response<Any>
}
