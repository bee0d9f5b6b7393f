package com.cyvator.zypeapi

import io.reactivex.Completable
import io.reactivex.Single
import api.model.ApiResponse
import api.model.ZypeConsumer
import api.model.ZypeFavorite
import api.model.ZypePage
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * A collection of interfaces for various Zype "consumers" endpoints.
 */
@JvmSuppressWildcards
interface ConsumersApi {

    /**
     * Fetches a single consumer by ID, wrapped in the standard response envelope.
     */
    @GET("consumers/{consumer_id}")
    fun getConsumer(@Path("consumer_id") consumerId: String): Single<ApiResponse<ZypeConsumer>>

    /**
     * Bookmarks a video for the provided consumer.
     *
     * @param consumerId The ID of the Zype Consumer.
     * @param videoId The ID of the Zype Video.
     */
    @POST("consumers/{consumer_id}/video_favorites")
    fun bookmarkVideo(@Path("consumer_id") consumerId: String,
                      @Query("video_id") videoId: String): Single<ApiResponse<ZypeFavorite>>

    /**
     * Removes a bookmark from a bookmarked video for the provided consumer.
     *
     * @param consumerId The ID of the Zype Consumer.
     * @param bookmarkId The ID of the bookmarked video.
     */
    @DELETE("consumers/{consumer_id}/video_favorites/{bookmark_id}")
    fun removeBookmarkedVideo(@Path("consumer_id") consumerId: String,
                              @Path("bookmark_id") bookmarkId: String): Completable

    /**
     * Retrieves all of the provided Consumer's bookmarked videos.
     *
     * @param consumerId The ID of the Zype Consumer.
     * @param queryOptions A map of query filters and instructions.
     */
    @GET("consumers/{consumer_id}/video_favorites")
    fun getBookmarks(@Path("consumer_id") consumerId: String,
                     @QueryMap queryOptions: Map<String, Any>): Single<ZypePage<ZypeFavorite>>

}
