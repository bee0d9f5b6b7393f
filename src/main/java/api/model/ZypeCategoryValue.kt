package api.model

import com.google.gson.annotations.SerializedName

/**
 * A category of a Zype video or playlist (instructor, intensity, focus...) and its values.
 */
data class ZypeCategoryValue(
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("title") val title: String,
    @SerializedName("value") val value: List<String>,
)
