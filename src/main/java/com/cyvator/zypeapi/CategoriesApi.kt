package com.cyvator.zypeapi

import ll.t_2
import api.model.ApiResponse
import api.model.ZypePage
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * A collection of interfaces for various Zype "categories" endpoints.
 */
interface CategoriesApi {

    /**
     * Path segment is relative, so it resolves against the Retrofit base URL; the response body is
     * left untyped.
     */
    @GET("categories/{id}")
    fun getCategory(@Path("id") id: String): t_2<ApiResponse<Any>>

    /**
     * Every map entry becomes a query parameter.
     */
    @GET("categories")
    fun getCategories(@QueryMap queryOptions: Map<String, Any>): t_2<ZypePage<Any>>

}
