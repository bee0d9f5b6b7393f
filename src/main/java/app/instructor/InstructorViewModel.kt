/*
 * Fetches one instructor and their classes from the backend and publishes them, along with loading
 * state and errors, through LiveEvent fields. A Load event on the result channel triggers
 * loadInstructor; that subscription stays in disposables until onCleared. Class taps arrive
 * through ClassListener and become either a selection event or a booking event, and booking is
 * checked against the navigator's blocked state.
 */
package app.instructor

import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import app.factory.main.ResultChannel
import app.json.responses.XpassInstructorResponseModel
import app.location.AppLogger
import app.location.AppNavigator
import app.location.BackendManager
import app.location.XpassCacheManager
import rx.applySchedulers
import app.schedule.ClassListener
import app.ui.LiveEvent
import app.util2.SchedulerProvider
import com.cyvator.logic.ViewEvent
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassInstructorModel
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable

class InstructorViewModel(
    communicationBus: ResultChannel,
    schedulersProvider: SchedulerProvider,
    private val backendManager: BackendManager,
    private val cacheManager: XpassCacheManager
) : BaseViewModel2(), ClassListener {

    private val disposables = CompositeDisposable()

    /**
     * Sent to fetchInstructor, so it must be set before a load. A successful load overwrites it
     * with the parsed instructor's id.
     */
    var instructorId: String = ""

    private var instructor: XpassInstructorModel = XpassInstructorModel()

    ///////////////////////////////////////////////////////////////////////////
    // Data
    ///////////////////////////////////////////////////////////////////////////

    val instructorData = LiveEvent<XpassInstructorModel>()
    val classesData = LiveEvent<List<XpassClassModel>>()

    val loadErrorData = LiveEvent<Void>()
    val selectedClassData = LiveEvent<XpassClassModel>()
    val classDetailData = LiveEvent<XpassClassModel>()
    val bookingBlockedData = LiveEvent<Void>()
    val loadingData = LiveEvent<Boolean>()

    init {
        // Only ViewEvent.Load results pass the filter, and the cast in map relies on that.
        // Threading comes from applySchedulers with the given provider.
        disposables.add(communicationBus.results
            .filter { it is ViewEvent.Load }
            .map { it as ViewEvent.Load }
            .applySchedulers(schedulersProvider)
            .subscribe {
                loadInstructor()
            })
    }

    private fun isBookingBlocked(): Boolean {
        return AppNavigator.instance.state.isBlocked()
    }

    override fun onCleared() {

        disposables.clear()

    }

    ///////////////////////////////////////////////////////////////////////////
    // Data / Backend
    ///////////////////////////////////////////////////////////////////////////


    fun loadInstructor() {
        viewModelScope.launch {
            loadingData.post(true)
            val response = backendManager.fetchInstructor(instructorId)
            // Loading is switched off before the result is checked, so the indicator clears on
            // both success and failure.
            loadingData.post(false)

            if (!response.isSuccessful) {
                loadErrorData.call()
                return@launch
            }

            // Parse failures and other exceptions here are only logged. No error event is sent, so
            // observers receive neither data nor an error.
            try {
                val wrapper = XpassInstructorResponseModel.fromJson(response.data)
                val instructor = wrapper.instructor
                instructorId = instructor.id
                this@InstructorViewModel.instructor = instructor
                instructorData.post(instructor)


                // Classes pass through the cache manager before posting, so the posted list is
                // whatever updatedStatusBookings returns, not the raw response.
                val classes = cacheManager.updatedStatusBookings(wrapper.classes)
                classesData.post(classes)

            } catch (e: Exception) {
                AppLogger.logError(e.toString())
            }

        }
    }


    fun notifyLoadError() {
        loadErrorData.call()
    }

    fun notifyLoadFailed() {
        loadErrorData.call()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Navigation
    ///////////////////////////////////////////////////////////////////////////

    override fun onClassClick(model: XpassClassModel) {
        selectedClassData.post(model)
    }

    /**
     * When booking is blocked, only bookingBlockedData fires; otherwise the class goes to
     * classDetailData.
     */
    override fun onBookClick(model: XpassClassModel) {
        if (isBookingBlocked()) {
            bookingBlockedData.call()
        } else {
            classDetailData.post(model)
        }
    }


}
