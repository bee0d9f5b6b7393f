/*
 * Names each backend call and maps it to a URL, an HTTP method and whether it needs
 * authentication. Hosts come from the companion getters, which read serverUrl on every call, so
 * setting serverUrl changes the results of every later getUrl call except the bare WAIVER value.
 * Several entries share a path and differ only by method, such as BOOKINGS (GET), BOOK (POST) and
 * CANCEL (DELETE) on xpass/bookings.
 */
package app.xpass.models

enum class ApiEndpoint {
    LOGIN, CREATE, EDIT, SEND, VISITS, VERIFY, ACCOUNT_LOOKUP, LOOKUP, CLAIM, MANAGE, PURCHASE, PRESALE,
    STUDIOS, STUDIO, CLASSES, ENTRY, CARDS, CARD, BRAND, INSTRUCTOR, BOOKINGS, BOOK, CANCEL, CANCEL_PURCHASE,
    DISCOVER, BALANCE, PURCHASES, USER, WAIVERS, RESET, CONNECT, PROFILE, SERVICE_BOOK, FAVORITE_LOCATIONS, SERVICE_AVAILABILITY,
    FAVORITE, UNFAVORITE, PACKAGES, WAIVER, SERVICE_TYPES, SERVICE_SCHEDULE, VERIFY_PHONE, SEND_CODE;

    enum class HttpMethod {
        GET, POST, PUT, DELETE
    }

    /**
     * With serverUrl null, LOGIN yields the default api host plus "xpass/sessions"; with serverUrl
     * set to S, it yields S + "api/xpass/sessions".
     */
    fun getUrl(): String = when (this) {
        SEND -> api + "verify"
        CREATE -> api + "xpass/users"
        LOGIN -> api + "xpass/sessions"
        RESET -> api + "xpass/password_resets"
        EDIT -> api + "api/user_profile"
        PROFILE -> api + "xpass/mobile/user_details"
        CONNECT -> api + "xpass/token_sessions"
        VISITS -> api + "xpass/dashboard/location_brands"
        ACCOUNT_LOOKUP -> api + "xpass/user_lookups"
        LOOKUP -> api + "xpass/user_lookups"
        CLAIM -> api + "xpass/user_claims"
        MANAGE -> api + "xpass/user_claims"
        VERIFY -> api + "verify"
        // The URL ends in "?otp_code=", which leaves the code value to be placed after it.
        VERIFY_PHONE -> mock + "mobile_referrals/phone_verifications?otp_code="
        SEND_CODE -> mock + "mobile_referrals/phone_verifications"
        PACKAGES -> api + "xpass/v2/packages"
        // The kPackageId placeholder stays in the string as literal text; PURCHASE does the same,
        // and CANCEL_PURCHASE keeps kPurchaseId.
        PRESALE -> api + "xpass/packages/{package_id}"
        PURCHASES -> api + "xpass/purchases"
        CANCEL_PURCHASE -> api + "xpass/purchases/{purchase_id}"
        USER -> api + "xpass/users"
        PURCHASE -> api + "xpass/packages/{package_id}/purchases"
        // STUDIOS is the only entry on the content host: serverUrl + "content/" when set,
        // otherwise the default content root, followed by the aggregated locations JSON path.
        STUDIOS -> (serverUrl?.plus("content/") ?: "https://content.example/") + "xpass/aggregated_locations.json"
        STUDIO -> api + "xpass/locations"
        CLASSES -> api + "xpass/schedule_entries"
        ENTRY -> api + "xpass/schedule_entries"
        BOOK -> api + "xpass/bookings"
        CANCEL -> api + "xpass/bookings"
        BALANCE -> api + "xpass/balances"
        BOOKINGS -> api + "xpass/bookings"
        DISCOVER -> api + "xpass/brands"
        INSTRUCTOR -> api + "xpass/instructors"
        CARDS -> api + "v2/payment_sources"
        CARD -> api + "v2/payment_sources"
        BRAND -> api + "xpass/brands"
        WAIVERS -> api + "xpass/waivers"
        WAIVER -> "waiver"
        SERVICE_BOOK -> api + "xpass/service_bookings"
        FAVORITE_LOCATIONS -> api + "favorite_locations"
        SERVICE_AVAILABILITY -> api + "xpass/service_entries"
        FAVORITE -> api + "favorite_locations/"
        UNFAVORITE -> api + "favorite_locations/"
        SERVICE_TYPES -> api + "xpass/service_types"
        SERVICE_SCHEDULE -> api + "xpass/service_types"
    }

    /**
     * Only the listed entries use POST, PUT or DELETE; any entry not named, such as VISITS, MANAGE
     * or BOOKINGS, falls through to GET.
     */
    fun getHttpMethod(): HttpMethod {
        return when (this) {
            LOGIN -> HttpMethod.POST
            LOOKUP -> HttpMethod.POST
            ACCOUNT_LOOKUP -> HttpMethod.POST
            PURCHASE -> HttpMethod.POST
            CLAIM -> HttpMethod.POST
            SEND -> HttpMethod.POST
            CREATE -> HttpMethod.POST
            BOOK -> HttpMethod.POST
            CANCEL -> HttpMethod.DELETE
            CANCEL_PURCHASE -> HttpMethod.DELETE
            CARD -> HttpMethod.PUT
            RESET-> HttpMethod.POST
            CONNECT-> HttpMethod.POST
            SEND_CODE -> HttpMethod.POST
            SERVICE_BOOK -> HttpMethod.POST
            EDIT -> HttpMethod.PUT
            FAVORITE -> HttpMethod.PUT
            UNFAVORITE -> HttpMethod.DELETE
            else -> HttpMethod.GET
        }
    }

    /**
     * Only LOGIN, CREATE and STUDIOS skip authentication; every other entry, including RESET and
     * SEND, reports true.
     */
    fun requiresAuth() = when (this) {
        LOGIN -> false
        CREATE -> false
        STUDIOS -> false
        else -> true
    }

    companion object {
        /**
         * Root url of a replacement backend (the app's server_url setting); when set, the api and
         * mock hosts become serverUrl + "api/" and the content host serverUrl + "content/".
         */
        var serverUrl: String? = null
        private val api get() = serverUrl?.plus("api/") ?: "https://api.example/api/"
        /**
         * When serverUrl is set, this resolves to the same value as api, so VERIFY_PHONE and
         * SEND_CODE then use the api host.
         */
        private val mock get() = serverUrl?.plus("api/") ?: "https://mock.example/api/"

        const val kPurchaseId = "{purchase_id}"
        const val kPackageId = "{package_id}"
    }
}
