/*
 * Describes one image by name, url and pixel size, read from JSON whose snake_case keys map to
 * camelCase fields.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class Thumbnail (
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("aspect_ratio")
    val aspectRatio: Float,
) {
    override fun toString(): String =
        "ZypeThumbnail(name=$name, url=$url, height=$height, width=$width, aspectRatio=$aspectRatio)"
}
