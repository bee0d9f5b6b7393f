package app.json.responses

import com.cyvator.xpass.models.common.XpassFavoriteStudioModel
import com.cyvator.xpass.models.common.XpassStudioModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

/**
 * Response model for the XPass Favorites API endpoint
 * Parses the favorite locations into XpassStudioModel items
 */
data class XpassFavoritesResponseModel(
    var studios: MutableList<XpassStudioModel> = mutableListOf()
) {
    companion object Parser {
        fun fromJson(json: String): XpassFavoritesResponseModel {
            val jsonObject = JSONObject(json)
            val responseModel = XpassFavoritesResponseModel()

            // Parse favorite studios from the response array "locations"
            jsonObject.optJSONArray("locations").asJsonObjectIterator().forEach {
                // Each entry is parsed as a favorite first and then converted, so the list holds
                // XpassStudioModel rather than favorite records.
                val favoriteStudio = XpassFavoriteStudioModel.fromJson(it)
                responseModel.studios.add(
                    XpassStudioModel.fromFavorite(favoriteStudio)
                )
            }

            return responseModel
        }
    }
}
