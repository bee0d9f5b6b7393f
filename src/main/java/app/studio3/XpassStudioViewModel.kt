/*
 * Loads one studio by identifier, parses it, and posts the studio, its instructors, grouped
 * opening hours and upcoming class titles through LiveEvent streams. The parsed model is kept in a
 * private field that the favorite calls and publish methods read, so they act on the empty default
 * model until loadView has succeeded. Favorite state is read from the server's favorites list only
 * when the user was signed in at construction and the studio is opted in. toggleFavorite then
 * picks add or remove from the last confirmed state, and instructor clicks are relayed as events.
 */
package app.studio3

import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import app.instructor.InstructorClickListener
import app.json.responses.XpassStudioResponseModel
import app.json.responses.XpassFavoritesResponseModel
import app.location.AppLogger
import app.location.AppNavigator
import app.location.BackendManager
import app.ui.LiveEvent
import com.cyvator.xpass.models.common.XpassInstructorModel
import com.cyvator.xpass.models.common.XpassStudioHours
import com.cyvator.xpass.models.common.XpassStudioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class XpassStudioViewModel(private val backendManager: BackendManager) : BaseViewModel2(), InstructorClickListener {
    /**
     * Must be set before loadView runs, since reading an unset lateinit property throws.
     */
    lateinit var identifier: String
    /**
     * Starts as an empty default model and is replaced only by a successful parse in loadView.
     */
    private var studio = XpassStudioModel()
    /**
     * Changes only after a favorites request succeeds, so it mirrors the last server-confirmed
     * state that toggleFavorite branches on.
     */
    var favoriteState = FavoriteState.UNFAVORITE
    private var isSignedIn = AppNavigator.getInstance().isSignedIn()
    var shouldLoadFavoriteOnOpen = false

    val studioData = LiveEvent<XpassStudioModel>()

    val instructors = LiveEvent<List<XpassInstructorModel>>()
    val hours = LiveEvent<List<XpassStudioHours>>()
    val classNames = LiveEvent<List<String>>()

    val loading = LiveEvent<Boolean>()
    val refreshEvent = LiveEvent<Void>()
    val addressData = LiveEvent<String>()
    val phoneData = LiveEvent<String>()
    val websiteData = LiveEvent<String>()
    val instructorSelectedEvent = LiveEvent<XpassInstructorModel>()
    val studioSelectedEvent = LiveEvent<XpassStudioModel>()

    val errorMessage = LiveEvent<String>()
    val successMessage = LiveEvent<String>()
    val favoriteStatus = LiveEvent<Boolean>()

    private fun loadFavorite() {
        viewModelScope.launch {
            this@XpassStudioViewModel.loading.post(true)
            val response = backendManager.getFavorites()
            loading.post(false)
            if (response.isSuccess()) {
                // Membership uses the list's contains, so the result depends on how
                // XpassStudioModel defines equality against the stored studio. A failed response
                // leaves favoriteState unchanged and posts nothing.
                val favList = XpassFavoritesResponseModel.fromJson(response.body()).studios
                favoriteState = if (favList.contains(studio)) {
                    FavoriteState.FAVORITE
                } else {
                    FavoriteState.UNFAVORITE
                }
                if (favoriteState == FavoriteState.FAVORITE) {
                    favoriteStatus.post(true)
                } else {
                    favoriteStatus.post(false)
                }
            }
        }
    }

    /**
     * Merges days that share one hours string into a single entry, in first-seen order. For
     * example, monday 9-5, tuesday 9-5 and sunday 10-2 become "Monday - Tuesday" with 9-5 and
     * "Sunday" with 10-2. A null input gives an empty list.
     */
    private fun groupHours(hours: List<XpassStudioHours>?): ArrayList<XpassStudioHours> {
        val listStudioHours = arrayListOf<XpassStudioHours>()
        val groupedDays = hours?.groupBy { day -> day.hours }?.values
        groupedDays?.forEach { list -> // days that share the same time frame
            val listDays = list.joinToString(prefix = "", separator = " - ", postfix = "") { xpassHour ->
                xpassHour.days.replaceFirstChar { it.uppercase() }
            }
            // groupBy never produces an empty group, so list[0] always exists.
            listStudioHours.add(XpassStudioHours(listDays, list[0].hours))
        }
        return listStudioHours
    }

    fun callFavorite() {
        viewModelScope.launch {
            loading.post(true)
            // Uses studio.studioId, so this targets whichever studio loadView last stored.
            val response = backendManager.addFavorite(studio.studioId)
            loading.post(false)
            if (response.isSuccess()) {
                favoriteState = FavoriteState.FAVORITE
                favoriteStatus.post(true)
                successMessage.post("Studio successfully favorited")
            } else {
                errorMessage.post(response.message())
            }
        }
    }

    fun callUnfavorite() {
        viewModelScope.launch {
            loading.post(true)
            val response = backendManager.removeFavorite(studio.studioId)
            loading.post(false)
            if (response.isSuccess()) {
                favoriteState = FavoriteState.UNFAVORITE
                favoriteStatus.post(false)
                successMessage.post("Studio successfully unfavorited")
            } else {
                errorMessage.post(response.message())
            }
        }
    }

    fun loadView() {
        viewModelScope.launch {
            this@XpassStudioViewModel.loading.post(true)
            val response = backendManager.getStudio(identifier)
            // loading is cleared before parsing, so it does not cover the posts below or a parse
            // failure.
            this@XpassStudioViewModel.loading.post(false)
            if (response.isSuccess()) {
                // Got response
                try {
                    val studioResponse = XpassStudioResponseModel.parse(response.body())
                    // Favorites load on open only when isSignedIn was true at construction and
                    // the studio is opted in; isSignedIn is read once, so a later sign-in is not
                    // seen here.
                    shouldLoadFavoriteOnOpen = isSignedIn && studioResponse.studio.xpassOptedIn
                    studioResponse.studio.let {
                        this@XpassStudioViewModel.studioData.post(it)
                        instructors.post(it.instructors)
                        hours.post(groupHours(it.hours))
                        // Stored before loadFavorite runs, because loadFavorite compares the
                        // server's favorites against this field.
                        studio = it
                        if (shouldLoadFavoriteOnOpen) {
                            loadFavorite()
                        }
                    }
                    studioResponse.upcoming.let {
                        classNames.post(it.map { it.title })
                    }
                } catch (ex: Exception) {
                    AppLogger.logException(ex)
                }
            } else {
                // A failed response posts no data and fires refreshEvent on the main thread
                // instead.
                withContext(Dispatchers.Main) { refreshEvent.call() }
            }
        }
    }

    fun notifyRefresh() {
        refreshEvent.call()
    }

    /**
     * favoriteState updates only after the launched request succeeds, so repeated calls before
     * then take the same branch.
     */
    fun toggleFavorite() {
        if (favoriteState == FavoriteState.FAVORITE) {
            callUnfavorite()
        } else {
            callFavorite()
        }
    }

    fun publishStudio() {
        studioSelectedEvent.post(studio)
    }

    fun publishWebsite() {
        websiteData.post(studio.getMapUri())
    }

    fun publishAddress() {
        addressData.post(studio.email)
    }

    fun publishPhone() {
        phoneData.post(studio.phone)
    }

    override fun onInstructorClick(model: XpassInstructorModel) {
        instructorSelectedEvent.post(model)
    }

    /**
     * Has the same effect as notifyRefresh: both fire refreshEvent.
     */
    fun notifyRefreshDone() {
        refreshEvent.call()
    }
}
