package com.cyvator.core

/** MainActivity's name for the logging RxPermissions wrapper. */
typealias RxPermissionManager = PermissionManager
