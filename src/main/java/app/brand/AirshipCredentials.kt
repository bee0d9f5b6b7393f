package app.brand

/**
 * Both keys have defaults, so it can be built without arguments.
 */
data class AirshipCredentials(
    val appKey: String = "",
    val appSecret: String = "",
)
