/*
 * Holds optional filters for a content query and turns them into request parameters. toQueryMap
 * adds one entry for each non-null field under its wire name, and toQueryString builds a URL query
 * from that map, so a new field must be added to toQueryMap to reach either output.
 */
package api.model

import java.net.URLEncoder

/**
 * Query via API.
 */
data class ContentQuery @JvmOverloads constructor(
    val id: String? = null,
    val query: String? = null,
    val order: SortOrder? = null,
    val sort: String? = null,
    val page: Int? = null,
    val perPage: Int? = null,
    val includeCategories: Map<String, List<String>>? = null,
    val excludeCategories: Map<String, List<String>>? = null,
    val title: String? = null,
    val friendlyTitle: String? = null,
    val matureContent: Boolean? = null,
    val onAir: Boolean? = null,
    val playlistId: String? = null,
    val parentId: String? = null
) {

    /**
     * Fields left null are left out, so an all-null query gives an empty map; category maps keep
     * their list values for the caller to expand.
     */
    fun toQueryMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            id?.let { this["id"] = it }
            query?.let { this["q"] = it }
            order?.value?.let { this["order"] = it }
            sort?.let { this["sort"] = it }
            page?.let { this["page"] = it }
            perPage?.let { this["per_page"] = it }

            title?.let { this["title"] = it }
            friendlyTitle?.let { this["friendly_title"] = it }
            matureContent?.let { this["mature_content"] = it }
            onAir?.let { this["on_air"] = it }
            playlistId?.let { this["playlist_id"] = it }
            parentId?.let { this["parent_id"] = it }

            // Each category key gets its own parameter name, so genre becomes category[genre][]
            // here and category![genre][] for exclusions.
            includeCategories?.forEach { (k, v) -> this["category[$k][]"] = v }
            excludeCategories?.forEach { (k, v) -> this["category![$k][]"] = v }
        }
    }

    /**
     * With page=2 and includeCategories={genre=[a, b]} this gives
     * "?page=2&category[genre][]=a&category[genre][]=b". Values are URL-encoded, and an empty
     * map gives "".
     */
    fun toQueryString(): String {
        val sb = StringBuilder()
        toQueryMap().forEach {
            // The first entry opens the string with ? and each later entry is joined with &.
            sb.append(if (sb.isEmpty()) "?" else "&")
            // A list repeats the key once per element; an empty list adds nothing after the
            // separator, leaving a bare ? or &.
            if (it.value is List<*>) {
                sb.append(
                    (it.value as List<*>).joinToString(separator = "&") { v -> "${it.key}=${encode(v)}" })
            } else sb.append("${it.key}=${encode(it.value)}")
        }
        return sb.toString()
    }

    /**
     * Form-encodes the value's toString in UTF-8, so a space becomes + and a null element becomes
     * the text null.
     */
    private fun encode(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

    override fun toString(): String =
        "ZypeQuery(id=$id, query=$query, order=$order, sort=$sort, page=$page, perPage=$perPage" +
            ", includeCategories=$includeCategories, excludeCategories=$excludeCategories, title=$title, friendlyTitle=$friendlyTitle" +
            ", matureContent=$matureContent, onAir=$onAir, playlistId=$playlistId, parentId=$parentId)"
}
