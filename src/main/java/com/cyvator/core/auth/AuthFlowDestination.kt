/*
 * NavigationParams parcels these constants by name, so renaming a constant breaks values restored
 * from a parcel.
 */
package com.cyvator.core.auth

/**
 * Where the sign-in flow goes once the user is signed in.
 */
enum class AuthFlowDestination {
    PREVIOUS,
    ACCOUNT_DETAIL,
    VOD_SUBSCRIPTION
}
