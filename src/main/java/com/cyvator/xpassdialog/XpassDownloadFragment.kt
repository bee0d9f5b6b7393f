/*
 * Shows a screen with two lists, reviews and brands, filled from each ViewState the view model
 * emits. It also offers a download action that opens a web page and a back action that moves up
 * the navigation stack. The fragment itself is bound into the layout as its listener, so taps in
 * the layout reach onDownloadClicked and onBack.
 */
package com.cyvator.xpassdialog

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.FragmentViewBindingProperty
import com.myperformanceiq.yogasix.R
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.xpassdialog.XpassDownloadContract
import com.cyvator.databinding.FragmentXpassDownloadScreenBinding
import app.di.ViewModelFactory
import xpassdownload.BrandAdapter
import xpassdownload.ReviewAdapter
import xpassdownload.XpassDownloadListener
import app.home.ViewState

class XpassDownloadFragment(viewModelFactory: ViewModelFactory<XpassDownloadContract.ViewModel>): MvpFragment<ViewState, Any>(), XpassDownloadListener {

    override val viewModel: XpassDownloadContract.ViewModel by viewModels { viewModelFactory }
    /**
     * Both adapters are created in onViewReady, and onViewStateUpdate needs that to have run
     * first, or the lateinit access throws.
     */
    private lateinit var reviewAdapter: ReviewAdapter
    private lateinit var brandAdapter: BrandAdapter

    override val binding: FragmentXpassDownloadScreenBinding by FragmentViewBindingProperty(
        R.layout.fragment_xpass_download_screen)

    override val screenName: String
        get() = "XpassDownloadFragment"


    override fun onViewReady() {
        reviewAdapter = ReviewAdapter()
        brandAdapter = BrandAdapter()
        binding.rv0.adapter = reviewAdapter
        binding.rv1.adapter = brandAdapter
        // Binds this fragment, not the view model, to the layout's viewModel variable.
        binding.viewModel = this
    }

    override fun onDownloadClicked() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.studio-pass.example")))
    }

    override fun onBack() {
        findNavController().navigateUp()
    }

    override fun onViewStateUpdate(state: ViewState) {
        reviewAdapter.submitList(state.reviewList)
        brandAdapter.submitList(state.brandList)
    }
}
