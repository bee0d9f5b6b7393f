/*
 * Declares Retrofit endpoints that return RxJava Singles for one playlist by id, the videos inside
 * a playlist, and pages of playlists.
 */
package com.cyvator.zypeapi

import io.reactivex.Single
import api.model.ApiResponse
import api.model.ZypePage
import api.model.ZypePlaylist
import api.model.ZypeVideo
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * A collection of interfaces for various Zype "playlist" endpoints.
 */
@JvmSuppressWildcards
interface PlaylistsApi {

    @GET("playlists/{id}")
    fun getPlaylist(@Path("id") id: String): Single<ApiResponse<ZypePlaylist>>

    /**
     * The id fills the path, and each queryOptions entry is appended as a query parameter.
     */
    @GET("playlists/{id}/videos")
    fun getPlaylistVideos(@Path("id") id: String,
                          @QueryMap queryOptions: Map<String, Any>): Single<ZypePage<ZypeVideo>>

    @GET("playlists")
    fun getPlaylists(@QueryMap queryOptions: Map<String, Any>): Single<ZypePage<ZypePlaylist>>

}
