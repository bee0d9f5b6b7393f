/*
 * Abstract view model base seeded with a fresh app.home.ViewState, aliased here as
 * XpassDownloadState, taking untyped events and the given scheduler provider.
 */
package com.cyvator.core.xpassdialog

import com.cyvator.core.mvp.BaseViewModel
import app.util2.SchedulerProvider
import app.home.ViewState as XpassDownloadState

interface XpassDownloadContract {

    abstract class ViewModel constructor(schedulersProvider: SchedulerProvider) :
        BaseViewModel<XpassDownloadState, Any>(XpassDownloadState(), schedulersProvider)
}
