/*
 * Retrofit interface for class types, instructors, service schedules and class schedules, plus
 * favourites for instructors and class categories. Each favourite is added with PUT and removed
 * with DELETE on the same path, so repeating either call leaves the same state. Schedule lookups
 * pass Joda LocalDate values as query parameters. Each call runs on subscription.
 */
package com.cyvator.api

import com.cyvator.api.entities.response.ClassScheduleResponse
import com.cyvator.api.entities.response.InstructorDetailResponse
import com.cyvator.api.entities.response.InstructorsResponse
import com.cyvator.api.entities.response.ServiceScheduleResponse
import com.cyvator.api.entities.response.ServiceTypesResponse
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.LocalDate
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Brand, instructor and schedule endpoints; favorite toggles return Completable with no typed body.
 */
interface BrandApi {

    /**
     * The response is typed as Any, so callers get whatever the JSON converter produces and must
     * inspect it themselves.
     */
    @GET("brands/{brand_id}/class_types")
    fun getClasses(@Path("brand_id") brand_id: String): Single<Any>

    @PUT("favorite_instructors/{instructor_id}")
    fun addInstructorToFavorites(
        @Path("instructor_id") instructorId: String): Completable

    @DELETE("favorite_instructors/{instructor_id}")
    fun removeInstructorFromFavorites(
        @Path("instructor_id") instructorId: String): Completable

    @GET("locations/{location_id}/instructors")
    fun getInstructors(
        @Path("location_id") locationId: String): Single<InstructorsResponse>

    /**
     * A null duration is left out of the query, and the instructor is then fetched without a
     * duration filter.
     */
    @GET("instructors/{instructor_id}")
    fun getInstructor(
        @Path("instructor_id") instructorId: String,
        @Query("duration") duration: Int? = null): Single<InstructorDetailResponse>

    @GET("locations/{location_id}/service_types")
    fun getServiceTypes(
        @Path("location_id") locationId: String): Single<ServiceTypesResponse>

    /**
     * Retrofit writes a LocalDate query through toString, which gives the ISO year-month-day form.
     * instructorId is non-null, so the instructor_id parameter is always sent.
     */
    @GET("locations/{location_id}/service_types/{service_type_id}")
    fun getServiceSchedule(
        @Path("location_id") locationId: String,
        @Path("service_type_id") serviceTypeId: String,
        @Query("date") jodaDate: LocalDate,
        @Query("instructor_id") instructorId: String): Single<ServiceScheduleResponse>

    /**
     * Both bounds are required, and both are formatted as ISO dates in the same way as
     * getServiceSchedule.
     */
    @GET("v2/locations/{location_id}/schedule_entries")
    fun getClassSchedule(
        @Path("location_id") locationId: String,
        @Query("start_date") startDate: LocalDate,
        @Query("end_date") endDate: LocalDate): Single<ClassScheduleResponse>

    @PUT("favorite_class_categories/{class_category_id}")
    fun addClassCategoryToFavorites(
        @Path("class_category_id") classCategoryId: String): Completable

    @DELETE("favorite_class_categories/{class_category_id}")
    fun removeClassCategoryFromFavorites(
        @Path("class_category_id") classCategoryId: String): Completable

}
