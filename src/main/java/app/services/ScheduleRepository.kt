/*
 * Answers brand checks from BuildInfo, fetches schedules and instructors through BrandApi, and
 * toggles favorites. A favorite toggle calls the API first. Only when that call completes does it
 * update the local ItemDao and publish FavoritesUpdate on the ResultChannel, so the local store
 * and listeners change only after the server accepts the change. Schedule lookups add location
 * data to what the API returns. Class entries get the response's first location. Each service
 * schedule is paired with studio details from StudioRepository. Every result is an RxJava Single
 * or Completable, and its side effects run only when it is subscribed.
 */
package app.services

import app.booking2.ItemDao
import app.brand.Brand
import app.brand.isStretchLabAlt2
import app.config.BuildInfo
import app.cache.mapping.FavoriteEntity
import app.factory.main.ResultChannel
import rx.ListZipper
import com.cyvator.api.BrandApi
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.InstructorDetail
import com.cyvator.api.entities.response.InstructorsItem
import com.cyvator.api.entities.response.InstructorsResponse
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.api.entities.response.ServiceScheduleResponse
import com.cyvator.api.entities.response.ServiceType
import com.cyvator.logic.ViewEvent
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.LocalDate

class ScheduleRepository(
    private val api: BrandApi,
    private val buildInfo: BuildInfo,
    private val favoritesDao: ItemDao,
    private val communicationBus: ResultChannel,
    private val studiosService: StudioRepository
) {

    fun getStudioType(): Brand {
        return buildInfo.brand
    }

    /**
     * False only for the two CycleBar brands; getInstructors relies on it to keep every instructor
     * for the other brands.
     */
    val isNotCycle: Boolean
        get() = getStudioType() != Brand.CYCLE_BAR && getStudioType() !== Brand.CYCLE_BAR_AU

    val studioTypeCode: Int
        get() = when (getStudioType()) {
            Brand.STRETCHLAB, Brand.STRETCHLAB_AU -> 2
            else -> 0
        }

    val isRowHouse: Boolean
        get() = buildInfo.brand === Brand.ROW_HOUSE

    val isNotYogaSix: Boolean
        get() = getStudioType() !== Brand.YOGA_SIX

    fun getFavoriteIds(): Single<List<String>> {
        return favoritesDao.findAllItemNames()
    }

    fun supportsFeature(): Boolean {
        return buildInfo.brand.isStretchLabAlt2
    }

    /**
     * An emitted item maps to true; if the lookup emits nothing, toSingle(false) returns false.
     */
    fun isFavorite(id: String): Single<Boolean> {
        return favoritesDao.findItem(id)
            .map { item: FavoriteEntity? -> true }
            .toSingle(false)
    }

    /**
     * Formats session names.
     *
     * @param sessionName the name of the session.
     * @param duration in minutes or null if not included.
     */
    fun formatSessionName(sessionName: String, duration: Int?): String {
        // Only StretchLab brands append a positive duration, so ("Deep Stretch", 50) becomes "Deep
        // Stretch 50 minutes". A null, zero or negative duration, or any other brand, returns the
        // name unchanged.
        return when (getStudioType()) {
            Brand.STRETCHLAB,
            Brand.STRETCHLAB_AU -> if (duration != null && duration > 0) {
                String.format(
                    "%s %d minutes",
                    sessionName,
                    duration
                )
            } else {
                sessionName
            }

            else -> sessionName
        }
    }

    fun toggleClassCategoryFavorite(
        classTypeId: String,
        classCategoryName: String,
        isFavorite: Boolean
    ): Completable {
        // isFavorite is the current state: true removes the category, and false adds it. The name
        // is passed only so the local record can store it.
        return if (isFavorite) removeClassCategory(classTypeId) else addClassCategory(
            classTypeId,
            classCategoryName
        )
    }

    fun toggleInstructorFavorite(
        instructorId: String,
        instructorName: String,
        isFavorite: Boolean
    ): Completable {
        return if (isFavorite) removeInstructor(instructorId) else addInstructor(
            instructorId,
            instructorName
        )
    }

    private fun removeClassCategory(classCategoryId: String): Completable {
        // doOnComplete means the local delete and event happen only after the server call
        // succeeds; on error neither runs and the error reaches the subscriber.
        return api.removeClassCategoryFromFavorites(classCategoryId)
            .doOnComplete { onClassCategoryRemoved(classCategoryId) }
    }

    private fun onClassCategoryRemoved(classCategoryId: String) {
        favoritesDao.deleteItem(classCategoryId)
        // Tells bus listeners to reload favorites once the local store has changed.
        communicationBus.publish(ViewEvent.FavoritesUpdate)
    }

    private fun removeInstructor(instructorId: String): Completable {
        return api.removeInstructorFromFavorites(instructorId)
            .doOnComplete { onInstructorRemoved(instructorId) }
    }

    private fun onInstructorRemoved(instructorId: String) {
        favoritesDao.deleteItem(instructorId)
        communicationBus.publish(ViewEvent.FavoritesUpdate)
    }

    private fun addClassCategory(
        classCategoryId: String,
        classCategoryName: String
    ): Completable {
        return api.addClassCategoryToFavorites(classCategoryId)
            .doOnComplete { onClassCategoryAdded(classCategoryId, classCategoryName) }
    }

    private fun onClassCategoryAdded(classCategoryId: String, classCategoryName: String) {
        // The type tag CLASS_CATEGORY, with INSTRUCTOR for instructors, lets one DAO hold both
        // kinds of favorite.
        favoritesDao.saveItem(FavoriteEntity(classCategoryId, classCategoryName, "CLASS_CATEGORY"))
        communicationBus.publish(ViewEvent.FavoritesUpdate)
    }

    private fun addInstructor(instructorId: String, instructorName: String): Completable {
        return api.addInstructorToFavorites(instructorId)
            .doOnComplete { onInstructorAdded(instructorId, instructorName) }
    }

    private fun onInstructorAdded(instructorId: String, instructorName: String) {
        favoritesDao.saveItem(FavoriteEntity(instructorId, instructorName, "INSTRUCTOR"))
        communicationBus.publish(ViewEvent.FavoritesUpdate)
    }

    /*
     * Get the class schedule.
     */
    fun getClassSchedule(
        locationId: String,
        startDate: LocalDate = LocalDate(),
        days: Int = 7
    ): Single<List<ScheduleEntry>> {
        // endDate is startDate plus days, so the defaults cover today through seven days later.
        val endDate = startDate.plusDays(days)
        return api.getClassSchedule(locationId, startDate, endDate)
            .map {
                // Each entry is copied with the response's first location. An empty locations list
                // throws inside map and fails the Single.
                it.scheduleEntries.map { scheduleEntry ->
                    scheduleEntry.copy(location = it.locations[0])
                }
            }
    }

    /**
     * Get the service schedule.
     */
    fun getServiceSchedule(
        locationId: String,
        date: LocalDate,
        classTypeId: String? = null
    ): Single<List<ServiceScheduleResponse>> {
        // Each service type runs its own schedule request and studio-details request, zips them,
        // and sets the studio as the response's location. A null classTypeId is sent as an empty
        // string. flatMapSingle subscribes to every inner Single, so the list order may follow
        // completion rather than service-type order. The studio details are requested once per
        // service type.
        return api.getServiceTypes(locationId)
            .map { it.serviceTypes }
            .flattenAsObservable { serviceTypes -> serviceTypes }
            .flatMapSingle { service: ServiceType ->
                Single.zip(
                    api.getServiceSchedule(locationId, service.id, date, classTypeId.orEmpty()),
                    studiosService.getStudioDetails(locationId),
                    ListZipper<ServiceScheduleResponse, Studio>()
                ).map { (response, studio) -> response.copy(location = studio) }
            }.toList()
    }

    fun getInstructor(id: String): Single<InstructorDetail> {
        return api.getInstructor(id)
            .map { it.instructor }
    }

    fun getInstructors(locationId: String): Single<List<InstructorsItem>> {
        // Keeps an instructor when showBio is set or the brand is not CycleBar, so only CycleBar
        // drops instructors with showBio false.
        return api.getInstructors(locationId)
            .map { response: InstructorsResponse ->
                response.instructors.filter { instructor: InstructorsItem ->
                    instructor.showBio || isNotCycle
                }
            }
    }
}
