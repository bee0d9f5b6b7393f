/*
 * Shows a web page in a WebView, adding the device's latitude and longitude to the
 * navigation-argument URL once a location arrives. onCreate sets rxPermissions before the base
 * class's onCreate runs. After that, the location callbacks and the retry callback each set the
 * loading flags on the binding and load a URL. lastUrl keeps the last location URL so that a retry
 * through onRationaleShown reloads it rather than the plain base URL.
 */
package com.cyvator.webview

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import com.tbruyelle.rxpermissions2.RxPermissions
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.myperformanceiq.yogasix.R
import com.cyvator.core.LocationFragment
import com.cyvator.core.RationaleCallback
import com.cyvator.core.webview.WebViewContract
import app.ui.binding2.WebViewBindingBase
import app.binding.FragmentViewBindingProperty
import webviewstate.WebViewState
import app.di.ViewModelFactory
import ui.webview.LoadStateWebViewClient
import ui.webview.WebViewFragmentArgs

class WebViewFragment(
    viewModelFactory: ViewModelFactory<WebViewContract.ViewModel>
) : LocationFragment<WebViewState, Any>(), RationaleCallback {

    override val binding by FragmentViewBindingProperty<androidx.fragment.app.Fragment, WebViewBindingBase>(R.layout.fragment_web_view)

    private val args by navArgs<WebViewFragmentArgs>()
    /**
     * Stays empty until a location arrives; onRationaleShown checks for empty to fall back to
     * args.webViewUrl.
     */
    private var lastUrl: String = ""

    override val viewModel by viewModels<WebViewContract.ViewModel> { viewModelFactory }

    override val screenName: String
        get() = "WebViewFragment"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewReady() {
        binding.viewModel = this
        binding.webView.webViewClient = LoadStateWebViewClient(binding)
        val webSettings = binding.webView.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // LocationFragment asks these for the location permission in its onCreate
        rxPermissions = RxPermissions(this)
        super.onCreate(savedInstanceState)
    }

    // Without a location the plain base URL is loaded, as on a retry.
    override fun onLocationUnavailable() = onRationaleShown()

    override fun onLocationReceived(location: Location) {
        super.onLocationReceived(location)
        // Example: base URL U with latitude 51.5 and longitude -0.12 gives U/51.5+-0.12.
        lastUrl = "${args.webViewUrl}/${location.latitude}+${location.longitude}"
        // The flags are reset before loading so that an earlier error state on the binding is
        // cleared.
        binding.isLoading = true
        binding.hasError = false
        binding.webView.loadUrl(lastUrl)
    }

    override fun onRationaleShown() {
        binding.isLoading = true
        binding.hasError = false
        // A retry keeps the coordinates once a location URL has been built.
        binding.webView.loadUrl(if (lastUrl != "") lastUrl else args.webViewUrl)
    }
}
