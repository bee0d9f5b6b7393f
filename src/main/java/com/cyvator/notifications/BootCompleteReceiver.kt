/*
 * On every broadcast it receives, injects its result channel from the application component and
 * publishes a Back view event on it. It does not check the intent's action or contents.
 */
package com.cyvator.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.factory.main.ResultChannel
import com.cyvator.core.CyvatorApplication
import com.cyvator.logic.ViewEvent
import javax.inject.Inject

class BootCompleteReceiver : BroadcastReceiver() {

    @Inject
    lateinit var communicationBusProvider: ResultChannel

    private fun injectDependencies(context: Context) {
        (context.applicationContext as CyvatorApplication).appComponent.inject(this)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        injectDependencies(context)
        communicationBusProvider.publish(ViewEvent.Back)
    }

}
