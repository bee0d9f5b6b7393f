/*
 * Shows the home screen as one RecyclerView whose items are rebuilt from the HomeViewState modules
 * on every render, and turns taps on those items into HomeEvent dispatches to the view model. The
 * view model answers with NavigationAction values, which handleAction maps by screen name to
 * navigation, dialogs, tab switches or external intents. setupView must run first: it reads the
 * fragment arguments into savedDeepLink, wires the list and back handling, then dispatches Init.
 * After each render, handleDeepLink acts on that saved deep link, and the noDeepLinkYet flag stops
 * it after the first action. PreferenceStore is shared state read here for session tokens, the
 * referral offer, pending booking confirmations and one-time warning flags.
 */
package com.cyvator.home

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import navigation.NavGraphDirections as MainGraphDirections
import bookingmappers.BookingEditMapper
import app.booking.events.BookingTab as ClassActionType
import app.booking.model.SessionStatus
import app.booking3.HomeEvent
import app.booking3.HomeViewState
import app.booking3.ScreenModule
import com.myperformanceiq.yogasix.R
import com.cyvator.MainActivity
import com.cyvator.api.entities.HomePromoCard
import com.cyvator.api.entities.PromoCard
import com.cyvator.api.entities.PromoDeepLink
import com.cyvator.api.entities.PromoOffer
import com.cyvator.api.entities.Studio
import com.cyvator.booking.BookingEditOptionsBottomSheet
import com.cyvator.core.CommonAlertDialog
import com.cyvator.core.ConfirmationDialogFragment as ConfirmationDialog
import com.cyvator.core.ExternalLinkDialog
import com.cyvator.core.NumberPickerDialog
import com.cyvator.core.MviFragment
import com.cyvator.core.WarningDialogFragment
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import datepicker.ClassAdapterItemWrapper
import datepicker.ClassData
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.entities.Milestone
import stats.HistoryData as PerformanceStatsDto
import com.cyvator.core.mvp.NavigationAction as UiAction
import app.purchases.OfferDto
import com.cyvator.core.studio.StudioDto
import com.cyvator.databinding.FragmentHomeBinding
import com.cyvator.logic.waiver.HealthCheckWaiverScreenParams
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.models.common.XpassIntroModel
import decoration.SpacingItemDecoration
import app.di.ViewModelFactory
import extensions.addDecoration
import extensions.applyListDefaults
import extensions.toast
import app.home.items.GuestHeaderItem
import app.home.items.AboutStudioItem
import app.home.items.ActiveCreditsItem
import app.home.items.ChallengesItem
import app.home.items.GoalItem
import app.home.items.GuestRegisterPromptItem
import app.home.items.HomeBookingItem
import app.home.items.HomeHeaderItem
import app.home.items.HomeOffersModuleItem
import app.home.items.HomeOpeningSoonItem
import app.home.items.HomePerformanceItem
import app.home.items.PrivateTrainingItem
import app.home.items.PromoCardItem
import app.home.items.ReferFriendItem
import app.home.items.VideoPromoItem
import app.home.items.SocialLinksItem
import home.view.HomeScreenView
import adapter.AdapterItem
import adapter.ItemAdapter
import logging.Logger
import app.preferences.PreferenceStore
import app.preferences.WarningType
import app.booking.model.SessionClassDto
import app.stats.share.createShareUri as createStatsShareUri
import app.binding.FragmentViewBindingProperty
import app.model.IntroStep as IntroType

/**
 * Because the constructor takes arguments, the default no-argument fragment instantiation cannot
 * create this class; whatever creates it must supply the view model factory and the preference
 * store.
 */
class HomeFragment(
  viewModelFactory: ViewModelFactory<HomeContract.ViewModel>,
  private val preferenceStore: PreferenceStore
) : MviFragment<HomeViewState, HomeEvent>(),
  HomeScreenView, NumberPicker.OnValueChangeListener {

  /**
   * Order matters: savedDeepLink is filled before anything reads it, the adapter is attached
   * before the first render, and Init is dispatched last so the view model starts with the
   * milestone data from the arguments.
   */
  override fun setupView() {
    // With no arguments, savedDeepLink stays null, so every later "savedDeepLink?.x == true" check
    // evaluates to false.
    savedDeepLink = if (arguments != null) HomeFragmentArgs.fromBundle(requireArguments()) else null

    // Each stored value is pushed into the application only when it is non-null; a missing session
    // or token leaves the application's current value untouched.
    preferenceStore.userSession?.let { CyvatorApplication.application().updateSession(it) }
    preferenceStore.zypeToken?.let { CyvatorApplication.application().updateZypeToken(it) }

    binding.list.run {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = this@HomeFragment.adapter
      // getDimension returns pixels as a Float, and toInt truncates it, so a value of 24.75px
      // becomes 24px of spacing.
      addDecoration(SpacingItemDecoration((resources.getDimension(R.dimen.space_large)).toInt()))
      applyListDefaults()
    }

    // The custom tab is bound to this context and its observer registered here, so openInApp and
    // the social handlers can open URLs in it later.
    chromeCustomTab.bind(requireContext())
    chromeCustomTab.registerObserver()

    // Passing this as the lifecycle owner ties the callback to the fragment's lifecycle; while it
    // is active, back presses send Dismiss to the view model instead of popping the back stack.
    requireActivity().onBackPressedDispatcher.addCallback(this) { dispatch(HomeEvent.Dismiss) }

    // Close is dispatched before Init, so the view model sees the go-tab request first.
    if (savedDeepLink?.openGoTab == true) {
      dispatch(HomeEvent.Close)
    }

    dispatch(HomeEvent.Init(savedDeepLink?.milestoneData))
  }

  /**
   * Each call builds a fresh list and replaces the adapter contents, so every item reflects only
   * the current state. Example: a guest with modules [Header with credits visible, Booking] gets
   * GuestHeaderItem, ActiveCreditsItem, GuestRegisterPromptItem, HomeBookingItem, in that order.
   */
  override fun render(state: HomeViewState) {
    val itemList = mutableListOf<AdapterItem<*>>()
    // Modules arrive sorted by the view model; each one becomes its list item.
    state.modules.forEach {
      when (it) {
        is ScreenModule.HeaderModule -> {
          if (state.isGuestMode) {
            itemList.add(GuestHeaderItem(this, it))
          } else {
            itemList.add(HomeHeaderItem(this, it))
          }
          // The credits item sits directly under the header of either kind, guest or signed-in.
          if (it.activeCreditsVisible) {
            itemList.add(ActiveCreditsItem(it.activeCredits, ::onBuyMoreClicked))
          }
          // A guest gets a get-started item under the header.
          if (state.isGuestMode) {
            itemList.add(GuestRegisterPromptItem(::onGuestGetStartedClicked))
          }
        }
        is ScreenModule.ReferFriendModule -> {
          // The referral item appears only for signed-in users with referrals enabled and a
          // stored offer.
          if (!state.isGuestMode && state.isMobileReferralEnabled) {
            it.offer?.let { offer -> itemList.add(ReferFriendItem(offer, this)) }
          }
        }
        is ScreenModule.BookingModule -> itemList.add(HomeBookingItem(it, this))
        is ScreenModule.PerformanceStatsModule -> itemList.add(
            HomePerformanceItem(it, this, state.currentStudio?.id, true, ::onShareClicked)
        )
        is ScreenModule.ChallengeModule -> {
          // A challenge module whose challengesVisible is false adds no item at all.
          if (it.challengesVisible) itemList.add(ChallengesItem(it, this))
        }
        is ScreenModule.HomePromoCardModule -> {
          // A null promos list adds nothing; otherwise each card becomes its own item, in list
          // order.
          it.promos?.forEach { card -> itemList.add(PromoCardItem(card, this)) }
        }
        is ScreenModule.GoalModule -> itemList.add(GoalItem(it, this))
        is ScreenModule.OffersModule -> itemList.add(HomeOffersModuleItem(it, this))
        is ScreenModule.VodModule -> {
          // The VOD module's own data is not read; the item comes from the current studio's
          // promoCard, and nothing is added when either is null.
          state.currentStudio?.promoCard?.let { card -> itemList.add(VideoPromoItem(card, this)) }
        }
        is ScreenModule.StudioInfoModule -> {
          // Without a studio, neither the about item nor the social links appear, whatever the
          // module flags say.
          it.studio?.let { studio ->
            itemList.add(AboutStudioItem(studio, state.isShowFullAddress, this, it.isCtaShown))
            if (it.showSocialPagesLinks) itemList.add(SocialLinksItem(studio, this))
          }
        }
      }
    }
    // These two items are appended after every module, so they always end up at the bottom of the
    // list, whatever order the modules come in.
    if (state.isOpeningSoon) {
      itemList.add(HomeOpeningSoonItem(this, state.isGuestMode))
    }
    if (state.showPrivateTrainingCard) {
      itemList.add(PrivateTrainingItem())
    }
    adapter.update(itemList, true)
    // Runs on every render; noDeepLinkYet keeps the deep link from firing again once it has acted.
    handleDeepLink(state)
  }

  /**
   * The viewModels delegate creates the view model lazily through the injected factory, scoped to
   * this fragment.
   */
  override val viewModel: HomeContract.ViewModel by viewModels { viewModelFactory }
  /**
   * Set once in setupView from the fragment arguments; read by setupView and by handleDeepLink.
   */
  private var savedDeepLink: HomeFragmentArgs? = null
  override val binding: FragmentHomeBinding by FragmentViewBindingProperty(R.layout.fragment_home)
  /**
   * Fallback hashtag for sharing, used when the stats item passes a null hashTag; nothing here
   * assigns it, so it stays the empty string.
   */
  private var searchHashTag = ""
  private val chromeCustomTab = ChromeCustomTab(false)
  /**
   * Created with the fragment so the init block can register its observer before any view exists.
   */
  private val adapter = ItemAdapter()
  /**
   * Becomes false once handleDeepLink has dispatched an event, and is never set back to true.
   */
  private var noDeepLinkYet = true

  /**
   * Runs once per fragment instance, so the observer lives as long as the adapter; binding is
   * touched only when an insert is actually reported.
   */
  init {
    // Scrolls the list back to the top when the adapter reports new items.
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        binding.list.scrollToPosition(0)
      }
    })

  }

  /**
   * createStatsShareUri returns an Rx stream: Scroll is dispatched when the subscription starts,
   * and Collapse when it ends through success, error or disposal. The subscription is not kept, so
   * nothing here disposes it when the view goes away.
   */
  @SuppressLint("CheckResult")
  private fun onShareClicked(stats: PerformanceStatsDto, hashTag: String?) {
    val context = requireContext()
    createStatsShareUri(
        context,
        stats,
        hashTag ?: searchHashTag
    )
        .doOnSubscribe {
          dispatch(HomeEvent.Scroll)
        }
        .doFinally {
          dispatch(HomeEvent.Collapse)
        }
        .subscribe({ uri ->
          val shareIntent = Intent(Intent.ACTION_SEND)
          // The PNG is passed as EXTRA_STREAM, and the chooser lets the user pick the target app;
          // its title is the empty string.
          shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
          shareIntent.type = "image/png"
          startActivity(Intent.createChooser(shareIntent, ""))
        },
            { throwable ->
              Logger.error(
                  logTag, throwable,
                  "Error sharing session stats in home screen"
              )
            })
  }

  /**
   * Sent when the user confirms the health-check waiver alert.
   */
  private fun dispatchHealthCheckWaiver() {
    dispatch(HomeEvent.Load)
  }

  private fun onGuestGetStartedClicked() {
    dispatch(HomeEvent.Resume)
  }

  private fun onBuyMoreClicked(credits: Int) {
    dispatch(HomeEvent.BuyCreditsEvent(credits))
  }

  /**
   * Receives picks from the NumberPickerDialog opened in onGoalClicked. The goal id comes from the
   * first goal of the first GoalModule in the current state, or is the empty string when there is
   * none; both the old and the new value go to the view model.
   */
  override fun onValueChange(
    picker: NumberPicker?,
    oldVal: Int,
    newVal: Int
  ) {
    val goalModule = viewModel.getState().modules.filterIsInstance<ScreenModule.GoalModule>().firstOrNull()
    val goalId = goalModule?.goals?.firstOrNull()?.goalId ?: ""
    dispatch(HomeEvent.UpdateGoal(goalId, oldVal, newVal))
  }

  /**
   * If memberId or barcode is null or empty, the user gets an alert instead of a barcode.
   * Otherwise barcodeUrl is preferred, with the raw barcode as fallback; the not-null assertions
   * are reached only after both fields were checked as non-empty.
   */
  private fun showBarcode(profile: UserProfileDto) {
    if (profile.memberId.isNullOrEmpty() || profile.barcode.isNullOrEmpty()) {
      val distroyed = getString(R.string.no_barcode_viewer_title)
      val use = getString(R.string.no_barcode_viewer_button)
      CommonAlertDialog.newInstance(
          distroyed,
          use,
          true,
          parentFragmentManager
      )
    } else {
      val title = getString(R.string.barcode_viewer_title, profile.firstName)
      BarcodeViewerDialogFragment.newInstance(
          title, profile.barcodeUrl ?: profile.barcode!!,
          profile.memberId!!, parentFragmentManager
      )
    }
  }

  private fun openHealthCheckWaiver(
    studio: StudioDto,
    userProfile: UserProfileDto
  ) {
    val direction = HomeFragmentDirections.toHealthCheckWaiver(studio, userProfile)
    navigate(direction)
  }

  fun onFacebookClicked(facebookLink: String?) {
    val url = facebookLink ?: getString(R.string.social_page_default_fb_link)
    val uri = Uri.parse("fb://facewebmodal/f?href=$url")
    openInApp("com.facebook.katana", uri, url)
  }

  /**
   * No external path is passed, so when the Instagram app is absent, the custom tab opens this
   * same URL.
   */
  fun onInstagramClicked(instagramHandle: String?) {
    val url = when (instagramHandle) {
      null -> getString(R.string.social_page_default_insta_link)
      else -> getString(R.string.social_page_insta_link_with_handle, instagramHandle)
    }
    val uri = Uri.parse(url)
    openInApp("com.instagram.android", uri)
  }

  /**
   * A null or empty number does nothing. Dashes are stripped before dialing, so "555-123-4567"
   * becomes "tel:5551234567". ACTION_DIAL only opens the dialer and does not place the call.
   */
  fun onPhoneClicked(phoneNumber: String?) {
    if (!phoneNumber.isNullOrEmpty()) {
      val intent = Intent(Intent.ACTION_DIAL).apply {
        val tel = phoneNumber.split("-").joinToString("")
        data = Uri.parse("tel:$tel")
      }
      startActivity(intent)
    }
  }

  /**
   * The cast assumes the host activity is MainActivity; the stats screen is reached by switching
   * its tab rather than by navigating within this graph.
   */
  private fun openStats() {
    (activity as MainActivity).setTab(R.id.xpass_graph)
  }

  /**
   * Listens for a "studio_selection" result left on this destination's saved state by another
   * screen. It logs the result and then removes the entry, so the same selection is not delivered
   * again when the view is recreated.
   */
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    findNavController().currentBackStackEntry?.savedStateHandle?.run {
      getLiveData<StudioDto>("studio_selection")
          .observe(viewLifecycleOwner) {
            Logger.debug(
                logTag,
                "User selected studio.id=${it.id}; consuming live data"
            )
            remove<StudioDto>("studio_selection")
          }
    }
  }

  fun onClassesClicked() {
    openClassesList()
  }

  fun onPackagesClicked() {
    dispatch(HomeEvent.Stop)
  }

  fun onNotImplementedClicked() {
    toast("Functionality not implemented")
  }

  fun onSessionClassClicked(sessionClassDto: SessionClassDto) {
    dispatch(HomeEvent.SessionItemClick(sessionClassDto))
  }

  fun onHomePromoCardClicked(promo: HomePromoCard) {
    dispatch(HomeEvent.HomePromoCardClick(promo))
  }

  /**
   * Any open confirmation dialog tagged "dialog_confirmation" is dismissed first, so the two
   * dialogs are not shown together. The alert can be cancelled unless healthCheckWaiverError is
   * exactly true; null counts as cancellable. Confirming it dispatches Load.
   */
  private fun showHealthCheckWaiverAlert(userProfile: UserProfileDto) {
    (parentFragmentManager.findFragmentByTag("dialog_confirmation") as? ConfirmationDialog)?.dismiss()
    CommonAlertDialog.newInstance(
        getString(R.string.health_check_waiver_alert_message),
        getString(R.string.health_check_waiver_alert_button),
        cancelable = userProfile.healthCheckWaiverError != true,
        fragmentManager = parentFragmentManager
    )
        .setOnConfirmListener {
          dispatchHealthCheckWaiver()
        }
  }

  /**
   * Shown only for LA Fitness studios that have a warning message and whose LOGIN_OR_SIGNUP flag
   * is not yet set. The flag is stored per studio id right after showing, so each studio shows its
   * warning at most once.
   */
  private fun showLaFitnessWarning(studio: Studio) {
    if (!studio.laFitness) return
    val message = studio.laFitnessWarning ?: return
    if (preferenceStore.isActionDone(studio.id, WarningType.LOGIN_OR_SIGNUP)) return
    WarningDialogFragment.create(message, parentFragmentManager)
    preferenceStore.setActionDone(studio.id, WarningType.LOGIN_OR_SIGNUP)
  }

  fun onStatsClicked() {
    dispatch(HomeEvent.Open)
  }

  fun onReferralClicked() {
    // Nothing happens when no referral offer is stored.
    preferenceStore.referAFriend?.let { dispatch(HomeEvent.ReferralClick(it)) }
  }

  /**
   * The product id travels in the same BuyCreditsEvent that the buy-more button uses for credits.
   */
  fun onProductSelected(productId: Int) {
    dispatch(HomeEvent.BuyCreditsEvent(productId))
  }

  fun onMilestoneClicked(milestone: Milestone) {
    dispatch(HomeEvent.MilestoneView(milestone))
  }

  override val contentView: View
    get() = binding.list

  override val logTag: String
    get() = "HomeFragment"

  fun onPromoCardClicked(promo: PromoCard) {
    dispatch(HomeEvent.PromoCardClick(promo))
  }

  /**
   * setPackage limits the intent to one app, so resolveActivity returns null when that app cannot
   * handle it. In that case the URL opens in the custom tab: externalPath if it was given,
   * otherwise the URI itself.
   */
  private fun openInApp(
    appPackage: String,
    uri: Uri,
    externalPath: String? = null
  ) {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.setPackage(appPackage)
    if (intent.resolveActivity(requireContext().packageManager) != null) {
      startActivity(intent)
    } else {
      chromeCustomTab.openUrl(externalPath ?: uri.toString())
    }
  }

  /**
   * Screen names are matched as plain strings, and action.data is cast to the type each name
   * expects; a mismatched payload throws ClassCastException. Names not listed here, and every
   * other action type, go to the base class.
   */
  override fun handleAction(action: UiAction) {
    when (action) {
      is UiAction.DisplayScreen -> {
        when (action.screenName) {
          "close_app" -> {
            // finishAffinity finishes this activity and every activity below it in the same task.
            requireActivity().finishAffinity()
          }
          "barcode_view" -> {
            showBarcode(action.data as UserProfileDto)
          }
          "health_check_waiver" -> {
            val params = action.data as HealthCheckWaiverScreenParams
            openHealthCheckWaiver(params.studio, params.profile)
          }
          "purchase" -> {
            val offer = action.data as OfferDto
            val product = offer.packageInfo
            // The purchase screen gets the offer's package id and name, plus the offer's tagline.
            navigate(HomeFragmentDirections.toPurchase(product.id, product.name, offer.tagline))
          }
          "home_promo_card" -> {
            val card = action.data as HomePromoCard
            // useDeeplink is nullable here; null is treated as false, so the external URL is used.
            handlePromoLink(
                isDeeplink = card.useDeeplink == true,
                deeplink = card.deeplink,
                externalLink = card.externalUrl
            )
          }
          "promo_card" -> {
            val card = action.data as PromoCard
            handlePromoLink(
                isDeeplink = card.useDeeplink,
                deeplink = card.ctaDeeplink,
                externalLink = card.externalUrl
            )
          }
          "my_schedule" -> {
            navigate(HomeFragmentDirections.toMySchedule())
          }
          "referral" -> {
            // The payload may be null, and it is passed through as is.
            navigate(HomeFragmentDirections.toReferral(action.data as PromoOffer?))
          }
          "referral_splash" -> {
            navigate(HomeFragmentDirections.toReferralSplash())
          }
          "referral_splash_with_back" -> {
            navigate(HomeFragmentDirections.toReferralSplashWithBack())
          }
          "go_tab" -> {
            navigate(HomeFragmentDirections.toGoTab())
          }
          "profile" -> {
            navigate(HomeFragmentDirections.toProfile())
          }
          "classes_list" -> {
            openClassesList()
          }
          "class_detail" -> {
            openClassDetail(action.data as ClassDetailDto)
          }
          "packages" -> {
            navigate(HomeFragmentDirections.toPackages())
          }
          "find_studio" -> {
            navigate(HomeFragmentDirections.toFindStudio())
          }
          "external_link" -> {
            try {
              // If no app can handle the URL, the error is only printed and the user sees nothing.
              val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.data as String))
              startActivity(intent)
            } catch (e: ActivityNotFoundException) {
              e.printStackTrace()
            }
          }
          "booking_confirmation" -> {
            openBookingConfirmation(action.data as BookingRequestParams)
          }
          "booking_edit" -> {
            openBookingEditOptions(action.data as ClassAdapterItemWrapper)
          }
          "auth" -> {
            navigate(MainGraphDirections.toAuth(action.data as NavigationParams))
          }
          "stats" -> {
            openStats()
          }
          "display_xpass_intro" -> {
            navigate(HomeFragmentDirections.toXpassIntro(XpassIntroModel(IntroType.WELCOME)))
          }
          "health_check_waiver_alert" -> {
            showHealthCheckWaiverAlert(action.data as UserProfileDto)
          }
          "milestone_detail" -> {
            // This path passes the brand name and false, whereas DisplayMilestone below passes its
            // own display name and true; both pass 0L.
            val milestone = action.data as Milestone
            navigate(
                HomeFragmentDirections.toMilestoneDetail(
                    milestone,
                    0L,
                    getString(R.string.brand_name),
                    false
                )
            )
          }
          "challenge_center" -> {
            val params = action.data as String
            navigate(HomeFragmentDirections.toChallengeCenter(params))
          }
          "studio_switch" -> {
            // A null studio id means no studio was preselected, so the switcher is asked to show
            // all studios.
            val studioId = action.data as String?
            navigate(
                HomeFragmentDirections.toStudioSwitch(
                    optionalArgument = studioId,
                    showAllStudios = studioId == null
                )
            )
          }
          "display_la_fitness_warning" -> {
            showLaFitnessWarning(action.data as Studio)
          }
          "instructor_detail" -> {
            // A missing instructor id becomes the empty string, because the destination argument
            // is non-null.
            val instructorDetail = action.data as InstructorDto
            navigate(
                HomeFragmentDirections.toInstructorDetail(
                    instructorId = instructorDetail.id
                        ?: "",
                    studioId = instructorDetail.studio.id
                )
            )
          }
          else -> super.handleAction(action)
        }
      }
      is UiAction.DisplayMilestone -> {
        navigate(HomeFragmentDirections.toMilestoneDetail(action.milestone, 0L, action.displayName, true))
      }
      else -> super.handleAction(action)
    }
  }

  /**
   * Returns early when ExternalLinkDialog.shouldSkip says so, or when the studio name is null.
   * Missing membership fields become empty strings. A tapped link opens in the in-app web view.
   */
  fun onMembershipInfoClicked(item: ClassAdapterItemWrapper) {
    val studioId = item.classInfo.studioId
    val membershipId = item.classInfo.membershipId
    val membershipName = item.classInfo.membershipName
    if (ExternalLinkDialog.shouldSkip(
            studioId,
            membershipId,
            membershipName
        )
    ) return

    val studioName = item.classInfo.studioName ?: return
    val membershipTitle = item.classInfo.membershipId ?: ""
    val membershipPrice = item.classInfo.membershipName ?: ""
    ExternalLinkDialog.show(studioName, membershipTitle, membershipPrice, parentFragmentManager)
        .setOnLinkClicked { _, linkUrl ->
          findNavController().navigate(HomeFragmentDirections.toWebView(linkUrl))
        }
  }

  /**
   * The pending confirmation is consumed only when the user is not a guest; for a guest it stays
   * stored until a later resume. It is cleared before handleAction runs, so it is shown only once.
   */
  override fun onResume() {
    super.onResume()
    if (preferenceStore.pendingBookingConfirmation != null && viewModel.getState().isGuestMode.not()) {
      val params = preferenceStore.pendingBookingConfirmation!!
      preferenceStore.pendingBookingConfirmation = null
      handleAction(UiAction.DisplayScreen("booking_confirmation", params))
    }
  }

  override fun onStart() {
    super.onStart()
    // Sent on every start; the view model receives the number 5 with the event.
    dispatch(HomeEvent.ReloadIfLoaded(5))
  }

  /**
   * The bottom sheet is built from the class item and labelled with "Home Screen" as its source.
   */
  private fun openBookingEditOptions(item: ClassAdapterItemWrapper) {
    val bottomSheet = BookingEditOptionsBottomSheet
    val params = BookingEditMapper.fromClassItem(item)
    bottomSheet.show(params, "Home Screen", parentFragmentManager)
  }

  private fun openBookingConfirmation(item: BookingRequestParams) {
    navigate(HomeFragmentDirections.toBookingConfirmation(item, "Home Screen"))
  }

  /**
   * With isDeeplink false, a null external link returns silently through the elvis return, and a
   * URL with no handler is only printed. With isDeeplink true, the enum chooses the destination,
   * ACTIVITY switches tabs through openStats, and a null deeplink does nothing.
   */
  private fun handlePromoLink(
    isDeeplink: Boolean,
    deeplink: PromoDeepLink?,
    externalLink: String?
  ) {
    if (isDeeplink.not()) {
      try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalLink ?: return))
        startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
      }
    } else {
      when (deeplink) {
        PromoDeepLink.ME -> navigate(HomeFragmentDirections.toProfile())
        PromoDeepLink.CLASSES -> navigate(HomeFragmentDirections.toClassesList())
        PromoDeepLink.SCHEDULE -> navigate(HomeFragmentDirections.toMySchedule())
        PromoDeepLink.ACTIVITY -> {
          openStats()
        }
        PromoDeepLink.GO -> navigate(HomeFragmentDirections.toGoTab())
        PromoDeepLink.BUY_MEMBERSHIPS -> navigate(HomeFragmentDirections.toPackages())
        null -> Unit
      }
    }
  }

  /**
   * Leaves the choice of app to the system, based on the URL's scheme.
   */
  private fun launchPlaylist(playlistUrl: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    val uri = Uri.parse(playlistUrl)
    intent.data = uri
    startActivity(intent)
  }

  fun onOfferClicked(offer: OfferDto) {
    dispatch(HomeEvent.OfferClick(offer))
  }

  override fun onClassClicked(item: ClassAdapterItemWrapper) {
    dispatch(HomeEvent.ClassClick(item))
  }

  /**
   * A BOOK action on a session whose status is CHECK_IN becomes a check-in, any other BOOK action
   * books the session, and every other action type opens the edit bottom sheet built from the
   * session.
   */
  fun onSessionClassAction(
    item: SessionClassDto,
    type: ClassActionType
  ) {
    if (type == ClassActionType.BOOK && item.status == SessionStatus.CHECK_IN) {
      dispatch(HomeEvent.CheckInSession(item))
    } else if (type == ClassActionType.BOOK) {
      dispatch(HomeEvent.BookSession(item))
    } else {
      val bottomSheet = BookingEditOptionsBottomSheet
      val params = BookingEditMapper.fromSession(item)
      bottomSheet.show(params, "Home Screen", parentFragmentManager)
    }
  }

  fun onClassAction(
    item: ClassAdapterItemWrapper,
    actionType: ClassActionType
  ) {
    dispatch(HomeEvent.BookClick(item, actionType))
  }

  private fun openClassesList() {
    val direction = HomeFragmentDirections.toClassesList()
    navigate(direction)
  }

  private fun openClassDetail(classDetail: ClassDetailDto) {
    val direction = HomeFragmentDirections.toClassDetail(classToDetail = classDetail)
    navigate(direction)
  }

  /**
   * Level 0 means no goal yet, so it gets the set-goal title and button; any other level gets the
   * update wording. Example: level 0 opens the dialog titled title_set_goal with action_set.
   * Passing this as the listener routes the user's pick back through onValueChange.
   */
  fun onGoalClicked(
    level: Int,
    instructorId: Int
  ) {
    val isSetGoal = level == 0
    val title = when (isSetGoal) {
      true -> R.string.title_set_goal
      else -> R.string.title_update_goal
    }
    val buttonTitle = when (isSetGoal) {
      true -> R.string.action_set
      else -> R.string.action_update
    }

    NumberPickerDialog.show(1, instructorId, level, title, buttonTitle, this, parentFragmentManager)
  }

  fun onChallengeClicked() {
    dispatch(HomeEvent.Submit)
  }

  fun onProfileClicked() {
    dispatch(HomeEvent.Expand)
  }

  fun onBarcodeClicked() {
    dispatch(HomeEvent.Start)
  }

  fun onScheduleClicked() {
    dispatch(HomeEvent.ScheduleClick)
  }

  fun onFindStudioClicked() {
    dispatch(HomeEvent.Pause)
  }

  // Acts once on the deep link passed in the fragment arguments.
  private fun handleDeepLink(state: HomeViewState) {
    // Guests never trigger deep links. The flag is cleared only when an event is actually
    // dispatched, so if the needed module or offer is missing, a later render tries again.
    if (state.isGuestMode) return
    if (!noDeepLinkYet) return
    for (section in state.modules) {
      when (section) {
        is ScreenModule.ChallengeModule -> {
          if (savedDeepLink?.openChallenges == true) {
            noDeepLinkYet = false
            dispatch(HomeEvent.Submit)
            break
          }
        }
        is ScreenModule.HeaderModule -> {
          if (state.isMobileReferralEnabled) {
            savedDeepLink?.run {
              if (openReferralFriend) {
                preferenceStore.referAFriend?.let { offer ->
                  if (offer.headline.isNullOrEmpty().not()) {
                    noDeepLinkYet = false
                    dispatch(HomeEvent.ReferralClick(offer))
                  }
                }
              }
            }
          }
        }
        else -> Unit
      }
    }
  }

  fun onPromoOfferClicked(offer: PromoOffer) {
    dispatch(HomeEvent.ReferralClick(offer))
  }

  /**
   * The HomeScreenView callbacks below have no logic of their own; each forwards to one of the
   * handlers above, which dispatch an event or open a screen.
   */
  override fun onPositionChanged(position: Int) = Unit

  override fun onMilestoneSelected(milestone: Milestone) = onMilestoneClicked(milestone)

  /**
   * The page position becomes the goal level, so position 0 opens the set-goal picker.
   * onGoalClicked's second argument is the first goal module's maxSettableGoal, or count when
   * there is no goal module or that value is null.
   */
  override fun onPageChanged(position: Int, count: Int) = onGoalClicked(
    position,
    viewModel.getState().modules.filterIsInstance<ScreenModule.GoalModule>().firstOrNull()?.maxSettableGoal ?: count
  )

  override fun onRefresh() = onStatsClicked()

  override fun onRetry() = onChallengeClicked()

  override fun showHeader(session: SessionClassDto) = onSessionClassClicked(session)

  override fun showSection(session: SessionClassDto, tab: ClassActionType) = onSessionClassAction(session, tab)

  override fun showCategory(classes: ClassData, tab: ClassActionType) = onClassAction(classes, tab)

  override fun showBanner(offer: OfferDto) = onOfferClicked(offer)

  override fun showPromoCard(card: PromoCard) = onPromoCardClicked(card)

  override fun showPromoOffer(offer: PromoOffer) = onPromoOfferClicked(offer)

  override fun showHomePromo(card: HomePromoCard) = onHomePromoCardClicked(card)

  override fun showEmptyState() = onClassesClicked()

  override fun clearList() = onScheduleClicked()

  override fun showItems(classes: ClassData) = onClassClicked(classes)

  override fun appendItems(classes: ClassData) = onClassClicked(classes)

  override fun showLoading() = onProfileClicked()

  override fun hideLoading() = onBarcodeClicked()

  /**
   * The string goes through onPhoneClicked, which removes dashes and opens the dialer.
   */
  override fun showEmail(email: String) = onPhoneClicked(email)

  /**
   * A null title selects the default Instagram link; otherwise the string is used as the handle.
   */
  override fun showTitle(title: String?) = onInstagramClicked(title)

  override fun showNoNetwork() = onPackagesClicked()

  override fun showError() = onFindStudioClicked()

  override fun hideError() = onReferralClicked()

  override fun hideRefreshing() = onGuestGetStartedClicked()

  /**
   * The message is used as the Facebook link that onFacebookClicked opens.
   */
  override fun showMessage(message: String) = onFacebookClicked(message)

  override fun onInfoLogoClicked(item: ClassAdapterItemWrapper) = onMembershipInfoClicked(item)

  override fun onSessionClicked(item: SessionClassDto) = onSessionClassClicked(item)
}
