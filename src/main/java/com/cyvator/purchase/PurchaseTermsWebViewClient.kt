package com.cyvator.purchase

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyvator.databinding.PurchaseTermsBinding
import java.lang.ref.WeakReference

/**
 * Mirrors the terms page load state onto the binding (held weakly): loading while a page loads,
 * an error when the main page fails.
 */
class PurchaseTermsWebViewClient(binding: PurchaseTermsBinding) : WebViewClient() {
    private val bindingRef = WeakReference(binding)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        bindingRef.get()?.let {
            it.setLoading(true)
            it.setShowError(false)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        bindingRef.get()?.setLoading(false)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame != false) {
            bindingRef.get()?.let {
                it.setLoading(false)
                it.setShowError(true)
            }
        }
    }
}
