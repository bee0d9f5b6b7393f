/*
 * Retrofit interface for studio listings, details, waivers, challenges, class categories and
 * favourite studios and seats. Two list methods hit the same brands/{brand}/locations path and
 * differ only in their query: one filters by the user's email, the other by coordinates. Each call
 * runs when its Single or Completable is subscribed.
 */
package com.cyvator.api

import com.cyvator.api.entities.request.FavoriteSeatRequest
import com.cyvator.api.entities.response.ClassCategoriesResponse
import com.cyvator.api.entities.response.ContractResponse
import com.cyvator.api.entities.response.GetChallengesResponse
import com.cyvator.api.entities.response.LocationsResponse
import com.cyvator.api.entities.response.StudioDetailResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Studio (location) endpoints; favorite toggles return Completable.
 */
interface StudiosApi {

    @PUT("favorite_locations/{location_id}")
    fun addStudioToFavorites(
        @Path("location_id") locationId: String): Completable

    @DELETE("favorite_locations/{location_id}")
    fun removeStudioFromFavorites(
        @Path("location_id") locationId: String): Completable

    /**
     * Defaults send open_status=all and geoip=true, so callers passing only brand and email still
     * get both parameters.
     */
    @GET("brands/{brand}/locations")
    fun getUserStudios(
        @Path("brand") brand: String,
        @Query("user_email") userEmail: String,
        @Query("open_status") openStatus: String = "all",
        @Query("geoip") geoip: Boolean = true): Single<LocationsResponse>

    /**
     * Coordinates are written with Double.toString, for example 40.7 becomes "40.7". No geoip
     * parameter is sent here, and open_status defaults to "all".
     */
    @GET("brands/{brand}/locations")
    fun getAllStudios(
        @Path("brand") brand: String,
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("open_status") openStatus: String = "all"): Single<LocationsResponse>

    @GET("locations/{location_id}")
    fun getStudioDetails(@Path("location_id") locationId: String): Single<StudioDetailResponse>

    @GET("locations/{location_id}/waiver")
    fun getStudioWaiver(@Path("location_id") locationId: String): Single<ContractResponse>

    /**
     * isCompleted is non-null, so completed=true or completed=false is always sent.
     */
    @GET("v2/locations/{location_id}/challenges")
    fun getChallenges(
        @Path("location_id") locationId: String,
        @Query("completed") isCompleted: Boolean): Single<GetChallengesResponse>

    /**
     * Unlike most calls here, the location id goes in the query string rather than the path.
     */
    @GET("class_categories")
    fun getClassCategoriesForStudio(
        @Query("location_id") locationId: String): Single<ClassCategoriesResponse>

    /**
     * Stores a favourite seat for the room given in the path; FavoriteSeatRequest carries the
     * seat, and the server returns no typed body.
     */
    @PUT("locations/{location_id}/favorite_seats/{room_id}")
    fun favoriteSeat(
        @Path("location_id") locationId: String,
        @Path("room_id") roomId: String,
        @Body body: FavoriteSeatRequest): Completable

}
