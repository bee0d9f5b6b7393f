/*
 * Mirrors WebView load progress onto a binding's loading and hasError flags. A page start sets
 * loading and clears the error, a finish clears loading, and an error clears loading and sets the
 * error. The binding is held weakly so this client does not keep it alive, and once it is
 * collected the callbacks change nothing.
 */
package ui.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding2.WebViewBindingBase
import java.lang.ref.WeakReference

class LoadStateWebViewClient(binding: WebViewBindingBase) : WebViewClient() {
    private val bindingRef = WeakReference(binding)

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val binding = bindingRef.get()
        binding?.let {
            it.loading = true
            it.hasError = false
        }
    }

    /**
     * hasError is left untouched here, so an error flagged earlier in the same load stays set
     * after the finish.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val binding = bindingRef.get()
        binding?.let {
            it.loading = false
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        val binding = bindingRef.get()
        binding?.let {
            it.loading = false
            it.hasError = true
        }
    }
}
