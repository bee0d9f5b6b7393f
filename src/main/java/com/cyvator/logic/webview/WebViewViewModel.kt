/*
 * Adds nothing to the web-view contract's view model beyond passing on its scheduler provider.
 */
package com.cyvator.logic.webview

import app.util2.SchedulerProvider
import com.cyvator.core.webview.WebViewContract

class WebViewViewModel(
        schedulersProvider: SchedulerProvider): WebViewContract.ViewModel(schedulersProvider) {
}
