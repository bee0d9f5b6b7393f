/*
 * Builds one studio's data from JSON: the studio itself plus upcoming and suggested class lists.
 * The studio is read from "location" first and then given its brand slug and hero image from
 * "details". Reversing that order would let the location parse replace the studio and lose the
 * details. Each section is optional and guarded by has().
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassStudioModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

data class XpassStudioResponseModel(
        var studio: XpassStudioModel = XpassStudioModel(),
        var upcoming: MutableList<XpassClassModel> = mutableListOf(),
        var suggested: MutableList<XpassClassModel> = mutableListOf()
) {


    companion object Factory {

        fun parse(json: String): XpassStudioResponseModel {
            val root = JSONObject(json)
            val response = XpassStudioResponseModel()

            // Extract studio object
            if (root.has("location")) {
                response.studio = XpassStudioModel.fromJson(root.optJSONObject("location"))
            }

            if (root.has("details")) {
                val obj = root.optJSONObject("details")

                val brandSlug = obj.optString("brand_slug")
                // optString gives an empty string for missing keys, so absent fields become empty
                // strings, not null.
                val hero = obj.optString("hero_image_url")

                // These fields are written into whichever studio is current, which is the default
                // one when "location" was absent.
                response.studio.brandSlug = brandSlug
                response.studio.bannerImageName = hero
            }

            // Extract upcoming class list
            if (root.has("upcoming_classes")) {
                // Classes are added in array order; the suggested list below is filled the same
                // way.
                root.optJSONArray("upcoming_classes").asJsonObjectIterator().forEach {
                    response.upcoming.add(XpassClassModel.fromJson(it))
                }
            }

            // Extract suggested class list
            if (root.has("suggested_classes")) {
                root.optJSONArray("suggested_classes").asJsonObjectIterator().forEach {
                    response.suggested.add(XpassClassModel.fromJson(it))
                }
            }

            return response
        }
    }
}
