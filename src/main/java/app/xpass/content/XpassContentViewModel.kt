/*
 * Keeps the content, content type and class model passed in by a params object, and exposes four
 * LiveEvent channels. setParams replaces all three fields and publishes the content.
 * publishClassModel later emits whichever class model is stored. reload and requestRetry both fire
 * the one reload event, and setLoading forwards a flag to loadingEvent.
 */
package app.xpass.content

import app.model.ActionStyle
import base.BaseViewModel2
import app.ui.LiveEvent
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassContentModel
import com.cyvator.xpass.models.params.XpassContentParamsModel

class XpassContentViewModel : BaseViewModel2() {

    /**
     * These fields start as empty default instances. Calling publishClassModel before setParams
     * emits the default XpassClassModel.
     */
    private var content = XpassContentModel()
    private var contentType = ActionStyle.PLAIN
    private var classModel = XpassClassModel()

    val contentLiveData: LiveEvent<XpassContentModel> = LiveEvent<XpassContentModel>()

    val reloadEvent: LiveEvent<Void> = LiveEvent<Void>()

    val loadingEvent: LiveEvent<Boolean> = LiveEvent<Boolean>()

    val classLiveData: LiveEvent<XpassClassModel> = LiveEvent<XpassClassModel>()


    fun setParams(xpassContentParamsModel: XpassContentParamsModel) {
        this.content = xpassContentParamsModel.content
        this.contentType = xpassContentParamsModel.contentType
        this.classModel = xpassContentParamsModel.classModel
        contentLiveData.setValue(this.content)
    }

    fun reload() {
        reloadEvent.call()
    }

    fun publishClassModel() {
        classLiveData.setValue(this.classModel)
    }

    fun setLoading(loading: Boolean) {
        loadingEvent.setValue(loading)
    }

    /**
     * Each val already compiles to a JVM getter with this name. The JvmName rename avoids a
     * platform declaration clash with this function.
     */
    @JvmName("getContentLiveDataEvent")
    fun getContentLiveData(): LiveEvent<XpassContentModel> {
        return contentLiveData
    }

    @JvmName("getReloadEventEvent")
    fun getReloadEvent(): LiveEvent<Void> {
        return reloadEvent
    }

    @JvmName("getClassLiveDataEvent")
    fun getClassLiveData(): LiveEvent<XpassClassModel> {
        return classLiveData
    }

    @JvmName("getLoadingEventEvent")
    fun getLoadingEvent(): LiveEvent<Boolean> {
        return loadingEvent
    }

    /**
     * This fires the same event as reload, so observers cannot tell which of the two was called.
     */
    fun requestRetry() {
        reloadEvent.call()
    }


}
