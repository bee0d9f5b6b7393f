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
import app.AppState
import app.Flags
import navigation.NavGraphDirections as MainGraphDirections
import bookingmappers.BookingEditMapper
import classactions.ClassActionType
import classlist.ClassItemListener
import com.myperformanceiq.yogasix.R
import com.cyvator.MainActivity
import com.cyvator.api.entities.HomePromoCard
import com.cyvator.api.entities.PromoCard
import com.cyvator.api.entities.PromoDeepLink
import com.cyvator.api.entities.PromoOffer
import com.cyvator.api.entities.Studio
import com.cyvator.booking.BookingEditOptionsBottomSheet
import com.cyvator.core.AlertDialogFragment
import com.cyvator.core.ConfirmationDialogFragment as ConfirmationDialog
import com.cyvator.core.ExternalLinkDialog
import com.cyvator.core.GoalPickerDialog
import com.cyvator.core.MviFragment
import com.cyvator.core.StudioWarningDialog
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import datepicker.ClassAdapterItemWrapper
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
import config.FeatureToggles
import decoration.SpacingItemDecoration
import app.di.ViewModelFactory
import extensions.addDecoration
import extensions.applyListDefaults
import extensions.toast
import homeitems.AlertItem
import homeitems.BottomSpaceItem
import homeitems.BuyMoreItem
import homeitems.ChallengeItem
import homeitems.GetStartedItem
import homeitems.GoalsItem
import app.home.items.GuestHeaderItem
import app.list.HeaderItem
import homeitems.HomePromoCardItem
import homeitems.NoStudioItem
import homeitems.PlaylistItem
import homeitems.RecommendedItem
import homeitems.ReferralOfferItem
import app.home.items.SocialLinksItem
import homeitems.StatsItem
import homeitems.StudioDetailsItem
import app.performance.items.StudioItem
import homeitems.StudioPromoItem
import homeitems.UpcomingItem
import homelist.HomeItemListener
import homemvi.HomeIntent
import homemvi.HomeSection
import homemvi.HomeState
import adapter.AdapterItem
import adapter.ItemAdapter
import logging.Logger
import app.preferences.PreferenceStore
import app.preferences.WarningType
import sessions.SessionAction
import app.booking.model.SessionClassDto
import share.createStatsShareUri
import viewbinding.DataBindingDelegate
import app.model.IntroStep as IntroType

class HomeFragment(
  viewModelFactory: ViewModelFactory<HomeContract.ViewModel>
) : MviFragment<HomeState, HomeIntent>(),
  ClassItemListener, HomeItemListener, NumberPicker.OnValueChangeListener {

  lateinit var preferenceStore: PreferenceStore

  override fun setupView() {
    // Arguments are optional; with none, every deep-link flag reads as absent and handleDeepLink
    // never dispatches.
    savedDeepLink = if (arguments != null) HomeFragmentArgs.fromBundle(requireArguments()) else null

    preferenceStore.userSession?.let { CyvatorApplication.application().updateSession(it) }
    preferenceStore.zypeToken?.let { CyvatorApplication.application().updateZypeToken(it) }

    binding.list.run {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = this@HomeFragment.adapter
      addDecoration(SpacingItemDecoration((resources.getDimension(R.dimen.space_large)).toInt()))
      applyListDefaults()
    }

    chromeCustomTab.bind(requireContext())
    addLifecycleObserver(chromeCustomTab)

    requireActivity().onBackPressedDispatcher.addCallback(this) { dispatch(HomeIntent.BackPressed) }

    if (savedDeepLink?.showWelcome == true) {
      dispatch(HomeIntent.ShowWelcome)
    }

    // Load is always dispatched, with a null milestone when no deep link carries one; Initialize
    // follows only while the app-wide state is not yet initialized.
    dispatch(HomeIntent.Load(savedDeepLink?.milestone))
    if (!(AppState.initialized)) {
      dispatch(HomeIntent.Initialize)
    }
  }

  override fun render(state: HomeState) {
    val itemList = mutableListOf<AdapterItem>()
    state.sections
        .sortedWith { o1, o2 -> compareValues(o1.order, o2.order) }
        .forEach {
          when (it) {
            is HomeSection.Header -> {
              if (state.isGuest) {
                itemList.add(GuestHeaderItem(this, it))
              } else {
                // The hashtag is cached only for signed-in users, and a null tag is stored as an
                // empty string.
                searchHashTag = state.hashTag ?: ""
                itemList.add(HeaderItem(this, it))
              }
              if (it.showBuyMore) {
                itemList.add(BuyMoreItem(it.credits, ::onBuyMoreClicked))
              }
              if (!state.isGuest && state.isReferralEnabled) {
                // The referral item appears only for signed-in users with referrals enabled and a
                // stored offer whose code is non-empty; the same test gates the referral deep
                // link.
                preferenceStore.promoOffer?.let { offer ->
                  if (offer.code.isNullOrEmpty().not()) {
                    itemList.add(ReferralOfferItem(offer, this))
                  }
                }
              }
              // A guest who is not onboarded gets a get-started item under the header; guests also
              // get one in the studio section, so a non-onboarded guest can see two.
              if (state.isOnboarded.not() && state.isGuest) {
                itemList.add(GetStartedItem(::onGuestGetStartedClicked))
              }
            }
            is HomeSection.Goals -> itemList.add(GoalsItem(it, this))
            is HomeSection.Upcoming -> itemList.add(UpcomingItem(it, this))
            is HomeSection.Recommended -> itemList.add(RecommendedItem(it, this))
            is HomeSection.Stats -> {
              itemList.add(
                  StatsItem(
                      it, this, state.hashTag,
                      state.statsExpanded, ::onShareClicked
                  )
              )

              // The playlist item is added only when the stats carry a playlist URL; the name may
              // still be null.
              it.stats?.playlistUrl?.let { reorderText ->
                itemList.add(PlaylistItem(it.stats?.playlistName, reorderText, ::launchPlaylist))
              }
            }
            is HomeSection.StudioInfo -> {
              if (it.hasStudio) {
                // hasStudio is taken to mean studio is non-null; a false hasStudio with a null
                // studio still throws at the details item below, which dereferences studio
                // unconditionally.
                itemList.add(StudioItem(it.studio!!, this))
              } else {
                itemList.add(NoStudioItem(this, state.isGuest))
              }
              if (state.isGuest) {
                itemList.add(GetStartedItem(::onGuestGetStartedClicked))
              }
              itemList.add(StudioDetailsItem(it.studio!!, it.isHomeStudio, this, state.isStudioExpanded))
            }
            is HomeSection.Challenge -> {
              if (it.isVisible) itemList.add(ChallengeItem(it, this))
            }
            is HomeSection.PromoCards -> {
              it.promoCards?.forEach { card -> itemList.add(HomePromoCardItem(card, this)) }
            }
            else -> Unit
          }
        }

    // Because && binds tighter than ||, social links are shown whenever a studio section exists,
    // or for a guest with at least one item; a signed-in user without a studio section gets none.
    if (state.sections.find { it is HomeSection.StudioInfo } != null || itemList.isNotEmpty() && state.isGuest) {
      itemList.add(SocialLinksItem(this, state.isGuest))
    }

    // Promo, alert and bottom-space items are appended only once loading finishes, so they always
    // sit after the sorted sections.
    if (state.isLoaded) {
      state.studio?.promoCard?.takeIf { it.isVisible }?.run { itemList.add(StudioPromoItem(this, this@HomeFragment)) }
      if (FeatureToggles.isEnabled(Flags.homeAlert())) {
        itemList.add(AlertItem(this))
      }
      if (state.showBottomSpace) {
        itemList.add(BottomSpaceItem())
      }
    }
    // The whole list is replaced on every render; handleDeepLink runs afterwards against the same
    // state.
    adapter.update(itemList, true)
    handleDeepLink(state)
  }

  override val viewModel: HomeContract.ViewModel by viewModels { viewModelFactory }
  private var savedDeepLink: HomeFragmentArgs? = null
  override val binding: FragmentHomeBinding by DataBindingDelegate(R.layout.fragment_home)
  private var searchHashTag = ""
  private val chromeCustomTab = ChromeCustomTab(false)
  private val adapter = ItemAdapter()
  private var noDeepLinkYet = true

  /**
   * The observer only scrolls, it never touches item state; binding is resolved lazily when the
   * callback fires, so it must not be reached before the view exists.
   */
  init {
    // Scrolls the list back to the top when the adapter reports new items.
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        binding.list.scrollToPosition(0)
      }
    })

  }

  @SuppressLint("CheckResult")
  private fun onShareClicked(stats: PerformanceStatsDto, hashTag: String) {
    val context = requireContext()
    createStatsShareUri(
        context,
        stats,
        hashTag
    )
        .doOnSubscribe {
          dispatch(HomeIntent.ShareStarted)
        }
        .doFinally {
          dispatch(HomeIntent.ShareFinished)
        }
        .subscribe({ uri ->
          val shareIntent = Intent(Intent.ACTION_SEND)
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

  private fun dispatchHealthCheckWaiver() {
    dispatch(HomeIntent.HealthCheckWaiver)
  }

  private fun onGuestGetStartedClicked() {
    dispatch(HomeIntent.GuestGetStarted)
  }

  private fun onBuyMoreClicked(credits: Int) {
    dispatch(HomeIntent.BuyMore(credits))
  }

  override fun onValueChange(
    picker: NumberPicker?,
    oldVal: Int,
    newVal: Int
  ) {
    // Only the first goals item is marked edited, and its first goal id is sent; with no goals
    // item the intent carries an empty id, and a goals item with a null or empty list throws.
    val rvExpectations = adapter.itemCount
    var goalId = ""
    for (i in 0 until rvExpectations) {
      val item = adapter.getItem(i)
      if (item is GoalsItem) {
        item.setEdited(true)
        goalId = item.section.goals!!.first().id
        break
      }
    }
    dispatch(HomeIntent.GoalChanged(goalId, oldVal, newVal))
  }

  private fun showBarcode(profile: UserProfileDto) {
    // The barcode dialog needs both member id and barcode; if either is null or empty an
    // explanatory alert is shown instead.
    if (profile.memberId.isNullOrEmpty() || profile.barcode.isNullOrEmpty()) {
      val distroyed = getString(R.string.no_barcode_viewer_title)
      val use = getString(R.string.no_barcode_viewer_button)
      AlertDialogFragment.show(
          distroyed,
          use,
          true,
          parentFragmentManager
      )
    } else {
      val title = getString(R.string.barcode_viewer_title, profile.firstName)
      BarcodeDialog.show(
          title, profile.barcode!!,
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

  override fun onFacebookClicked(facebookLink: String?) {
    val url = facebookLink ?: getString(R.string.social_page_default_fb_link)
    // The link is wrapped in the Facebook app's facewebmodal scheme; the plain URL is kept as the
    // browser fallback when the app is not installed.
    val uri = Uri.parse("fb://facewebmodal/f?href=$url")
    openInApp("com.facebook.katana", uri, url)
  }

  override fun onInstagramClicked(instagramHandle: String?) {
    val url = when (instagramHandle) {
      null -> getString(R.string.social_page_default_insta_link)
      else -> getString(R.string.social_page_insta_link_with_handle, instagramHandle)
    }
    val uri = Uri.parse(url)
    openInApp("com.instagram.android", uri)
  }

  override fun onPhoneClicked(phoneNumber: String?) {
    if (!phoneNumber.isNullOrEmpty()) {
      val intent = Intent(Intent.ACTION_DIAL).apply {
        // Dashes are stripped so a number like 555-123-4567 dials as 5551234567; other separators
        // pass through unchanged.
        val tel = phoneNumber.split("-").joinToString("")
        data = Uri.parse("tel:$tel")
      }
      startActivity(intent)
    }
  }

  private fun openStats() {
    (activity as MainActivity).openGraph(R.id.xpass_graph)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // The studio selection result is only logged and then removed, so a later observer will not
    // receive the same selection again.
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

  override fun onClassesClicked() {
    openClassesList()
  }

  override fun onPackagesClicked() {
    dispatch(HomeIntent.OpenPackages)
  }

  override fun onNotImplementedClicked() {
    toast("Functionality not implemented")
  }

  override fun onSessionClassClicked(sessionClassDto: SessionClassDto) {
    dispatch(HomeIntent.SessionClassClicked(sessionClassDto))
  }

  override fun onHomePromoCardClicked(promo: HomePromoCard) {
    dispatch(HomeIntent.HomePromoCardClicked(promo))
  }

  private fun showHealthCheckWaiverAlert(userProfile: UserProfileDto) {
    (parentFragmentManager.findFragmentByTag("dialog_confirmation") as? ConfirmationDialog)?.dismiss()
    AlertDialogFragment.show(
        getString(R.string.health_check_waiver_alert_message),
        getString(R.string.health_check_waiver_alert_button),
        isRequired = userProfile.healthCheckRequired == true,
        fragmentManager = parentFragmentManager
    )
        .setOnButtonClickListener {
          dispatchHealthCheckWaiver()
        }
  }

  private fun showLaFitnessWarning(studio: Studio) {
    // The warning is skipped when hidden, when the studio has no message, or when it was already
    // shown for that studio; it is recorded as shown right after display, so it appears at most
    // once per studio.
    if (studio.isWarningHidden) return
    val message = studio.warningMessage ?: return
    if (preferenceStore.hasShownWarning(studio.id, WarningType.LOGIN_OR_SIGNUP)) return
    StudioWarningDialog.show(message, parentFragmentManager)
    preferenceStore.setWarningShown(studio.id, WarningType.LOGIN_OR_SIGNUP)
  }

  override fun onStatsClicked() {
    dispatch(HomeIntent.OpenStats)
  }

  override fun onReferralClicked() {
    dispatch(HomeIntent.OpenReferral)
  }

  override fun onProductSelected(productId: Int) {
    dispatch(HomeIntent.ProductSelected(productId))
  }

  override fun onMilestoneClicked(milestone: Milestone) {
    dispatch(HomeIntent.MilestoneClicked(milestone))
  }

  override val contentView: View
    get() = binding.list

  override val logTag: String
    get() = "HomeFragment"

  override fun onPromoCardClicked(promo: PromoCard) {
    dispatch(HomeIntent.PromoCardClicked(promo))
  }

  private fun openInApp(
    appPackage: String,
    uri: Uri,
    externalPath: String? = null
  ) {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.setPackage(appPackage)
    // If no activity in the given package can handle the URI, the link opens in a custom tab
    // instead, using externalPath when supplied.
    if (intent.resolveActivity(requireContext().packageManager) != null) {
      startActivity(intent)
    } else {
      chromeCustomTab.open(externalPath ?: uri.toString())
    }
  }

  override fun handleAction(action: UiAction) {
    when (action) {
      is UiAction.DisplayScreen -> {
        when (action.screenName) {
          "close_app" -> {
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
            val product = offer.offerPackage
            navigate(HomeFragmentDirections.toPurchase(product.productId, product.name, offer.orderId))
          }
          "home_promo_card" -> {
            val card = action.data as HomePromoCard
            handlePromoLink(
                isDeeplink = card.isDeeplink == true,
                deeplink = card.deeplink,
                externalLink = card.externalLink
            )
          }
          "promo_card" -> {
            val card = action.data as PromoCard
            handlePromoLink(
                isDeeplink = card.isDeeplink,
                deeplink = card.deeplink,
                externalLink = card.externalLink
            )
          }
          "my_schedule" -> {
            navigate(HomeFragmentDirections.toMySchedule())
          }
          "referral" -> {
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
            // A missing handler for the link is only logged; the user sees nothing.
            try {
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
            // A null studio id asks the switch screen to list all studios.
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
            val instructorDetail = action.data as InstructorDto
            navigate(
                HomeFragmentDirections.toInstructorDetail(
                    instructorId = instructorDetail.instructorId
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

  override fun onMembershipInfoClicked(item: ClassAdapterItemWrapper) {
    val studioId = item.classInfo.studioId
    val membershipId = item.classInfo.membershipId
    val membershipName = item.classInfo.membershipName
    if (ExternalLinkDialog.shouldSkip(
            studioId,
            membershipId,
            membershipName
        )
    ) return

    // Without a studio name no dialog is shown; the membership id and name are passed as the
    // dialog's title and price text.
    val studioName = item.classInfo.studioName ?: return
    val membershipTitle = item.classInfo.membershipId ?: ""
    val membershipPrice = item.classInfo.membershipName ?: ""
    ExternalLinkDialog.show(studioName, membershipTitle, membershipPrice, parentFragmentManager)
        .setOnLinkClicked { _, linkUrl ->
          findNavController().navigate(HomeFragmentDirections.toWebView(linkUrl))
        }
  }

  override fun onResume() {
    super.onResume()
    // A booking saved while the user was a guest is replayed once here after sign-in; it is
    // cleared before navigating so a later resume does not book again.
    if (preferenceStore.pendingBooking != null && viewModel.currentState.isGuest.not()) {
      val params = preferenceStore.pendingBooking!!
      preferenceStore.pendingBooking = null
      handleAction(UiAction.DisplayScreen("booking_confirmation", params))
    }
  }

  override fun onStart() {
    super.onStart()
    dispatch(HomeIntent.ScreenStarted(5))
  }

  private fun openBookingEditOptions(item: ClassAdapterItemWrapper) {
    val bottomSheet = BookingEditOptionsBottomSheet
    val params = BookingEditMapper.fromClassItem(item)
    bottomSheet.show(params, "Home Screen", parentFragmentManager)
  }

  private fun openBookingConfirmation(item: BookingRequestParams) {
    navigate(HomeFragmentDirections.toBookingConfirmation(item, "Home Screen"))
  }

  private fun handlePromoLink(
    isDeeplink: Boolean,
    deeplink: PromoDeepLink?,
    externalLink: String?
  ) {
    // A promo that is not a deep link goes to its external URL; a deep link with a null target
    // does nothing.
    if (isDeeplink.not()) {
      try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalLink))
        startActivity(intent)
      } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
      }
    } else {
      when (deeplink) {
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

  private fun launchPlaylist(playlistUrl: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    val uri = Uri.parse(playlistUrl)
    intent.data = uri
    startActivity(intent)
  }

  override fun onOfferClicked(offer: OfferDto) {
    dispatch(HomeIntent.OfferClicked(offer))
  }

  override fun onClassClicked(item: ClassAdapterItemWrapper) {
    dispatch(HomeIntent.ClassClicked(item))
  }

  override fun onSessionClassAction(
    item: SessionClassDto,
    type: ClassActionType
  ) {
    // The book action becomes a check-in when the session's action is check-in; any non-book
    // action opens the edit options sheet.
    if (type == ClassActionType.BOOK && item.action == SessionAction.CHECK_IN) {
      dispatch(HomeIntent.CheckIn(item))
    } else if (type == ClassActionType.BOOK) {
      dispatch(HomeIntent.BookClass(item))
    } else {
      val bottomSheet = BookingEditOptionsBottomSheet
      val params = BookingEditMapper.fromSession(item)
      bottomSheet.show(params, "Home Screen", parentFragmentManager)
    }
  }

  override fun onClassAction(
    item: ClassAdapterItemWrapper,
    actionType: ClassActionType
  ) {
    dispatch(HomeIntent.ClassAction(item, actionType))
  }

  private fun openClassesList() {
    val direction = HomeFragmentDirections.toClassesList()
    navigate(direction)
  }

  private fun openClassDetail(classDetail: ClassDetailDto) {
    val direction = HomeFragmentDirections.toClassDetail(classToDetail = classDetail)
    navigate(direction)
  }

  override fun onGoalClicked(
    level: Int,
    instructorId: Int
  ) {
    // A level of 0 means no goal exists yet, so the picker opens in set mode with set labels; any
    // other level opens it in update mode.
    val isSetGoal = level == 0
    val title = when (isSetGoal) {
      true -> R.string.title_set_goal
      else -> R.string.title_update_goal
    }
    val buttonTitle = when (isSetGoal) {
      true -> R.string.action_set
      else -> R.string.action_update
    }

    GoalPickerDialog.show(isSetGoal, instructorId, level, title, buttonTitle, this, parentFragmentManager)
  }

  override fun onChallengeClicked() {
    dispatch(HomeIntent.OpenChallenge)
  }

  override fun onProfileClicked() {
    dispatch(HomeIntent.OpenProfile)
  }

  override fun onBarcodeClicked() {
    dispatch(HomeIntent.ShowBarcode)
  }

  override fun onScheduleClicked() {
    dispatch(HomeIntent.OpenSchedule)
  }

  override fun onFindStudioClicked() {
    dispatch(HomeIntent.FindStudio)
  }

  // Acts once on the deep link passed in the fragment arguments.
  private fun handleDeepLink(state: HomeState) {
    // Guests never consume the deep link, so it stays pending and can still fire after the state
    // changes to a signed-in user.
    if (state.isGuest) return
    // Render runs on every state change, so this flag keeps the deep link from re-dispatching its
    // intent each time; it is cleared only once an intent has actually been sent.
    if (!noDeepLinkYet) return
    // Sections are walked in display order, so when both a challenge and a referral deep link are
    // set, whichever section sorts first decides which one fires; only the challenge branch stops
    // the loop.
    for (section in state.sections.sortedWith { o1, o2 -> compareValues(o1.order, o2.order) }) {
      when (section) {
        is HomeSection.Challenge -> {
          if (savedDeepLink?.openChallenge == true) {
            noDeepLinkYet = false
            dispatch(HomeIntent.OpenChallenge)
            break
          }
        }
        is HomeSection.Header -> {
          if (state.isReferralEnabled) {
            savedDeepLink?.run {
              if (showReferralOffer) {
                preferenceStore.promoOffer?.let { offer ->
                  if (offer.code.isNullOrEmpty().not()) {
                    // The flag is cleared only when a stored offer with a non-empty code exists;
                    // otherwise the referral link stays pending for a later render.
                    noDeepLinkYet = false
                    dispatch(HomeIntent.PromoOfferClicked(offer))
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

  override fun onPromoOfferClicked(offer: PromoOffer) {
    dispatch(HomeIntent.PromoOfferClicked(offer))
  }
}
