/*
 * Converts the locations of a map search response into studio models through the studio model's
 * fromSearchMap, one per location and in the same order.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassStudioModel

data class XpassStudiosResponseModel(var studios: MutableList<XpassStudioModel> = mutableListOf()) {


    companion object Factory {
        fun fromSearchMap(model: XpassSearchMapResponseModel): XpassStudiosResponseModel {
            val response = XpassStudiosResponseModel()
            for (i in model.locations) {
                response.studios.add(XpassStudioModel.fromSearchMap(i))
            }
            return response
        }
    }
}
