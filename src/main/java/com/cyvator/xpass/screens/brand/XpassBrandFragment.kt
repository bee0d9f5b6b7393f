/*
 * Shows one brand's banner, title, description and studio list, and turns back-button and studio
 * taps into navigation. initialize reads the brand argument, asks the view model to load it, wires
 * the back button and insets, attaches five observers and then calls start. Views change only
 * through those observers, which react to view model events. The view model lives as long as the
 * fragment and is released in onDestroyView.
 */
package com.cyvator.xpass.screens.brand

import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.location.AppLogger
import app.location.AppNavigator
import app.studio3.StudioAdapter
import app.ui.CommonActionListener
import com.cyvator.databinding.XpassFragmentBrandBinding
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CyvatorApplication
import com.cyvator.xpass.models.common.XpassBrandModel
import com.cyvator.xpass.models.common.XpassDiscoverBrandModel
import com.cyvator.xpass.models.common.XpassStudioModel
import kotlinx.coroutines.MainScope
import com.cyvator.xpass.viewmodels.BrandViewModel
import base.BaseFragment
import base.ViewBindingDelegate
import ui.extensions.loadImage

class XpassBrandFragment: BaseFragment(R.layout.xpass_fragment_brand) {

    // region View Bindings

    private val viewBinding: XpassFragmentBrandBinding by ViewBindingDelegate.create(this,
        XpassFragmentBrandBinding::bind)

    // endregion

    // region View Model

    private val viewModel = BrandViewModel(
        CyvatorApplication.instance!!.appComponent.getImageLoader())

    // endregion

    // region Properties

    private lateinit var studioAdapter: StudioAdapter

    private lateinit var brand: XpassDiscoverBrandModel

    // endregion

    // region BaseFragment Implementation

    override fun initialize() {
        // The cast throws if the navigator's argument is null or not an XpassDiscoverBrandModel.
        brand = AppNavigator.instance.argument(this) as XpassDiscoverBrandModel

        viewModel.loadBrand(brand.brandType())

        // Falls back to a main scope when the button has no lifecycle owner
        val lifecycleScope = viewBinding.btnBack
            .findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()

        // A click runs viewModel.onBackPressed, which leads back here through navigateBackEvent
        // and onBackPressedObserver.
        viewBinding.btnBack.setOnClickListener(
            CommonActionListener(
                500L,
                lifecycleScope,
                { viewModel.onBackPressed() },
            )
        )

        // Only the bottom padding follows the insets: a 48px bottom system inset gives rvStudios
        // 48px of bottom padding. The insets are returned as received.
        viewBinding.rvStudios.setOnApplyWindowInsetsListener(::onApplyWindowInsets)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.brandEvent.observe(viewLifecycleOwner, onBrandLoadedObserver)
        viewModel.studiosEvent.observe(viewLifecycleOwner, onStudiosLoadedObserver)
        viewModel.loadingEvent.observe(viewLifecycleOwner, onLoadingObserver)
        viewModel.navigateBackEvent.observe(viewLifecycleOwner, onBackPressedObserver)
        viewModel.studioTappedEvent.observe(viewLifecycleOwner, onStudioTappedObserver)

        // Called after every observer is attached, so events that start triggers can reach the
        // views.
        viewModel.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.release()
    }

    // endregion

    // region Implementation

    private val onBrandLoadedObserver = Observer<XpassBrandModel> { brand ->
        AppLogger.log("handleLoadView")

        viewBinding.ivHeader.loadImage(brand.bannerImageName)

        viewBinding.tvTitle.text = brand.name
        viewBinding.tvDescription.text = brand.metaDescription

        // Reports back to the view model only after the header views are filled.
        viewModel.onBrandShown()
    }

    private val onStudiosLoadedObserver = Observer<List<XpassStudioModel>> { studios ->
        AppLogger.log("handleLoadStudios")
        // A new adapter is built for each list. Its listener is the view model, which emits
        // studioTappedEvent on a tap. The lambda supplies the fragment's own lifecycleScope, not
        // the local one from initialize.
        studioAdapter = StudioAdapter(listener = viewModel){ lifecycleScope }
        viewBinding.rvStudios.adapter = studioAdapter
        studioAdapter.setItems(studios)
    }

    private val onLoadingObserver = Observer<Boolean> { loading ->
        val hudView = viewBinding.hudView
        if (loading) hudView.show() else hudView.hide()
    }

    private val onBackPressedObserver = Observer<Void?> {
        AppNavigator.instance.goBack(this)
    }

    private val onStudioTappedObserver = Observer<XpassStudioModel> { studio ->
        AppLogger.log("handleTapStudio: Tapped")
        // Only studioId is passed to the studio screen.
        AppNavigator.instance.navigateTo(this, R.id.xpass_studio_fragment, studio.studioId)
    }

    private fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {

        val bottomPadding = insets.systemWindowInsetBottom;

        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomPadding);

        return insets;
    }
    // endregion
}
