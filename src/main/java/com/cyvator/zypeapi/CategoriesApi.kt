/*
 * Declares Retrofit endpoints that return RxJava Singles: one category by id wrapped in an
 * ApiResponse, or a page of categories.
 */
package com.cyvator.zypeapi

import io.reactivex.Single
import api.model.ApiResponse
import api.model.ZypePage
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * A collection of interfaces for various Zype "categories" endpoints.
 */
@JvmSuppressWildcards
interface CategoriesApi {

    @GET("categories/{id}")
    fun getCategory(@Path("id") id: String): Single<ApiResponse<Any>>

    /**
     * Each map entry is sent as one query parameter.
     */
    @GET("categories")
    fun getCategories(@QueryMap queryOptions: Map<String, Any>): Single<ZypePage<Any>>

}
