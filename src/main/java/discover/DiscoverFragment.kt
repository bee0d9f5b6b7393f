/*
 * Shows the discover brands in a list and opens a brand screen when one is tapped, driven by
 * events from DiscoverViewModel. observeData ties each observer to the view lifecycle, builds the
 * adapter, and then calls reset. reset fires loadViewEvent, which this fragment answers with
 * callDiscover, and the brand list that comes back is handed to the adapter. A tapped brand
 * reaches the view model through the adapter, returns here as brandClickEvent, and leads to
 * navigation.
 */
package discover

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import base.viewBinding
import app.di.ViewModelFactory
import app.discover.DiscoverBrandAdapter
import app.location.AppLogger
import app.location.AppNavigator
import app.ui.binding2.DiscoverFragmentBinding
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.models.common.XpassDiscoverBrandModel

class DiscoverFragment(
    viewModelFactory: ViewModelFactory<DiscoverViewModel>
) : BaseFragment(R.layout.xpass_fragment_discover) {
    /**
     * Set in observeData. Any setItems call before that point would throw, because the property is
     * lateinit.
     */
    private lateinit var adapter: DiscoverBrandAdapter
    private val viewModel: DiscoverViewModel by viewModels { viewModelFactory }
    private val viewBinding: DiscoverFragmentBinding by viewBinding(DiscoverFragmentBinding::bind)

    private val loadViewObserver = Observer<Void> {
        AppLogger.log("handleLoadView")
        onLoadView()
    }

    private val brandsObserver = Observer<List<XpassDiscoverBrandModel>> {
        AppLogger.log("handleLoadBrands")
        onBrandsLoaded(it)
    }

    private val brandClickObserver = Observer<XpassDiscoverBrandModel> {
        onBrandClicked(it)
    }

    private val filteredBrandsObserver = Observer<List<XpassDiscoverBrandModel>> {
        onFilteredBrandsLoaded(it)
    }

    override fun observeData() {
        viewModel.loadViewEvent.observe(viewLifecycleOwner, loadViewObserver)
        viewModel.brandsLiveData.observe(viewLifecycleOwner, brandsObserver)
        viewModel.brandClickEvent.observe(viewLifecycleOwner, brandClickObserver)
        viewModel.filteredBrandsLiveData.observe(viewLifecycleOwner, filteredBrandsObserver)
        // The view model is passed in as the adapter's listener, since DiscoverViewModel
        // implements BrandClickListener, so taps on items go to onBrandClick.
        adapter = DiscoverBrandAdapter(viewModel) { lifecycleScope }
        viewBinding.rvDiscover.adapter = adapter
        // Called last so the adapter already exists when the events that reset triggers lead to
        // setItems.
        viewModel.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppNavigator.navigator().unregister(this)
    }

    private fun onLoadView() {
        viewModel.callDiscover()
    }

    private fun onBrandsLoaded(list: List<XpassDiscoverBrandModel>) {
        // Both this list and the filtered list replace the adapter's items, so whichever is posted
        // last is shown.
        adapter.setItems(list)
    }

    private fun onBrandClicked(model: XpassDiscoverBrandModel) {
        // The tapped model is passed along as the navigation argument.
        AppNavigator.navigator().navigate(this, R.id.xpass_brand_fragment, model)
    }

    private fun onFilteredBrandsLoaded(list: List<XpassDiscoverBrandModel>) {
        adapter.setItems(list)
    }
}
