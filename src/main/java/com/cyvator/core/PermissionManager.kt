package com.cyvator.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import logging.debug
import logging.errorWithCause
import ll.m_2
import xa.a_2
import xa.b_2

/**
 * Thin wrapper over b_2 that logs each permission check and request under one tag; the results
 * come straight from the superclass.
 */
class PermissionManager(activity: FragmentActivity) : b_2(activity) {

    override fun i(permission: String): Boolean {
        debug(TAG, "Checking if $permission permission is granted")
        return super.i(permission)
    }

    /**
     * Logs the requested permissions, then passes them through. Any error on the returned stream
     * is logged via A and stays on the stream.
     */
    override fun o(vararg permissions: String?): m_2<Boolean> {
        debug(TAG, "Requesting permission : ${permissions.joinToString(", ")}")
        return super.o(*permissions)
            .A { errorWithCause(TAG, it, "An error happened while requesting permission") }
    }

    /**
     * Same as o, but the stream carries one a_2 per permission instead of a single Boolean.
     */
    override fun p(vararg permissions: String?): m_2<a_2> {
        debug(TAG, "Requesting each permission : ${permissions.joinToString(", ")}")
        return super.p(*permissions)
            .A { errorWithCause(TAG, it, "An error happened while requesting each permission") }
    }

    companion object {

        private const val TAG = "RxPermissionManager"

        /**
         * Builds a new b_2 on each call, so these helpers keep no state between calls on the same
         * fragment.
         */
        fun isPermissionGranted(fragment: Fragment, permission: String): Boolean {
            debug(TAG, "Checking if $permission permission is granted")
            return b_2(fragment).i(permission)
        }

        fun isPermissionRevoked(fragment: Fragment, permission: String): Boolean {
            debug(TAG, "Checking if $permission permission is revoked")
            return b_2(fragment).k(permission)
        }

        /**
         * The error is logged by A and still reaches the caller's subscriber.
         */
        fun requestPermissions(fragment: Fragment, vararg permissions: String?): m_2<Boolean> {
            debug(TAG, "Requesting permission : ${permissions.joinToString(", ")}")
            return b_2(fragment).o(*permissions)
                .A { errorWithCause(TAG, it, "An error happened whil requesting fragment permission") }
        }
    }
}
