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
     * Several entries share a URL and differ only by HTTP method, e.g. BOOK posts and CANCEL
     * deletes on xpass/bookings.
     */
    fun getUrl(): String = when (this) {
        SEND -> "https://api.example/api/" + "verify"
        CREATE -> "https://api.example/api/" + "xpass/users"
        LOGIN -> "https://api.example/api/" + "xpass/sessions"
        RESET -> "https://api.example/api/" + "xpass/password_resets"
        EDIT -> "https://api.example/api/" + "api/user_profile"
        PROFILE -> "https://api.example/api/" + "xpass/mobile/user_details"
        CONNECT -> "https://api.example/api/" + "xpass/token_sessions"
        VISITS -> "https://api.example/api/" + "xpass/dashboard/location_brands"
        ACCOUNT_LOOKUP -> "https://api.example/api/" + "xpass/user_lookups"
        LOOKUP -> "https://api.example/api/" + "xpass/user_lookups"
        CLAIM -> "https://api.example/api/" + "xpass/user_claims"
        MANAGE -> "https://api.example/api/" + "xpass/user_claims"
        VERIFY -> "https://api.example/api/" + "verify"
        // The OTP code is expected to be appended straight after the trailing "=".
        VERIFY_PHONE -> "https://mock.example/api/mobile_referrals/phone_verifications?otp_code="
        SEND_CODE -> "https://mock.example/api/mobile_referrals/phone_verifications"
        PACKAGES -> "https://api.example/api/" + "xpass/v2/packages"
        // Contains the kPackageId placeholder, which callers must replace before sending.
        PRESALE -> "https://api.example/api/" + "xpass/packages/{package_id}"
        PURCHASES -> "https://api.example/api/" + "xpass/purchases"
        // Contains the kPurchaseId placeholder, which callers must replace before sending.
        CANCEL_PURCHASE -> "https://api.example/api/" + "xpass/purchases/{purchase_id}"
        USER -> "https://api.example/api/" + "xpass/users"
        PURCHASE -> "https://api.example/api/" + "xpass/packages/{package_id}/purchases"
        STUDIOS -> "https://content.example/xpass/aggregated_locations.json"
        STUDIO -> "https://api.example/api/" + "xpass/locations"
        CLASSES -> "https://api.example/api/" + "xpass/schedule_entries"
        ENTRY -> "https://api.example/api/" + "xpass/schedule_entries"
        BOOK -> "https://api.example/api/" + "xpass/bookings"
        CANCEL -> "https://api.example/api/" + "xpass/bookings"
        BALANCE -> "https://api.example/api/" + "xpass/balances"
        BOOKINGS -> "https://api.example/api/" + "xpass/bookings"
        DISCOVER -> "https://api.example/api/" + "xpass/brands"
        INSTRUCTOR -> "https://api.example/api/" + "xpass/instructors"
        CARDS -> "https://api.example/api/" + "v2/payment_sources"
        CARD -> "https://api.example/api/" + "v2/payment_sources"
        BRAND -> "https://api.example/api/" + "xpass/brands"
        WAIVERS -> "https://api.example/api/" + "xpass/waivers"
        // Not an absolute URL, unlike every other entry.
        WAIVER -> "waiver"
        SERVICE_BOOK -> "https://api.example/api/" + "xpass/service_bookings"
        FAVORITE_LOCATIONS -> "https://api.example/api/" + "favorite_locations"
        SERVICE_AVAILABILITY -> "https://api.example/api/" + "xpass/service_entries"
        // The trailing slash lets an id be appended for FAVORITE and UNFAVORITE.
        FAVORITE -> "https://api.example/api/" + "favorite_locations/"
        UNFAVORITE -> "https://api.example/api/" + "favorite_locations/"
        SERVICE_TYPES -> "https://api.example/api/" + "xpass/service_types"
        SERVICE_SCHEDULE -> "https://api.example/api/" + "xpass/service_types"
    }

    /**
     * Any entry not listed here is sent as GET, so a new write endpoint must be added explicitly.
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
     * Only these three endpoints go without authentication; every new entry requires it unless
     * added here.
     */
    fun requiresAuth() = when (this) {
        LOGIN -> false
        CREATE -> false
        STUDIOS -> false
        else -> true
    }

    companion object {
        /**
         * Must match the placeholder text in getUrl exactly for substitution to work.
         */
        const val kPurchaseId = "{purchase_id}"
        const val kPackageId = "{package_id}"
    }
}
