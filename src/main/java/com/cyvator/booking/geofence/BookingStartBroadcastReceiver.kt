/*
 * Turns any broadcast it receives into a BookingStart event on the communication bus, after
 * injecting its bus provider. The intent's contents are never read.
 */
package com.cyvator.booking.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyvator.core.CyvatorApplication
import com.cyvator.logic.BusEvent
import bus.CommunicationBusProvider
import javax.inject.Inject

class BookingStartBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var communicationBusProvider: CommunicationBusProvider

    /**
     * Injection has to run before the post, since reading the lateinit field while it is still
     * uninitialized throws.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        injectDependencies(context)
        communicationBusProvider.post(BusEvent.BookingStart)
    }

    private fun injectDependencies(context: Context) {
        (context.applicationContext as CyvatorApplication).appComponent().inject(this)
    }
}
