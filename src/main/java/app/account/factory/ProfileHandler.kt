package app.account.factory

import com.cyvator.core.ContentModel

public interface ProfileHandler : ContentModel {

    fun onSaveClicked()
}
