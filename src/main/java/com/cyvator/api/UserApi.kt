/*
 * Retrofit interface for the signed-in user's profile, goals, health waiver, promo cards, offers,
 * dashboard, subscriptions, challenge opt-ins and performance stats. Reads use GET and changes use
 * PUT or POST on the same resource paths. Each call runs when its Single is subscribed.
 */
package com.cyvator.api

import com.cyvator.api.entities.CyclingPerformanceStatsResponse
import com.cyvator.api.entities.HeartRateStatsResponse
import com.cyvator.api.entities.RowingPerformanceStatsResponse
import com.cyvator.api.entities.VodSubscriptionsPlan
import com.cyvator.api.entities.request.GoalUpdateRequest
import com.cyvator.api.entities.response.GetChallengesResponse
import com.cyvator.api.entities.response.GoalResponse
import com.cyvator.api.entities.response.HealthCheckWaiverResponse
import com.cyvator.api.entities.response.HomePromoCardResponse
import com.cyvator.api.entities.response.MobileOffersResponse
import com.cyvator.api.entities.response.UpdateProfileRequest
import com.cyvator.api.entities.response.UserProfileResponse
import io.reactivex.Single
import paging.PagedResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST

interface UserApi {

    @GET("user_profiles")
    fun getUserProfile(): Single<UserProfileResponse>

    @PUT("user_profiles")
    fun updateUserProfile(@Body updateProfileRequest: UpdateProfileRequest): Single<UserProfileResponse>

    @GET("goals/{goal_id}")
    fun getGoal(@Path("goal_id") goalId: String): Single<GoalResponse>

    /**
     * Same path as getGoal; PUT sends the changes and returns the updated goal.
     */
    @PUT("goals/{goal_id}")
    fun updateGoal(
        @Path("goal_id") goalId: String,
        @Body body: GoalUpdateRequest): Single<GoalResponse>

    /**
     * POST with no declared body; the acceptance is implied by the call itself.
     */
    @POST("covid_waiver_agreements")
    fun acceptHealthWaiver(): Single<HealthCheckWaiverResponse>

    @GET("v2/home_promo_cards/mobile")
    fun getHomePromoCards(): Single<HomePromoCardResponse>

    @GET("mobile_offers")
    fun getMobileOffers(): Single<MobileOffersResponse>

    /**
     * The dashboard is typed as Any, so callers work with whatever the converter yields.
     */
    @GET("v2/locations/{location_id}/dashboard")
    fun getDashboard(@Path("location_id") locationId: String): Single<Any>

    /**
     * Returns one page of plans wrapped in PagedResponse.
     */
    @GET("v2/locations/{location_id}/vod_subscriptions")
    fun getSubscriptions(@Path("location_id") locationId: String): Single<PagedResponse<VodSubscriptionsPlan>>

    /**
     * This overload takes no challenge and posts to the v2 opt-in path.
     */
    @POST("v2/user_opt_ins")
    fun joinChallenge(): Single<GetChallengesResponse>

    @GET("performance_stats/rowing")
    fun getRowingStats(): Single<RowingPerformanceStatsResponse>

    @GET("performance_stats/cycling")
    fun getCyclingStats(): Single<CyclingPerformanceStatsResponse>

    @GET("performance_stats/heart_rate")
    fun getHeartRateStats(): Single<HeartRateStatsResponse>

    /**
     * Overload with a challenge id, written as a decimal path segment: 42 becomes
     * v3/challenges/42/user_opt_ins.
     */
    @POST("v3/challenges/{challenge_id}/user_opt_ins")
    fun joinChallenge(@Path("challenge_id") challengeId: Int) : Single<GetChallengesResponse>
}
