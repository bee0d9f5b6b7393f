package app.account.factory

import com.cyvator.core.ActionCallback

interface AccountActions: ActionCallback {

    /**
     * Receives the chosen studio's id as a string.
     */
    fun onStudioSelected(studioId: String)

    fun onSwitchConfirmed()
}
