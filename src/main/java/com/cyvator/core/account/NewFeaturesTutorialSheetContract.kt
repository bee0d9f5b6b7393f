/*
 * Declares the new-features tutorial sheet contract: a ViewModel base started from a state with no
 * fields, and Dismiss as the sole event.
 */
package com.cyvator.core.account

import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.BaseViewModel

interface NewFeaturesTutorialSheetContract {
    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<NewFeaturesTutorialState, NewFeaturesTutorialEvent>(
            NewFeaturesTutorialState(),
            schedulersProvider
        ) {}

    class NewFeaturesTutorialState

    sealed class NewFeaturesTutorialEvent {
        object Dismiss : NewFeaturesTutorialEvent()
    }
}
