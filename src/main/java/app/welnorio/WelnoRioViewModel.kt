/*
 * Drives a studio-selection screen whose results reach the view only through LiveEvent posts, with
 * loading toggled around each network call. loadView hands the token to the backend manager, then
 * a chain of coroutines loads the user, then all studios, then the claimed accounts, each step
 * starting the next only on success. Accounts whose brand slug matches "yogasix" become the
 * selectable list. If there are none, nearby locations from the second backend are listed instead
 * and hasStudios stays false. A successful connect caches the user, saves the session and clears
 * active, so onCleared leaves backend state alone.
 */
package app.welnorio

import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import app.json.responses.LocationsResponseModel
import app.json.responses.XpassClaimedUsersResponseModel
import app.json.responses.XpassLoginResponseModel
import app.welnorio.empty.EmptyListItem
import app.location.AppLogger
import app.location.AppNavigator
import app.location.BackendManager
import app.location.XpassCacheManager
import app.location.XpassLocationManager
import app.services.AuthService
import app.ui.LiveEvent
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Studio
import com.cyvator.xpass.models.common.XpassAccountModel
import com.cyvator.xpass.models.common.XpassWelnoRioModel
import com.cyvator.xpass.models.common.XpassStudioModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.extensions.lowerCase
import xpo.managers.XpoBackendManager
import xpo.models.AccountInfo

class WelnoRioViewModel(
    private val backendManager: BackendManager,
    private val cacheManager: XpassCacheManager,
    private val xpoBackendManager: XpoBackendManager,
    private val authService: AuthService,
    private val locationManager: XpassLocationManager
) : BaseViewModel2(), StudioSelectListener {
    /**
     * If false, onCleared() will not clear the backend manager.
     */
    private var active : Boolean = true

    //region Fields
    var hasStudios : Boolean = false

    /**
     * Unfiltered list that filterStudios and requestReload read; replaced either by the claimed
     * accounts or by the location results.
     */
    var welnoRioModels = emptyList<XpassWelnoRioModel>()

    /**
     * Contains Xpass studios.
     */
    var allStudios: List<XpassStudioModel> = emptyList()
    //endregion

    //region Events
    val titleResId = LiveEvent<Int>()
    val studioSelected = LiveEvent<XpassWelnoRioModel>()
    val viewLoaded = LiveEvent<Void>()
    /**
     * Typed as List<Any> because it carries either models or the single EmptyListItem.STUDIOS
     * placeholder.
     */
    val studioList = LiveEvent<List<Any>>()
    val errorMessage = LiveEvent<String>()
    val accountInfo = LiveEvent<AccountInfo>()
    val refreshSignal = LiveEvent<Void>()
    val emptyStateSignal = LiveEvent<Void>()
    val selectedStudio = LiveEvent<Studio>()
    val loading = LiveEvent<Boolean>()
    //endregion

    private fun doConnect(email: String, model: XpassWelnoRioModel) {
        viewModelScope.launch {
            loading.post(true)
            val response = backendManager.connect(model.identifier, email, model.studio.studioId)
            loading.post(false)

            if (!response.isSuccessful) {
                errorMessage.post(response.errorMessage())
                return@launch
            }

            val loginModel = XpassLoginResponseModel.fromJson(response.body())
            val user = loginModel.user
            val studio = loginModel.studios.firstOrNull { model.studio.studioId == it.studioId }

            // Mutates the caller's model in place, so the list entry changes too; with no studio
            // in the response matching by studioId, the waiver becomes "" and disabled.
            model.studio.apply {
                latitude = user.latitude()
                longitude = user.longitude()
                zip = user.zip()
                covidWaiver = studio?.covidWaiver ?: ""
                covidWaiverEnabled = studio?.covidWaiverEnabled ?: false
            }
            // Built after the apply block so it carries the coordinates and waiver values just
            // set.
            val apiStudio = model.studio.toStudio()
            val accountInfo = user.toAccountInfo(apiStudio)
            val userSession = user.toUserSession(apiStudio)

            // Save the user into the cache.
            cacheManager.setUser(user)

            authService.saveCurrentXpassUserSession(userSession, apiStudio)

            this@WelnoRioViewModel.accountInfo.post(accountInfo)
            selectedStudio.post(apiStudio)
            // Reached only when every step above succeeds; a failed response returns earlier,
            // leaving active true so onCleared clears the backend.
            active = false
        }
    }

    private fun doLoadAccounts() {
        viewModelScope.launch {
            loading.post(true)
            val accountsResponse = backendManager.loadAccounts()
            loading.post(false)

            // A failed response ends silently: loading is already false and neither a list nor an
            // error is posted.
            if (!accountsResponse.isSuccessful) {
                return@launch
            }

            try {
                val welnoRioModels = mutableListOf<XpassWelnoRioModel>()
                val claimedResponse = XpassClaimedUsersResponseModel.fromJson(accountsResponse.body())
                // The brand match ignores case, so "YogaSix" passes.
                claimedResponse.accounts.filter { it.brandSlug().equals("yogasix", true) } .forEach {
                    // idText wins when non-empty and goes through toInt, so "42" gives 42, while a
                    // non-numeric text throws, is logged by the catch below and posts nothing.
                    val identifier = if (it.idText().isNotEmpty()) it.idText().toInt() else it.idNumber()
                    val cache = cacheManager.getUser()
                    // The cached user's email, when present, replaces the account name for every
                    // account.
                    val email = cache?.email() ?: it.name()

                    welnoRioModels.add(XpassWelnoRioModel(identifier, email, XpassStudioModel.fromAccount(it, allStudios)))
                }

                // Set before the empty check; onStudioSelected reads it to choose between handing
                // the choice to the view and connecting.
                this@WelnoRioViewModel.hasStudios = welnoRioModels.isNotEmpty()

                if (welnoRioModels.isEmpty()) {
                    titleResId.post(R.string.xpass_choose_studio_title)
                    doLoadXpoStudios()
                    return@launch
                }

                this@WelnoRioViewModel.welnoRioModels = welnoRioModels
                studioList.post(welnoRioModels)
                titleResId.post(R.string.xpass_studio_selection_your_studios)
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
    }

    private fun doLoadStudios() {
        viewModelScope.launch {
            loading.post(true)
            // Loaded before accounts because fromAccount and fromSyncModel both take allStudios.
            allStudios = backendManager.loadStudios()
            loading.post(false)
            // doLoadAccounts launches its own coroutine, so this one ends without waiting for it.
            doLoadAccounts()
        }
    }

    private fun doLoadUser() {
        viewModelScope.launch {
            loading.post(true)
            val response = backendManager.loadUser()
            loading.post(false)
            if (!response.isSuccessful) {
                return@launch
            }

            doLoadStudios()
        }
    }

    private fun doLoadXpoStudios() {
        viewModelScope.launch {
            loading.post(true)
            val response = xpoBackendManager.callStudio(buildQueryParams(), "yogasix")
            loading.post(false)

            if (response.isSuccessful) {
                val locationsModel = LocationsResponseModel.parse(response.body())
                val welnoRioModels = locationsModel.locations.map {
                    XpassWelnoRioModel(studio = XpassStudioModel.fromSyncModel(it, allStudios))
                }

                this@WelnoRioViewModel.welnoRioModels = welnoRioModels
            }

            // On a failed response this posts whatever welnoRioModels already held, or the
            // empty-state item if it is empty.
            studioList.post(if (welnoRioModels.isNotEmpty()) welnoRioModels else listOf(EmptyListItem.STUDIOS))
        }
    }

    //region Lifecycle
    override fun onCleared() {
        // The flag is cleared only after a successful connect, so the backend state set up here
        // survives into the next screen; any other exit, including a failed connect, clears it.
        // A connect made by the waiver ends the flow there (AppNavigator.setFlowActive(false)).
        if (active && AppNavigator.isFlowActive()) {
            // viewModelScope is cancelled when the ViewModel is cleared, so the clear runs in a
            // scope outside it.
            GlobalScope.launch(Dispatchers.IO) {
                backendManager.clear()
            }
        }
    }
    //endregion

    //region Public API
    fun loadView(accessToken: String) {
        // Set before anything loads because onCleared only clears the backend while the flow is
        // marked active.
        AppNavigator.setFlowActive(true)
        viewModelScope.launch {
            viewLoaded.fire()
            backendManager.loadWithToken(accessToken)
            doLoadUser()
        }
    }

    fun requestRefresh() {
        refreshSignal.fire()
    }

    fun filterStudios(userInput: String) {
        // The city must start with the filter, while name and state may contain it anywhere:
        // "port" matches city "Portland" but reaches "Newport" only through its name or state.
        val filter = userInput.lowerCase().trim()

        // An empty or all-blank input restores the full list and fires emptyStateSignal.
        if (filter.isEmpty()) {
            emptyStateSignal.fire()
            studioList.post(welnoRioModels)
        } else {
            val filteredProducts = mutableListOf<XpassWelnoRioModel>()

            welnoRioModels.forEach {
                val studio = it.studio
                if (studio.city.lowerCase().startsWith(filter, true) ||
                    studio.name.lowerCase().contains(filter) ||
                    studio.state.lowerCase().contains(filter)) {
                    filteredProducts += it
                }
            }

            studioList.post(if (filteredProducts.isNotEmpty()) filteredProducts else listOf(EmptyListItem.STUDIOS))
        }
    }

    fun buildQueryParams(): HashMap<String, Any> {
        val latLng = locationManager.sessionLatLng
        // lat and lng come from the session location as numbers; limit and open_status are passed
        // as strings.
        return hashMapOf(Pair("lat", latLng.latitude), Pair("lng", latLng.longitude), Pair("limit", "1000"), Pair("open_status", "all"))
    }
    //endregion

    /**
     * Shows the loaded studios again (the screen is back in front); leaving is requestRefresh.
     */
    fun requestReload() {
        // Does nothing when the list is empty, so no placeholder is posted here.
        if (welnoRioModels.isNotEmpty()) studioList.post(welnoRioModels)
    }

    //region StudioSelectListener
    override fun onStudioSelected(model: XpassWelnoRioModel) {
        // Without claimed accounts the listed models come from the location search and are passed
        // to the view instead of being connected.
        if (!hasStudios) {
            studioSelected.post(model)
        } else {
            // doConnect starts its own coroutine; this one only picks the email, preferring the
            // model's and falling back to the cached user's.
            viewModelScope.launch {
                if (model.email.isNotEmpty()) {
                    doConnect(model.email, model)
                } else {
                    val u = cacheManager.getUser()

                    if (u != null) {
                        doConnect(u.email(), model)
                    } else {
                        // Reached when the model has no email and no user is cached, so no connect
                        // is attempted.
                        errorMessage.post("Could not retrieve email.")
                    }
                }
            }
        }
    }
    //endregion
}
