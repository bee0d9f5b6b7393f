/*
 * Backs the new-features tutorial sheet, which keeps no state of its own: every view event,
 * whatever its kind, is answered by closing the screen.
 */
package com.cyvator.logic.account

import com.cyvator.core.account.NewFeaturesTutorialSheetContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.account.NewFeaturesTutorialSheetContract.NewFeaturesTutorialEvent as NewFeaturesTutorialSheetEvent
import app.util2.SchedulerProvider

class NewFeaturesTutorialSheetViewModel(schedulersProvider: SchedulerProvider) : NewFeaturesTutorialSheetContract.ViewModel(schedulersProvider) {

	override fun onViewEvent(event: NewFeaturesTutorialSheetEvent) {
		navigate(NavigationAction.CloseScreen())
	}

}
