package com.cyvator.zypeapi

import io.reactivex.Single
import api.model.ApiResponse
import api.model.ZypeLiveStream as ZypeLiveVideo
import api.model.ZypePage
import api.model.ZypeVideo
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * A collection of interfaces for various Zype "video" endpoints.
 */
interface VideosApi {

    /**
     * GET /videos/{video_id}
     *
     * This endpoint is used to retrieve Video details.
     *
     * @param id Zype video ID
     * @param manifest A boolean value (true or false) detailing whether to include the playback
     *                 manifest in the response.
     */
    @GET("videos/{id}")
    fun getVideo(@Path("id") id: String,
                 @Query("manifest") manifest: Boolean = true): Single<ApiResponse<ZypeVideo>>

    /**
     * Loads a page of videos from the given full request URL.
     *
     * @param url request url
     */
    @GET
    fun getVideos(@Url url : String) : Single<ZypePage<ZypeVideo>>

    /**
     * Loads a Live video through Zype's Live API.
     */
    @GET("manifest/live/{id}")
    fun getLiveVideoUrl(@Path("id") id: String): Single<ApiResponse<ZypeLiveVideo>>

}
