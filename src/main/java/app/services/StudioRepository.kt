/*
 * Gathers studio lookups, favorites and filter settings behind one class, mostly passing remote
 * API calls straight through as reactive streams. Favorite changes hit the API first, and only
 * when that call completes do the doOnComplete steps update the local item store and publish on
 * the result channel, so a failed call leaves local state untouched. Filter settings live in the
 * settings store, and the selected and guest studios live in the preference store. Favorite reads
 * come from the local item store, not the API.
 */
package app.services

import app.booking.model.StudioFilterDto
import app.booking.model.toMapItem
import app.booking2.ItemDao
import app.booking2.SettingsDao
import app.cache.mapping.FavoriteEntity
import app.cache.mapping.StudioFilterEntity
import app.config.BuildInfo
import app.factory.main.ResultChannel
import app.preferences.PreferenceStore
import com.cyvator.api.StudiosApi
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.request.FavoriteSeatRequest
import com.cyvator.api.entities.response.ClassCategorySummary
import com.cyvator.api.entities.response.ContractResponse
import com.cyvator.api.entities.response.GetChallengesResponse
import com.cyvator.api.entities.response.LocationsResponse
import com.cyvator.core.entities.LatLng
import com.cyvator.logic.ViewEvent
import io.reactivex.Completable
import io.reactivex.Single

class StudioRepository constructor(
    private val studiosApi: StudiosApi,
    private val store: PreferenceStore,
    private val favoritesDao: ItemDao,
    private val studioFiltersDao: SettingsDao,
    private val authService: AuthService,
    private val buildInfo: BuildInfo,
    private val communicationBus: ResultChannel,
)
{
    /**
     * The lookup is scoped to the configured brand id, so results depend on build configuration as
     * well as on the email.
     */
    fun getLocationsForEmail(userEmail: String): Single<LocationsResponse> {
        return studiosApi.getUserStudios(buildInfo.brand.id, userEmail)
    }

    fun getStudioWaiver(locationId: String): Single<ContractResponse> {
        return studiosApi.getStudioWaiver(locationId)
    }

    /**
     * Nothing runs until this is subscribed, and the local save and publish happen only after the
     * remote add completes without error.
     */
    private fun addFavoriteStudio(locationId: String, studioName: String) =
        studiosApi.addStudioToFavorites(locationId)
            .doOnComplete {
                favoritesDao.saveItem(FavoriteEntity(locationId, studioName, "STUDIO"))
                communicationBus.publish(ViewEvent.Logout)
            }

    /**
     * Mirrors the add path: the local row is deleted only once the remote removal has completed.
     */
    private fun removeFavoriteStudio(locationId: String) =
        studiosApi.removeStudioFromFavorites(locationId)
            .doOnComplete {
                favoritesDao.deleteItem(locationId)
                communicationBus.publish(ViewEvent.Logout)
            }

    /**
     * studioName is used only when adding, because removal needs only the id.
     */
    fun toggleFavoriteStudio(locationId: String, studioName: String, remove: Boolean) =
        if (remove) {
            removeFavoriteStudio(locationId)
        } else {
            addFavoriteStudio(locationId, studioName)
        }

    fun markFavoriteSeat(studioId: String, roomId: String, seatId: String) =
        studiosApi.favoriteSeat(
            locationId = studioId,
            roomId = roomId,
            body = FavoriteSeatRequest(seatId = seatId)
        )

    fun getStudiosNear(location: LatLng): Single<LocationsResponse> {
        return studiosApi.getAllStudios(
            buildInfo.brand.id,
            location.latitude,
            location.longitude
        )
    }

    /**
     * Reuses getLocationsForEmail with the session email and emits true if any returned location
     * id equals studioId; for example, ids [a, b] with studioId b gives true.
     */
    fun isStudioInUserLocations(studioId: String): Single<Boolean> {
        return getLocationsForEmail(authService.requireSession().email ?: "")
            .map { locations -> locations.locations.any { it.id == studioId } }
    }

    fun getClassCategories(studioId: String): Single<List<ClassCategorySummary>> {
        return studiosApi.getClassCategoriesForStudio(studioId).map { it.classCategories }
    }

    fun getStudioDetails(studioId: String): Single<Studio> {
        return studiosApi.getStudioDetails(studioId).map { it.studio }
    }

    fun getStudioSelection() = store.loggedInLocation

    fun getStudioFilters(): Single<List<StudioFilterEntity>> =
        studioFiltersDao.getAllSettings()

    /**
     * fromCallable defers the settings save until subscription, and the favorite id list is
     * extended only after the save returns, so a save that throws leaves the list unchanged.
     */
    fun addStudioToUser(studio: StudioFilterDto): Completable =
        Completable.fromCallable { studioFiltersDao.saveSettings(studio.toMapItem()) }
            .doOnComplete { authService.setFavoriteIds(authService.getStudioIds() + listOf(studio.id)) }

    fun setStudioFilters(studioIds: List<String>): Completable =
        Completable.fromCallable { studioFiltersDao.saveIds(studioIds) }

    /**
     * Returns the names of all stored items, unlike the set variant below, which keeps only items
     * typed STUDIO and drops duplicates.
     */
    fun getFavoriteStudioIds(): Single<List<String>> = favoritesDao.findAllItemNames()
    fun getFavoriteStudioIdSet(): Single<Set<String>> {
        return favoritesDao.findItemNames("STUDIO").map { it.toSet() }
    }

    fun getChallenges(locationId: String, refresh: Boolean = false): Single<GetChallengesResponse> {
        return studiosApi.getChallenges(locationId, refresh)
    }

    fun saveStudio(studio: Studio) {
        store.guestStudio = studio
    }

    /**
     * An empty lookup becomes false instead of completing empty, so callers always get exactly one
     * boolean.
     */
    fun isFavoriteStudio(locationId: String): Single<Boolean> =
        favoritesDao.findItem(locationId).map { true }.toSingle(false)
}
