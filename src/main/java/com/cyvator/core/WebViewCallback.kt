/*
 * Declares only these two calls; implementations own the web view.
 */
package com.cyvator.core

/**
 * A web-content screen bound into its layout: sets up its web view and loads the page again after
 * an error.
 */
interface WebViewCallback {
    fun setupWebView()
    fun reload()
}
