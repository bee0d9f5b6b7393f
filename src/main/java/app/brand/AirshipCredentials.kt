package app.brand

/**
 * Both keys have placeholder defaults (not usable keys), so it can be built without arguments.
 */
data class AirshipCredentials(
    val appKey: String = "YOUR_AIRSHIP_APP_KEY",
    val appSecret: String = "YOUR_AIRSHIP_APP_SECRET",
)
