package app.account.factory

import com.cyvator.core.ActionCallback

interface AccountActions: ActionCallback {

    /**
     * Receives the text of the tapped header entry (the studio) as a string.
     */
    fun onActionClick(studioId: String)

    fun onMainButtonClick()
}
