package api.model

import com.google.gson.annotations.SerializedName

/**
 * A Zype playlist; playlists form a tree through parentId.
 */
data class ZypePlaylist(
    @SerializedName("_id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("thumbnails") val thumbnails: List<Thumbnail>,
    @SerializedName("playlist_type") val playlistType: String?,
    @SerializedName("parent_id") val parentId: String?,
    @SerializedName("priority") val priority: Int,
    @SerializedName("categories") val categories: List<ZypeCategoryValue>?,
    @SerializedName("playlist_item_count") val playlistItemCount: Int = 0,
)
