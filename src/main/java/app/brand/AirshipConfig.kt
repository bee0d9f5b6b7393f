package app.brand

/**
 * Both keys have defaults, so it can be built without arguments.
 */
data class AirshipConfig(
    val appKey: String = "",
    val secretKey: String = "",
)
