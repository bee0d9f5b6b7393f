package app.image

/**
 * If the string does not begin with "http://" or "https://", adds "http://"
 */
fun addHttpScheme(url: String): String {
    val httpPattern = "^(http(s)?)://.*$"
    val hasHttp = Regex(httpPattern).matches(url)
    return if (!hasHttp) {
        "http://$url"
    } else url
}
