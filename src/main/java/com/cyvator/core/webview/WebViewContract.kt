/*
 * Abstract view model base seeded with a fresh WebViewState, taking events of any type, handing
 * its scheduler provider to BaseViewModel.
 */
package com.cyvator.core.webview

import com.cyvator.core.mvp.BaseViewModel
import app.util2.SchedulerProvider
import webviewstate.WebViewState

interface WebViewContract {

    abstract class ViewModel constructor(schedulersProvider: SchedulerProvider) :
        BaseViewModel<WebViewState, Any>(WebViewState(), schedulersProvider)
}
