/*
 * Carries the arguments of the content screen: the content to show, its ActionStyle, and the class
 * that the primary button acts on. The defaults are an empty content and an empty class.
 */
package com.cyvator.xpass.models.params

import app.model.ActionStyle
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassContentModel

/**
 * Argument of the xpass content screen (policy, waiver): the content shown, its style and the
 * class its primary button books.
 */
class XpassContentParamsModel(
    var content: XpassContentModel = XpassContentModel(),
    var contentType: ActionStyle = ActionStyle.PLAIN,
    var classModel: XpassClassModel = XpassClassModel()
) {
    companion object {
        /**
         * Pairs BOOK content with the BOOK style and a sample class.
         */
        fun dummy(): XpassContentParamsModel = XpassContentParamsModel(
            XpassContentModel(ActionStyle.BOOK, "Cancellation Policy", body = "Cancel up to 12 hours before class to get your points back."),
            ActionStyle.BOOK,
            XpassClassModel.createSample()
        )
    }
}
