/*
 * Combines ContentModel and RationaleCallback and adds a save-click handler.
 */
package app.account.factory

import com.cyvator.core.ContentModel
import com.cyvator.core.RationaleCallback

public interface ProfileHandler : ContentModel, RationaleCallback {

    fun onSaveClicked()
}
