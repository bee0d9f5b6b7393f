/*
 * Shows the video catalog as a tabbed, paged list of playlists, with a row of brand logos and a
 * subscription banner above it. User input such as tab switches, row clicks, page requests and
 * logo clicks becomes CatalogAction events sent through postEvent. The view model answers in two
 * ways: with BrowseViewState, which onViewStateUpdate turns into adapter rows, and with navigation
 * actions, which onNavigationAction either routes to a screen or uses to cache subscription plans.
 * The cached plan lists feed both the banner and the purchase flow, so both see empty lists until
 * a subscriptions_plans_response action arrives. Every host brand lookup here uses the same fixed
 * name; picking another logo switches the brand and reloads the current tab.
 */
package com.cyvator.video

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.brand.Brand
import app.brand.isEnabledAlways
import app.factory.video.VideosFragmentCallbacks
import app.videoplayer.state.BrowseViewState
import app.videoplayer.state.CatalogAction
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.VodSubscriptionsPlan
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.video.VideosContract
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.databinding.FragmentVideosBinding
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.zypeapi.entities.ZypePlan
import app.di.ViewModelFactory
import app.ui.extensions.disableChangeAnimations
import app.ui.extensions.setTabSelectionListeners
import app.booking.items.ErrorRetryItem
import javax.inject.Inject
import logging.errorWithCause
import app.mapper.PaginatedViewState
import app.mapper.toPlanDto
import app.image.ErrorMessage
import navigation.NavGraphDirections as AppDirections
import app.list.EndlessScrollAdapter
import app.list.PageLoadErrorItem
import app.list.PageLoadingItem
import app.preferences.PreferenceStore
import strings.toUpperCaseForBrand
import app.videolist.PlaylistLoadingItem
import app.videolist.VideoCategoryItem
import app.binding.FragmentViewBindingProperty

/**
 * The constructor takes the view model factory, so this fragment has to be created through a
 * FragmentFactory rather than the default no-argument path.
 */
class VideosFragment(viewModelFactory: ViewModelFactory<VideosContract.ViewModel>) : MvpFragment<BrowseViewState, CatalogAction>(), VideosFragmentCallbacks {

    /**
     * Must be injected before a logo is clicked, because selectBrand writes to it and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var preferenceStore: PreferenceStore

    override val screenName: String
        get() = "VideosFragment"

    /**
     * The view model is created lazily on first access and is scoped to this fragment, using the
     * factory passed to the constructor.
     */
    override val viewModel by viewModels<VideosContract.ViewModel> { viewModelFactory }

    override val binding: FragmentVideosBinding by FragmentViewBindingProperty(R.layout.fragment_videos)

    /**
     * Each pair holds a drawable id and its brand, and several regional brands share one drawable.
     * addBrandLogos rewrites this list with the host brand's entry moved to the front.
     */
    private var brandLogos: List<Pair<Int, Brand>> = listOf(
        Pair(R.drawable.ic_logo_purebarre, Brand.PURE_BARRE),
        Pair(R.drawable.ic_logo_club_pilates, Brand.CLUB_PILATES),
        Pair(R.drawable.ic_logo_club_pilates, Brand.CLUB_PILATES_UK),
        Pair(R.drawable.ic_logo_club_pilates, Brand.CLUB_PILATES_AU),
        Pair(R.drawable.ic_logo_cycle_bar, Brand.CYCLE_BAR),
        Pair(R.drawable.ic_logo_cycle_bar, Brand.CYCLE_BAR_AU),
        Pair(R.drawable.ic_logo_yogasix, Brand.YOGA_SIX),
        Pair(R.drawable.ic_logo_rowhouse, Brand.ROW_HOUSE),
        Pair(R.drawable.ic_logo_akt, Brand.AKT),
        Pair(R.drawable.ic_logo_stretchlab, Brand.STRETCHLAB),
        Pair(R.drawable.ic_logo_stretchlab, Brand.STRETCHLAB_AU),
        Pair(R.drawable.ic_logo_stride, Brand.STRIDE),
        Pair(R.drawable.ic_logo_rumble, Brand.RUMBLE),
        Pair(R.drawable.ic_logo_rumble, Brand.RUMBLE_AU)
    )

    /**
     * Lives as long as the fragment, not its view, so rows survive view recreation. When the list
     * nears its end, the adapter calls requestNextPage to ask for more.
     */
    private val adapter = EndlessScrollAdapter(::requestNextPage)

    private val customTab = ChromeCustomTab(false)

    /**
     * zypePlans, zypePlanList and vodSubscriptionsPlans start empty and are only filled by a
     * subscriptions_plans_response navigation action.
     */
    private var zypePlans: List<ZypePlan> = emptyList()

    /**
     * Filled from hostPlans, which falls back to an empty list when that value is null.
     */
    private var zypePlanList: List<ZypePlan> = emptyList()

    private var vodSubscriptionsPlans: List<VodSubscriptionsPlan> = emptyList()

    override fun onViewReady() {
        super.onViewReady()

        // Runs on every view creation and sets the browse brand back to the fixed host brand.
        viewModel.browseState.brand = Brand.fromName("yogasix")

        // The adapter is a fragment field and survives view recreation. The first load only
        // happens while it holds no rows, so returning to this screen keeps the loaded list.
        loadViews()
    }

    /**
     * Wires callbacks, the list, the tabs and the custom tab, then adds the logo row when the host
     * brand allows it. It runs once for each view that is created.
     */
    private fun loadViews() = with(binding) {
        // Registers this fragment as the layout's VideosFragmentCallbacks, which receive onClose,
        // onRetryClick and the other overrides.
        setCategory(this@VideosFragment)
        with(list) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VideosFragment.adapter
            disableChangeAnimations()
        }
        if (this@VideosFragment.adapter.itemCount == 0) {
            postEvent(CatalogAction.TabSwitchedAction(newTabPosition = tabs.selectedTabPosition))
        }
        // Selecting a tab clears the old rows before asking for the new tab's data, so rows from
        // one tab never show under another. The second handler scrolls the list back to the top.
        tabs.setTabSelectionListeners(
            { tab ->
                adapter.clear()
                postEvent(CatalogAction.TabSwitchedAction(newTabPosition = tab.position))
            },
            { binding.list.smoothScrollToPosition(0) }
        )

        // Binding and observer registration are repeated for each new view, because loadViews runs
        // on every view creation.
        customTab.bind(requireContext())
        customTab.registerObserver()

        val brand = Brand.fromName("yogasix")
        viewModel.browseState.hostBrand = brand

        // Logos are added only when the host brand's isEnabledAlways flag is set, so in that case
        // the tab row holds the logo views.
        if (brand.isEnabledAlways) {
            addBrandLogos()
        }
    }

    /**
     * onClose, onOpenFilters, onRationaleClick and onPlaylistSelected each post a single catalog
     * action and do no other work.
     */
    override fun onClose() = postEvent(CatalogAction.RefreshAction)

    /**
     * Reloads the current tab in the same way as a retry.
     */
    override fun onDataChanged(){
        onRetryClick()
    }

    override fun onOpenFilters() = postEvent(CatalogAction.RetryAction)

    /**
     * The banner is refreshed on every state update, before the list branch runs. Loading takes
     * priority over an error, and an error takes priority over content.
     */
    override fun onViewStateUpdate(state: BrowseViewState) {
        val playlists = state.currentTabData
        updateSubscriptionBanner()
        when {
            playlists.isLoading -> {
                binding.title = null
                // The range 0..3 is inclusive, so four placeholder rows are shown while the tab
                // loads.
                adapter.submit((0..3).map { PlaylistLoadingItem() })
            }
            playlists.errorMessage != null -> {
                adapter.clear()
                // The error text is shown in the title in place of the cleared list.
                binding.title = playlists.errorMessage
            }
            else -> {
                binding.title = null
                showPlaylists(playlists, state.selectedTab)
            }
        }
    }

    /**
     * Requests the selected tab again without clearing the adapter; the loading state that follows
     * replaces the rows with placeholders.
     */
    fun onRetryClick() {
        with(binding) {
            postEvent(CatalogAction.TabSwitchedAction(newTabPosition = tabs.selectedTabPosition))
        }
    }

    override fun onRationaleClick() = postEvent(CatalogAction.HomeAction)

    override fun onPlaylistSelected() {
        postEvent(CatalogAction.CloseAction)
    }

    private fun showPlaylists(playlists: PaginatedViewState<VideosPlaylistDto>, tabIndex: Int) {
        // Tab 0 opens classes, tab 1 programs and tab 3 live videos. Tab 2 and any other index
        // fall through to collections.
        val clickListener: (VideosPlaylistDto) -> Unit = when (tabIndex) {
            0 -> ::onClassClicked
            1 -> ::onProgramClicked
            3 -> ::onLiveClicked
            else -> ::onCollectionClicked
        }

        adapter.submit(
            buildList {
                // An empty or null live tab shows one retry row whose listener reloads the tab.
                // Empty content on the other tabs adds no category rows at all.
                if (playlists.content.isNullOrEmpty() && tabIndex == 3) {
                    add(
                        ErrorRetryItem(
                            title = ErrorMessage.Res(R.string.videos_empty_playlist_title),
                            message = ErrorMessage.Res(R.string.videos_empty_live_message),
                            action = ErrorMessage.Blank,
                            listener = ::onRetryClick
                        )
                    )
                } else {
                    // map is used only for its side effect of adding a row for each playlist; the
                    // returned list is thrown away.
                    playlists.content?.map { add(VideoCategoryItem(it, clickAction = clickListener)) }
                }
                // The paging footers are added after the content, and both can appear together
                // when the state is loading the next page and also holds a page error.
                if (playlists.page.isLoadingNext) {
                    add(PageLoadingItem())
                }
                if (playlists.page.errorMessage != null) {
                    add(PageLoadErrorItem(retryAction = ::requestNextPage))
                }
            },
            true
        )

        // Automatic page requests stop once the state reports no more pages.
        adapter.autoLoadEnabled = playlists.page.hasMorePages
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits until the list's first pre-draw, so it starts only once the
        // list is laid out.
        postponeEnterTransition()
        binding.list.doOnPreDraw { startPostponedEnterTransition() }
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                // The plain casts require action.data to have the expected type, while
                // subscriptions_plans_response uses a safe cast and skips any other data. A screen
                // name not listed here does nothing.
                when (action.screenName) {
                    "account_detail" -> openAccountDetail()
                    "auth" -> openAuth(action.data as NavigationParams)
                    "live" -> openLiveVideo(action.data as VideoDto)
                    "bookmarks" -> openBookmarks()
                    "class" -> openPlaylist(action.data as VideosPlaylistDto, true)
                    "collection" -> openPlaylist(action.data as VideosPlaylistDto, true)
                    "program" -> openPlaylist(action.data as VideosPlaylistDto, true)
                    "purchase_subscription" -> {
                        // The plan lists passed here are whatever the last
                        // subscriptions_plans_response stored, which may still be the empty
                        // defaults.
                        openPurchase(
                            UpsellScreenParams(
                                vodSubscriptionsPlans,
                                zypePlans,
                                zypePlanList,
                                viewModel.browseState.brand?.displayName
                            )
                        )
                    }
                    "subscriptions_plans_response" -> {
                        val params = action.data as? UpsellScreenParams
                        if (params != null) {
                            vodSubscriptionsPlans = params.subscriptions
                            zypePlans = params.plans
                            zypePlanList = params.hostPlans ?: emptyList()
                            // The layout's enabled flag follows whether any VOD subscriptions came
                            // back. The banner is then rebuilt from the new lists.
                            binding.isEnabled = params.subscriptions.isNotEmpty()
                            updateSubscriptionBanner()
                        }
                    }
                    "customer_support" -> openSupport()
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    private fun onProgramClicked(dto: VideosPlaylistDto) = postEvent(
        CatalogAction.ProgramSelectedAction(dto)
    )

    private fun onLiveClicked(dto: VideosPlaylistDto) = postEvent(
        CatalogAction.LiveSelectedAction(dto)
    )

    private fun onCollectionClicked(dto: VideosPlaylistDto) = postEvent(
        CatalogAction.CollectionSelectedAction(dto)
    )

    private fun onClassClicked(dto: VideosPlaylistDto) = postEvent(
        CatalogAction.CategorySelectedAction(dto)
    )

    private fun openPlaylist(dto: VideosPlaylistDto, isTransitionAnimated: Boolean) {
        findNavController().navigate(VideoScreens.videoCategoryScreen(dto, isTransitionAnimated))
    }

    /**
     * The adapter's page request reaches the view model as a BackAction event.
     */
    private fun requestNextPage() = postEvent(CatalogAction.BackAction)

    /**
     * When the host brand has isEnabledAlways set, this opens the upsell screen. Otherwise it
     * opens a direct purchase for the first host plan whose marketplace ids do not contain all,
     * and if no host plan qualifies nothing happens.
     */
    private fun openPurchase(params: UpsellScreenParams) {
        if (Brand.fromName("yogasix").isEnabledAlways) {
            navigate(VideoScreens.upsellScreen(params))
        } else {
            val plan = params.hostPlans?.firstOrNull { !it.marketplaceIds.value.contains("all") }
            if (plan != null) navigate(VideoScreens.purchaseVodScreen(plan.toPlanDto()))
        }
    }

    private fun openSupport() = customTab.openUrl(getString(R.string.support_url))

    private fun openAuth(params: NavigationParams) = navigate(AppDirections.auth(params))

    /**
     * A null VideoDto is ignored, so no navigation takes place.
     */
    private fun openLiveVideo(dto: VideoDto?) {
        if (dto != null) {
            findNavController().navigate(VideoScreens.videoDetailsScreen(dto))
        }
    }

    private fun openBookmarks() = navigate(VideoScreens.bookmarksScreen())

    private fun openAccountDetail() = navigate(VideoScreens.accountDetailsScreen())

    /**
     * Moves the host brand's logo to the front and adds all logos,
     * highlighting only the host brand.
     */
    private fun addBrandLogos() {
        val selectedBrand = Brand.fromName("yogasix").brand
        val logoArray = brandLogos.toMutableList()
        // find takes the first pair whose brand value matches, so only that one pair moves. For
        // example, a match at index 6 of 14 is removed and put back at index 0.
        val logoBrand = logoArray.find { it.second.brand == selectedBrand }
        if (logoBrand != null) {
            logoArray.remove(logoBrand)
            logoArray.add(0, logoBrand)
        }
        // The reordered list is written back so it matches the order of the logo row.
        brandLogos = logoArray
        // The highlight uses the same brand-value comparison, so any pair with that brand value
        // shows at full opacity.
        logoArray.forEach { pair ->
            val isEnabled = pair.second.brand == selectedBrand
            addLogoView(pair.first, isEnabled)
            // Replaces the drawable-id tag set by addLogoView with the Brand, because
            // onLogoClicked reads the tag as a Brand.
            binding.tabRow.getChildAt(binding.tabRow.childCount - 1).tag = pair.second
        }
    }

    /**
     * Appends one logo to the end of the tab row with a 20 px left margin. Opacity 1 marks the
     * selected brand and 0.1 marks the others.
     */
    private fun addLogoView(logo: Int, enable: Boolean) {
        val logoView = ImageView(requireContext())
        logoView.tag = logo
        logoView.setImageResource(logo)
        logoView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        (logoView.layoutParams as FrameLayout.LayoutParams).setMargins(20, 0, 0, 0)
        logoView.setOnClickListener { onLogoClicked(it) }
        binding.tabRow.addView(logoView)
        logoView.alpha = if (enable) 1f else 0.1f
    }

    private fun onLogoClicked(selectedView: View) {
        val tabRow = binding.tabRow
        val length = tabRow.childCount
        // Every child at full opacity is dimmed, which leaves only the clicked logo highlighted
        // after the next steps.
        for(i in 0 until length) {
            val view = tabRow.getChildAt(i)
            if(view.alpha == 1f) {
                view.alpha = 0.1f
            }
        }
        // The logo's brand is stored as its tag by addBrandLogos.
        val brand = selectedView.tag as Brand
        selectedView.alpha = 1f
        selectBrand(brand)
    }

    /**
     * The stored token, the repository brand, the browse brand and the tabs are all reset before
     * the tab-switch event is posted. Clearing the adapter first keeps the old brand's rows from
     * staying on screen.
     */
    private fun selectBrand(brand: Brand) {
        preferenceStore.zypeToken = null
        CyvatorApplication.application().appComponent.videoRepository.setBrand(brand)
        viewModel.browseState.brand = brand
        viewModel.browseState.resetTabs()
        adapter.clear()
        postEvent(CatalogAction.TabSwitchedAction(binding.tabs.selectedTabPosition))
    }

    /**
     * Fills the subscription banner from the loaded plans and decides
     * whether it is shown.
     */
    private fun updateSubscriptionBanner() {
        binding.apply {
            val hostBrand = Brand.fromName("yogasix")
            // isSelected is reset to false on each call. It only becomes true when plans are
            // loaded and the rules below allow it.
            isSelected = false
            // With no cached plans the banner is left unchanged, apart from the isSelected reset.
            if (zypePlans.isNotEmpty()) {
                if (hostBrand.isEnabledAlways) {
                    // The banner text is filled only when no VOD plan is multiple, and isSelected
                    // then follows that same check.
                    val noMultiple = vodSubscriptionsPlans.none { it.isMultiple }
                    if (noMultiple) {
                        try {
                            val hostBrandName = hostBrand.brand.toUpperCaseForBrand()
                            // When the browse state has no brand, this value is null, and the
                            // filter below then matches only plans whose subscriptionBrand is also
                            // null.
                            val brand = viewModel.browseState.brand?.brand?.toUpperCaseForBrand()
                            val brandDisplayName = viewModel.browseState.brand?.displayName
                            val subscriptions = vodSubscriptionsPlans.filter { it.subscriptionBrand == brand }
                            val hasCurrentBrandSubscriptions = hostBrandName == brand
                            // Inside this branch no plan is multiple, so all() can only be true on
                            // an empty list. hasSingle therefore needs the browse brand to equal
                            // the host brand and have no matching subscriptions.
                            val hasSingle = subscriptions.all { it.isMultiple } && hasCurrentBrandSubscriptions
                            val plan = if (hasSingle) {
                                // first throws NoSuchElementException when no plan fits, and the
                                // catch below logs it. Any fields set before the throw keep their
                                // new values.
                                zypePlans.first { !it.marketplaceIds.value.contains("all") }
                            } else {
                                zypePlans.first { it.marketplaceIds.value.contains("all") }
                            }
                            val amount = plan.amount
                            label = getString(R.string.videos_subscription_ad_title_dynamic, brandDisplayName)
                            subtitle = if (hasSingle) {
                                getString(R.string.videos_subscription_ad_message_single, amount)
                            } else {
                                getString(R.string.videos_subscription_ad_message_multiple, amount)
                            }
                            caption = getString(R.string.get_started)
                            // The single-brand layout uses the promo background, and the mixed
                            // layout uses the upsell banner.
                            position = if (hasSingle) R.drawable.vod_promo_background else R.drawable.upsell_banner
                        } catch (err: Throwable) {
                            errorWithCause(this@VideosFragment.screenName, err, "Error updating subscription banner")
                        }
                    }
                    isSelected = noMultiple
                } else {
                    // Here the banner always offers the single-brand price, taken from the first
                    // plan whose marketplace ids do not contain all.
                    try {
                        val brand = hostBrand.brand.toUpperCaseForBrand()
                        val brandDisplayName = hostBrand.displayName
                        val subscriptions = vodSubscriptionsPlans.filter { it.subscriptionBrand == brand }
                        // all() is true for an empty list, so a host brand with no matching
                        // subscriptions still sets isSelected.
                        val multiple = subscriptions.all { it.isMultiple }
                        // If no plan qualifies, this throws before isSelected is assigned, so
                        // isSelected stays false and the label and subtitle keep their earlier
                        // values.
                        val amount = zypePlans.first { !it.marketplaceIds.value.contains("all") }.amount
                        label = getString(R.string.videos_subscription_ad_title_dynamic, brandDisplayName)
                        subtitle = getString(R.string.videos_subscription_ad_message_single, amount)
                        caption = getString(R.string.get_started)
                        isSelected = multiple
                        position = R.drawable.vod_promo_background
                    } catch (err: Throwable) {
                        errorWithCause(this@VideosFragment.screenName, err, "Error updating subscription banner")
                    }
                }
            }
        }
    }
}
