/*
 * Shows purchase terms in a WebView loaded from the url navigation argument, with the fragment
 * acting as WebViewCallback for the binding. Setup runs once the view is ready. Tapping the error
 * text, or calling reload, turns loading on, clears the error flag and fetches the url again.
 */
package com.cyvator.purchase

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.PurchaseTermsBinding
import app.binding.FragmentViewBindingProperty
import com.cyvator.core.WebViewCallback
import app.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.purchase.PurchaseTermsContract

class PurchaseTermsFragment(viewModelFactory: ViewModelFactory<PurchaseTermsContract.ViewModel>): MvpFragment<PurchaseTermsContract.PurchaseTermsState, Any>(), WebViewCallback {

    override val binding: PurchaseTermsBinding by FragmentViewBindingProperty(R.layout.fragment_purchase_terms)

    override val viewModel: PurchaseTermsContract.ViewModel
            by viewModels { viewModelFactory }

    private val args: PurchaseTermsArgs by navArgs()

    override val screenName: String
        get() = "PurchaseTermsFragment"

    override fun onViewReady() = setupWebView()

    override fun setupWebView() {

        // Set callback for action taken within terms and conditions screen
        binding.setCallback(this)
        binding.errorText.setOnClickListener { reload() }

        // Set before loadUrl so the first page load already goes through this client.
        binding.webView.webViewClient = PurchaseTermsWebViewClient(binding)

        binding.webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
        }

        binding.webView.loadUrl(args.url)
    }

    override fun reload() {

        // Loading is set and the error is cleared before the reload, so the retry starts from the
        // loading state rather than the error view.
        binding.setLoading(true)
        binding.setShowError(false)
        binding.webView.loadUrl(args.url)

    }

}
