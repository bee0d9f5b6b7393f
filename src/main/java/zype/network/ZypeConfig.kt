/*
 * Supplies the Zype credentials and endpoint settings; accessToken may be null.
 */
package zype.network

interface ZypeConfig {
    val accessToken: String?
    val siteId: String
    val apiKey: String
    val apiUrl: String
}
