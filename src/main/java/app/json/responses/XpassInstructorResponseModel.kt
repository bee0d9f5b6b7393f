/*
 * Parses an instructor response into the instructor's model plus their upcoming classes. The steps
 * fill one mutable result in a fixed order: instructor first, then classes, then the brand slug
 * from "details" is written onto whichever instructor the result holds by then.
 */
package app.json.responses

import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassInstructorModel
import org.json.JSONObject
import ui.extensions.asJsonObjectIterator

data class XpassInstructorResponseModel(
    var instructor: XpassInstructorModel = XpassInstructorModel(),
    var classes: MutableList<XpassClassModel> = mutableListOf()
) {
    companion object Parser {

        fun fromJson(json: String): XpassInstructorResponseModel {
            val jsonObject = JSONObject(json)
            val responseModel = XpassInstructorResponseModel()

            // Parse Instructor data
            if (jsonObject.has("instructor")) {
                // If "instructor" is not an object, the default XpassInstructorModel stays in
                // place.
                val instructorJson = jsonObject.optJSONObject("instructor")
                val instructor = instructorJson?.let { XpassInstructorModel.fromJson(it) }
                if (instructor != null) {
                    responseModel.instructor = instructor
                }
            }

            // Parse Upcoming Classes data
            if (jsonObject.has("upcoming_classes")) {
                // Classes keep the array order; a non-array value is passed over by the safe
                // calls.
                jsonObject.optJSONArray("upcoming_classes")?.asJsonObjectIterator()?.forEach {
                    responseModel.classes.add(
                        XpassClassModel.fromJson(it)
                    )
                }
            }

            // Copy the brand slug from the instructor details
            if (jsonObject.has("details")) {
                val instructorDetails = jsonObject.optJSONObject("details")
                instructorDetails?.let {
                    // This has to run after the instructor is assigned, or the slug would be set
                    // on the default model and lost when it is replaced. optString gives an empty
                    // string when brand_slug is absent.
                    responseModel.instructor.brandSlug = it.optString("brand_slug")
                }
            }

            return responseModel
        }
    }
}
