/*
 * Fills the download dialog's state with the default brand and review lists as soon as the view
 * model is built.
 */
package com.cyvator.logic.xpassdialog

import app.home.BrandCarouselModel
import app.home.ReviewModel
import app.home.ViewState
import app.util2.SchedulerProvider
import com.cyvator.core.xpassdialog.XpassDownloadContract

class XpassDownLoadViewModel(
        schedulersProvider: SchedulerProvider) : XpassDownloadContract.ViewModel(schedulersProvider) {

    init {
        loadDownloadState()
    }

    private fun loadDownloadState() {
        val defaultBrandList = BrandCarouselModel.getDefaultBrandList()
        val defaultReviewList = ReviewModel.getDefaultReviewList()
        // The base state is cast to ViewState, and the two lists are passed by position as the
        // first two copy arguments.
        setState((getState() as ViewState).copy(defaultBrandList, defaultReviewList))
    }
}
