/*
 * Loads one class entry from the backend and publishes it, plus loading, not-found, booking,
 * title, profile and policy events, through LiveEvent fields for the screen to observe. Each
 * refresh event from the communication bus runs doLoadView. When the cache flag is set, doLoadView
 * fetches the profile before the class; otherwise it loads the class directly. The parsed entry
 * goes through the cache manager's booking-status update before it is emitted. Later calls read
 * the classModel property, which doLoadClass sets, so they see the latest parsed entry.
 */
package factory.xpass

import androidx.lifecycle.viewModelScope

import app.factory.main.ResultChannel
import app.json.responses.ScheduleEntryResponseModel
import app.location.AppLogger
import app.location.AppNavigator
import app.location.BackendManager
import app.location.XpassCacheManager
import app.model.ActionStyle
import app.ui.LiveEvent
import app.util2.SchedulerProvider

import com.cyvator.logic.ViewEvent
import com.cyvator.xpass.models.common.CardSession
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassContentModel
import com.cyvator.xpass.models.params.XpassContentParamsModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.launch

import base.BaseViewModel2

import rx.applySchedulers

class XpassClassViewModel(communicationBus: ResultChannel, schedulersProvider: SchedulerProvider,
                          private val backendManager: BackendManager,
                          private val cacheManager: XpassCacheManager): BaseViewModel2() {
    /**
     * Holds the refresh subscription made in init so onCleared can release it.
     */
    private val disposables = CompositeDisposable()

    var classModel = XpassClassModel()
    val classLiveData = LiveEvent<XpassClassModel>()
    var classId: String = ""
    val classReadyLiveData = LiveEvent<XpassClassModel>()
    val contentParamsLiveData = LiveEvent<XpassContentParamsModel>()
    val loadingLiveData = LiveEvent<Boolean>()
    val notFoundSignal =  LiveEvent<Void>()
    val bookedSignal = LiveEvent<Void>()
    init {
        // Keeps only Refresh events from the shared bus; other results never trigger a reload.
        val viewEventObservable = communicationBus.results.filter { it is ViewEvent.Refresh }.map { it as ViewEvent.Refresh }
        val observable = viewEventObservable.applySchedulers(schedulersProvider)
        disposables.add(observable
            .subscribe {
                doLoadView()
            })
    }

    private fun isAuthenticated(): Boolean {
        return AppNavigator.instance.isAuthenticated
    }

    override fun onCleared() {
        // Disposes the bus subscription so refresh events stop reaching this instance once it is
        // cleared.
        disposables.dispose()
    }

    fun doLoadClass() {
        viewModelScope.launch{
            loadingLiveData.emit(true)
            val response =backendManager.fetchClass(classId)
            loadingLiveData.emit(false)
            // Any unsuccessful response counts as not found, whatever the status code, and nothing
            // is parsed.
            if(!response.isSuccessful){
                notFoundSignal.fire()
                return@launch
            }
            try{
                val addWalletModel = ScheduleEntryResponseModel.from(response.body)
                // The property keeps the parsed entry, which publishTitle, onBookButtonClick and
                // showCancellationPolicy read later.
                classModel = addWalletModel.entry
                val bookings = cacheManager.updatedStatusBookings(listOf(classModel))
                 // The local shadows the property, so only the emitted value carries the updated
                 // status. single() throws unless exactly one booking comes back, and the catch
                 // below logs that.
                 val classModel = bookings.single() as XpassClassModel
                classLiveData.emit(classModel)
            }catch (exception: Exception){
                AppLogger.logException(exception)
            }
        }
    }

    fun doLoadView() {
        viewModelScope.launch{
            if (cacheManager.isFlagSet()) {
                loadProfile()
            }else{
                doLoadClass()
            }
        }
    }

    fun emitNotFound(){
        notFoundSignal.fire()
    }

    fun onBookButtonClick(){
        if (!isAuthenticated()){
            bookedSignal.fire()
        }else{
            // A signed-in user gets the current model through classReadyLiveData, and
            // bookedSignal is not fired.
            classReadyLiveData.emit(classModel)
        }
    }

    val titleLiveData = LiveEvent<String>()
    fun publishTitle(){
        // The title event carries the instructor's id, not a name.
        titleLiveData.emit(classModel.instructor.id)
    }

    val profileLiveData = LiveEvent<CardSession>()
    private fun loadProfile(){
        viewModelScope.launch{
            loadingLiveData.emit(true)
            val response =backendManager.fetchProfile()
            loadingLiveData.emit(false)
            // The class load starts only after the profile request has returned.
            doLoadClass()
        }
    }

    fun showCancellationPolicy(){
        val contentObj = XpassContentParamsModel()
            // The policy text comes from whatever classModel was last assigned, so it is the empty
            // default model's value before any load succeeds.
            contentObj.content = XpassContentModel(ActionStyle.PLAIN,"Cancellation Policy",
                body = classModel.cancellationPolicy)
        contentParamsLiveData.emit(contentObj)
    }
}
