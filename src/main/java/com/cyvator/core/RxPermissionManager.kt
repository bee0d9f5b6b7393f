package com.cyvator.core

/**
 * The name the activity uses for [PermissionManager] (its log tag is "RxPermissionManager").
 */
typealias RxPermissionManager = PermissionManager
