package com.cyvator.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import logging.debug
import logging.errorWithCause
import io.reactivex.Observable
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Thin wrapper over RxPermissions that logs each permission check and request under one tag; the results
 * come straight from the superclass.
 */
class PermissionManager(activity: FragmentActivity) : RxPermissions(activity) {

    override fun isGranted(permission: String): Boolean {
        debug(TAG, "Checking if $permission permission is granted")
        return super.isGranted(permission)
    }

    /**
     * Logs the requested permissions, then passes them through. Any error on the returned stream
     * is logged via doOnError and stays on the stream.
     */
    override fun request(vararg permissions: String?): Observable<Boolean> {
        debug(TAG, "Requesting permission : ${permissions.joinToString(", ")}")
        return super.request(*permissions)
            .doOnError { errorWithCause(TAG, it, "An error happened while requesting permission") }
    }

    /**
     * Same as request, but the stream carries one Permission per permission instead of a single Boolean.
     */
    override fun requestEach(vararg permissions: String?): Observable<Permission> {
        debug(TAG, "Requesting each permission : ${permissions.joinToString(", ")}")
        return super.requestEach(*permissions)
            .doOnError { errorWithCause(TAG, it, "An error happened while requesting each permission") }
    }

    companion object {

        private const val TAG = "RxPermissionManager"

        /**
         * Builds a new RxPermissions on each call, so these helpers keep no state between calls on the same
         * fragment.
         */
        fun isPermissionGranted(fragment: Fragment, permission: String): Boolean {
            debug(TAG, "Checking if $permission permission is granted")
            return RxPermissions(fragment).isGranted(permission)
        }

        fun isPermissionRevoked(fragment: Fragment, permission: String): Boolean {
            debug(TAG, "Checking if $permission permission is revoked")
            return RxPermissions(fragment).isRevoked(permission)
        }

        /**
         * The error is logged by doOnError and still reaches the caller's subscriber.
         */
        fun requestPermissions(fragment: Fragment, vararg permissions: String?): Observable<Boolean> {
            debug(TAG, "Requesting permission : ${permissions.joinToString(", ")}")
            return RxPermissions(fragment).request(*permissions)
                .doOnError { errorWithCause(TAG, it, "An error happened whil requesting fragment permission") }
        }
    }
}
