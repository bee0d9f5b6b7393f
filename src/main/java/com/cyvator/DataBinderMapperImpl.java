/*
 * Maps each of 215 inflated layouts to the binding class that wraps it, and answers the two
 * reverse lookups a DataBinderMapper subclass must provide: which layout a view tag names, and
 * what a bindable property id is called. Three tables have to stay in step. sLayoutIds turns an
 * R.layout value into a local id from 1 to 215. The switch in getDataBinder turns that local id
 * into a tag check plus one constructor call. LayoutTagMap turns a tag string such as
 * "layout/item_chart_0" back into R.layout.item_chart. Feeding the result of getLayoutId(tag) into
 * getDataBinder(component, view, layoutId) therefore reaches the case whose literal equals that
 * same tag. sLayoutIds is filled when the outer class loads, while the tag map and the
 * property-name table sit in holder classes and are filled on first use.
 */
package com.cyvator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding2.AccountDetailBinding;
import app.ui.binding2.ActionButtonBinding;
import app.ui.binding2.ActionButtonBinding2;
import app.ui.binding2.ActionDialogBinding;
import app.ui.binding2.ActionPanelBinding;
import app.ui.binding2.ActivatePassScreenBinding;
import app.ui.binding2.BackClearItemBinding;
import app.ui.binding2.BarcodeBinding;
import app.ui.binding2.BillingDetailBinding;
import app.ui.binding2.BottomsheetBookingOptionsBinding;
import app.ui.binding2.ButtonPairBinding;
import app.ui.binding2.CarouselBinding2;
import app.ui.binding2.ChallengeBindingImpl;
import app.ui.binding2.ChallengeItemBinding2;
import app.ui.binding2.ChallengesBinding;
import app.ui.binding2.ClassesScheduleBinding;
import app.ui.binding2.DetailHeaderBinding;
import app.ui.binding2.EditProfileBinding;
import app.ui.binding2.ErrorListBinding;
import app.ui.binding2.FavoritesBinding;
import app.ui.binding2.BannerBinding;
import app.ui.binding2.ContentBinding2;
import app.ui.binding2.RegisterFragmentBinding;
import app.ui.binding2.ScheduleBinding;
import app.ui.binding2.FrameContainerBinding;
import app.ui.binding2.SpotSelectionBinding;
import app.ui.binding2.StudioDetailBinding;
import app.ui.binding2.ListErrorBinding;
import app.ui.binding2.StudioSelectionBinding;
import app.ui.binding2.StudioFragmentBinding;
import app.ui.binding2.LocationCarouselBinding;
import app.ui.binding2.BankingFormBinding;
import app.ui.binding2.BillingDetailsBinding;
import app.ui.binding2.BrandSettingsBinding;
import app.ui.binding2.VideosBinding;
import app.ui.binding2.VideoItemBinding;
import app.ui.binding2.VideoPlayerBinding2;
import app.ui.binding2.TabbedVideosBinding;
import app.ui.binding2.ScheduleListBinding;
import app.ui.binding2.VideosBinding2;
import app.ui.binding2.WaiverScreenBinding;
import app.ui.binding2.FragmentBindingImpl;
import app.ui.binding2.PurchaseTermsBindingImpl;
import app.ui.binding2.WebContentBinding;
import app.ui.binding2.FragmentXpassDownloadScreenBindingImpl;
import app.ui.binding2.FragmentYourDetailsBindingImpl;
import app.ui.binding2.GreetingBinding;
import app.ui.binding2.GreetingFragmentBinding;
import app.ui.binding2.TitleButtonBinding;
import app.ui.binding2.IconButtonBinding2;
import app.ui.binding2.IconTextBinding;
import app.ui.binding2.InputFormBinding;
import app.ui.binding2.IconButtonBinding;
import app.ui.binding2.InstructorInfoBinding;
import app.ui.binding2.InfoBinding;
import app.ui.binding2.SignInCardBinding;
import app.ui.binding2.BankingCardBinding;
import app.ui.binding2.RoomSpotBinding;
import app.ui.binding2.VideoCardBinding;
import app.ui.binding2.BrandBinding;
import app.ui.binding2.ButtonRowBinding2;
import app.ui.binding2.ChallengeDetailBinding;
import app.ui.binding2.ChallengeCardBinding3;
import app.ui.binding2.ItemChartBindingImpl;
import app.ui.binding2.FavoriteItemBinding;
import app.ui.binding2.InstructorCardBinding;
import app.ui.binding2.SpotListItemBinding;
import app.ui.binding2.ShimmerBinding;
import app.ui.binding2.CreditsCardBinding;
import app.ui.binding2.CaptionCardBinding;
import app.ui.binding2.ItemDatePickerBinding;
import app.ui.binding2.DayCellBinding;
import app.ui.binding2.DatePickerBinding;
import app.ui.binding2.CallInfoBinding;
import app.ui.binding2.ChallengeProgressBinding2;
import app.ui.binding2.FavoriteRowBinding;
import app.ui.binding2.SubtitleTextBinding;
import app.ui.binding2.ButtonBarBinding3;
import app.ui.binding2.InputSectionBinding;
import app.ui.binding2.PlanCardBinding;
import app.ui.binding2.CardBinding5;
import app.ui.binding2.ButtonCardBinding;
import app.ui.binding2.LabelTextBinding;
import app.ui.binding2.ItemHomeAboutStudioBindingImpl;
import app.ui.binding2.CreditsButtonBinding;
import app.ui.binding2.IconTextBinding2;
import app.ui.binding2.ChallengeItemBinding;
import app.ui.binding2.ChallengeCardBinding2;
import app.ui.binding2.ItemHomeClassesBindingImpl;
import app.ui.binding2.HomeSummaryBinding;
import app.ui.binding2.HomeHeaderBinding;
import app.ui.binding2.CardItemBinding;
import app.ui.binding2.CtaTextBinding;
import app.ui.binding2.CardBinding2;
import app.ui.binding2.PresaleCardBinding;
import app.ui.binding2.StudioCardBinding;
import app.ui.binding2.ItemHomePerformanceBindingImpl;
import app.ui.binding2.PromoBannerBinding2;
import app.ui.binding2.CardButtonBinding;
import app.ui.binding2.InstructorItemBinding;
import app.ui.binding2.VideoFavoriteBinding;
import app.ui.binding2.ButtonRowBinding3;
import app.ui.binding2.ScheduleDateBinding;
import app.ui.binding2.CarouselBinding3;
import app.ui.binding2.ShimmerBinding2;
import app.ui.binding2.ShimmerOnlyBinding;
import app.ui.binding2.ClickableImageTextBinding;
import app.ui.binding2.ItemManageFavoriteSectionBindingImpl;
import app.ui.binding2.ItemMapErrorBindingImpl;
import app.ui.binding2.FrameBinding;
import app.ui.binding2.CardIconBinding;
import app.ui.binding2.StudioCardBinding2;
import app.ui.binding2.PaymentMethodBinding;
import app.ui.binding2.ChartUnlockBinding;
import app.ui.binding2.CardViewBinding;
import app.ui.binding2.SingleTextBinding2;
import app.ui.binding2.SwitchRowBinding;
import app.ui.binding2.OnboardingHintsBinding;
import app.ui.binding2.BottomSheetBinding;
import app.ui.binding2.SpannableTextBindingImpl;
import app.ui.binding2.SpannableTitleBinding;
import app.ui.binding2.ItemOpeningSoonBindingImpl;
import app.ui.binding2.InfoCardBinding;
import app.ui.binding2.PerformanceItemBinding;
import app.ui.binding2.RetryButtonBinding2;
import app.ui.binding2.SingleContainerBinding;
import app.ui.binding2.InfoLogoBinding;
import app.ui.binding2.PaymentCardBinding;
import app.ui.binding2.ChartsBinding;
import app.ui.binding2.InstructorBinding;
import app.ui.binding2.TextRowBinding;
import app.ui.binding2.ThumbnailBinding;
import app.ui.binding2.SubtitleCardBinding;
import app.ui.binding2.CheckableItemBinding;
import app.ui.binding2.LoginFormBinding2;
import app.ui.binding2.LabelBinding2;
import app.ui.binding2.DetailCardBinding;
import app.ui.binding2.ButtonBarBinding2;
import app.ui.binding2.ClassInfoBinding;
import app.ui.binding2.CardTextBinding2;
import app.ui.binding2.HistoryButtonBinding;
import app.ui.binding2.LabelPairBinding;
import app.ui.binding2.MembershipCardBinding;
import app.ui.binding2.RatingBinding2;
import app.ui.binding2.BackgroundCardBinding;
import app.ui.binding2.ProgressCardBinding;
import app.ui.binding2.ItemSchedulePreviewBindingImpl;
import app.ui.binding2.DetailsBinding;
import app.ui.binding2.StudioCardBinding3;
import app.ui.binding2.HeaderTitleBinding;
import app.ui.binding2.SessionProgressBinding;
import app.ui.binding2.ClassCardBinding2;
import app.ui.binding2.RecyclerBinding6;
import app.ui.binding2.ValueLabelBinding;
import app.ui.binding2.ExpandBinding;
import app.ui.binding2.ImageCardBinding2;
import app.ui.binding2.DividerCardBinding;
import app.ui.binding2.StudioItemBinding;
import app.ui.binding2.CardTextBinding;
import app.ui.binding2.FavoriteCardBinding;
import app.ui.binding2.CaptionRowBinding;
import app.ui.binding2.StudioItemBinding3;
import app.ui.binding2.ItemBinding;
import app.ui.binding2.SubscriptionsBinding;
import app.ui.binding2.ExpandableTextBinding;
import app.ui.binding2.BookmarkCardBinding;
import app.ui.binding2.GradientCardBinding;
import app.ui.binding2.CheckBinding;
import app.ui.binding2.BadgeBinding;
import app.ui.binding2.PieSummaryBinding;
import app.ui.binding2.CollapsingToolbarBinding;
import app.ui.binding2.ActivityDetailBinding;
import app.ui.binding2.ChallengeFilterBinding;
import app.ui.binding2.TabSelectorBinding;
import app.ui.binding2.HistoryBinding;
import app.ui.binding2.ButtonRowBinding;
import app.ui.binding2.ClickableRowBinding;
import app.ui.binding2.ToolbarBinding7;
import app.ui.binding2.TintBinding;
import app.ui.binding2.ClassStatsBinding;
import app.ui.binding2.LocationBinding;
import app.ui.binding2.ConfettiBinding;
import app.ui.binding2.DotsPagerBinding;
import app.ui.binding2.ExoPlayerControlsBinding;
import app.ui.binding2.ExpandableHeaderBinding;
import app.ui.binding2.CalendarDayBinding;
import app.ui.binding2.TooltipBinding;
import app.ui.binding2.ListBinding2;
import app.ui.binding2.ClassDetailContentBinding;
import app.ui.binding2.LoginBinding;
import app.ui.binding2.NavBarBinding;
import app.ui.binding2.OnboardingCarouselBinding;
import app.ui.binding2.PackagesScreenBinding;
import app.ui.binding2.SearchFieldBinding;
import app.ui.binding2.HeaderItemBinding;
import app.ui.binding2.PopupActionBinding;
import app.ui.binding2.PromoBannerBindingImpl;
import app.ui.binding2.PurchaseBinding;
import app.ui.binding2.PurchasesBinding;
import app.ui.binding2.RecyclerBinding4;
import app.ui.binding2.RetryButtonBinding;
import app.ui.binding2.RetryLayoutBinding;
import app.ui.binding2.RetryScreenBinding;
import app.ui.binding2.ShareResultBinding;
import app.ui.binding2.ReadMoreBinding2;
import app.ui.binding2.SignInFormBinding;
import app.ui.binding2.StudioListBinding;
import app.ui.binding2.SwitchBinding;
import app.ui.binding2.ToolbarBinding3;
import app.ui.binding2.ToolbarBinding5;
import app.ui.binding2.ToolbarTitleBinding;
import app.ui.binding2.TwoLineBinding;
import app.ui.binding2.VideosFragmentBinding;
import app.ui.binding2.VodPurchaseBinding;
import app.ui.binding2.WaiverSigningBinding;

/**
 * Holds no instance fields. Every lookup reads static tables that are written only inside static
 * initializers, so one instance can answer any number of calls. Class-initialization rules make
 * each table fully built before any thread can read it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout. An id of 0 could therefore never be dispatched.
   * Example: R.layout.activity_main maps to 1, which passes the localizedLayoutId > 0 test and
   * reaches the first case, building NavBarBinding.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * 2: R.layout.appbar maps here, and the case for 2 requires tag "layout/appbar_0" and builds
   * ToolbarBinding3. The put and the case both refer to this name, not to the literal. The literal
   * 2 could change freely as long as it stays unique and above 0.
   */
  private static final int LAYOUT_APPBAR = 2;

  /**
   * 3 belongs to appbar_action. Two constants with one value would make the switch fail to compile
   * with a duplicate case label, so a numbering slip is caught at build time rather than at run
   * time.
   */
  private static final int LAYOUT_APPBARACTION = 3;

  private static final int LAYOUT_APPBARCLASSESSCHEDULE = 4;

  /**
   * 5 → appbar_collapsing_toolbar → ToolbarBinding5. The digit in a binding class name has no link
   * to these ids. Here 5 and ToolbarBinding5 coincide, but appbar at 2 builds ToolbarBinding3.
   */
  private static final int LAYOUT_APPBARCOLLAPSINGTOOLBAR = 5;

  /**
   * 6 → bottomsheet_booking_options. Passing this layout's R.layout value with a view tagged
   * "layout/bottomsheet_session_selection_0" throws in case 6. Case 7 is never considered, because
   * the layout id alone picks the case.
   */
  private static final int LAYOUT_BOTTOMSHEETBOOKINGOPTIONS = 6;

  private static final int LAYOUT_BOTTOMSHEETSESSIONSELECTION = 7;

  /**
   * 8 → custom_chart_marker → TwoLineBinding. A view tagged for this layout but passed with
   * R.layout.item_chart reaches case 87 instead and throws there, and the message names item_chart
   * as the layout.
   */
  private static final int LAYOUT_CUSTOMCHARTMARKER = 8;

  private static final int LAYOUT_DIALOGCOMMONALERT = 9;

  /**
   * 10 → dialog_confirmation → IconButtonBinding2. These constants are private, so renumbering or
   * reordering the local ids changes nothing a caller can observe, as long as each stays unique
   * and positive.
   */
  private static final int LAYOUT_DIALOGCONFIRMATION = 10;

  private static final int LAYOUT_DIALOGHOMECHALLENGE = 11;

  /**
   * 12 → dialog_home_page_barcode_viewer → BarcodeBinding. The dialog_ layouts take the contiguous
   * run 9 to 15.
   */
  private static final int LAYOUT_DIALOGHOMEPAGEBARCODEVIEWER = 12;

  private static final int LAYOUT_DIALOGINFOLOGO = 13;

  private static final int LAYOUT_DIALOGPOSTBOOKING = 14;

  /**
   * 15 → dialog_warning → IconTextBinding, the last of the dialog_ run. error_retry_layout follows
   * at 16 because the run is ordered by layout name; no lookup depends on that order.
   */
  private static final int LAYOUT_DIALOGWARNING = 15;

  private static final int LAYOUT_ERRORRETRYLAYOUT = 16;

  /**
   * 17 → forgot_password_bottomsheet → ActionButtonBinding2. Its tag literal is
   * "layout/forgot_password_bottomsheet_0". Any edit to that literal needs the same edit to the
   * matching key in LayoutTagMap.
   */
  private static final int LAYOUT_FORGOTPASSWORDBOTTOMSHEET = 17;

  /**
   * 18 → fragment_account_detail → AccountDetailBinding, the first id of the fragment_ run that
   * ends at 74. Two more fragment_ layouts sit at 214 and 215, after the alphabetical run.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTDETAIL = 18;

  private static final int LAYOUT_FRAGMENTACCOUNTSWITCH = 19;

  private static final int LAYOUT_FRAGMENTACTIVATEXPLUSSUBSCRIPTION = 20;

  private static final int LAYOUT_FRAGMENTBILLINGDETAIL = 21;

  /**
   * 22 → fragment_booking_confirmation → SwitchBinding. Worked path:
   * getLayoutId("layout/fragment_booking_confirmation_0") gives
   * R.layout.fragment_booking_confirmation, sLayoutIds gives 22, and case 22 accepts that same
   * tag.
   */
  private static final int LAYOUT_FRAGMENTBOOKINGCONFIRMATION = 22;

  private static final int LAYOUT_FRAGMENTBOOKMARKS = 23;

  private static final int LAYOUT_FRAGMENTCHALLENGECENTER = 24;

  /**
   * 25 → fragment_class_detail → ClassDetailContentBinding. It is distinct from
   * fragment_classes_schedule at 26: the tags differ in "class_" versus "classes_", and matching
   * is exact.
   */
  private static final int LAYOUT_FRAGMENTCLASSDETAIL = 25;

  private static final int LAYOUT_FRAGMENTCLASSESSCHEDULE = 26;

  private static final int LAYOUT_FRAGMENTCLASSESSCHEDULEFILTER = 27;

  private static final int LAYOUT_FRAGMENTDIALOGREFERFRIEND = 28;

  /**
   * 29 → fragment_edit_profile → EditProfileBinding. Keeping this constant and its put while
   * dropping its case would not break the build. Instead, getDataBinder would check the tag, find
   * no case for 29, and return null for this layout.
   */
  private static final int LAYOUT_FRAGMENTEDITPROFILE = 29;

  private static final int LAYOUT_FRAGMENTEMAILCHECK = 30;

  private static final int LAYOUT_FRAGMENTERRORCONTAINER = 31;

  private static final int LAYOUT_FRAGMENTGOONBOARDING = 32;

  private static final int LAYOUT_FRAGMENTHEALTHCHECKWAIVER = 33;

  /**
   * 34 → fragment_home → RecyclerBinding4. Example: getDataBinder(component, view,
   * R.layout.fragment_home) with the view tagged "layout/fragment_home_0" returns a new
   * RecyclerBinding4. With the view tagged "layout/fragment_home_1", it throws
   * IllegalArgumentException.
   */
  private static final int LAYOUT_FRAGMENTHOME = 34;

  private static final int LAYOUT_FRAGMENTINSTRUCTORDETAIL = 35;

  /**
   * 36 → fragment_login → LoginBinding, and fragment_logout at 37 → RetryButtonBinding. Swapping
   * these two constant names in their puts would make both layouts fail the tag check, since each
   * would land in the other's case.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 36;

  private static final int LAYOUT_FRAGMENTLOGOUT = 37;

  private static final int LAYOUT_FRAGMENTMANAGEFAVORITES = 38;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPDETAILS = 39;

  private static final int LAYOUT_FRAGMENTMILESTONEDETAIL = 40;

  private static final int LAYOUT_FRAGMENTMYPURCHASES = 41;

  /**
   * 42 → fragment_notification_setting → GreetingBinding. item_notification_setting at 141 is a
   * separate layout, with its own tag and with SwitchRowBinding.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 42;

  private static final int LAYOUT_FRAGMENTONBOARDING = 43;

  private static final int LAYOUT_FRAGMENTPACKAGES = 44;

  private static final int LAYOUT_FRAGMENTPASSWORDRESET = 45;

  private static final int LAYOUT_FRAGMENTPERFORMANCEACTIVITY = 46;

  private static final int LAYOUT_FRAGMENTPERFORMANCEHISTORY = 47;

  /**
   * 48 → fragment_phone → InputFormBinding. The cases in the switch follow the constants' order,
   * but any order would work, because a switch dispatches by value.
   */
  private static final int LAYOUT_FRAGMENTPHONE = 48;

  private static final int LAYOUT_FRAGMENTPURCHASE = 49;

  private static final int LAYOUT_FRAGMENTPURCHASEVOD = 50;

  private static final int LAYOUT_FRAGMENTREFERFRIEND = 51;

  private static final int LAYOUT_FRAGMENTREFERRALSPLASH = 52;

  private static final int LAYOUT_FRAGMENTREGISTER = 53;

  /**
   * 54 → fragment_schedule → ScheduleBinding. It must not be confused with 26,
   * fragment_classes_schedule, or 202, layout_guest_schedule; each has its own tag literal.
   */
  private static final int LAYOUT_FRAGMENTSCHEDULE = 54;

  private static final int LAYOUT_FRAGMENTSPLASH = 55;

  private static final int LAYOUT_FRAGMENTSPOTSELECTION = 56;

  private static final int LAYOUT_FRAGMENTSTUDIODETAIL = 57;

  private static final int LAYOUT_FRAGMENTSTUDIOFILTER = 58;

  private static final int LAYOUT_FRAGMENTSTUDIOSELECTION = 59;

  /**
   * 60 → fragment_studio_switch → StudioFragmentBinding. By contrast, fragment_account_switch at
   * 19 builds StudioListBinding, so similar layout names do not imply similar bindings.
   */
  private static final int LAYOUT_FRAGMENTSTUDIOSWITCH = 60;

  private static final int LAYOUT_FRAGMENTSTUDIOS = 61;

  private static final int LAYOUT_FRAGMENTUPDATEBANKINGDETAILS = 62;

  private static final int LAYOUT_FRAGMENTUPDATEBILLINGDETAILS = 63;

  private static final int LAYOUT_FRAGMENTUPSELL = 64;

  private static final int LAYOUT_FRAGMENTVIDEOCATEGORY = 65;

  /**
   * 66 → fragment_video_details → VideoItemBinding. The fragment_video and fragment_videos layouts
   * take 65 to 70 as six separate cases.
   */
  private static final int LAYOUT_FRAGMENTVIDEODETAILS = 66;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 67;

  private static final int LAYOUT_FRAGMENTVIDEOS = 68;

  private static final int LAYOUT_FRAGMENTVIDEOSFILTER = 69;

  private static final int LAYOUT_FRAGMENTVIDEOSPLAYLIST = 70;

  private static final int LAYOUT_FRAGMENTWAIVER = 71;

  /**
   * 72 → fragment_web_view → WebContentBinding. A view passed to getDataBinder more than once gets
   * a new WebContentBinding each time, since this mapper keeps no per-view state.
   */
  private static final int LAYOUT_FRAGMENTWEBVIEW = 72;

  private static final int LAYOUT_FRAGMENTXPASSDOWNLOADSCREEN = 73;

  private static final int LAYOUT_FRAGMENTYOURDETAILS = 74;

  /**
   * 75 → guest_part_performance_header → TitleButtonBinding. part_performance_header at 212 is a
   * different layout whose tag lacks the guest_ prefix, so neither tag matches the other's case.
   */
  private static final int LAYOUT_GUESTPARTPERFORMANCEHEADER = 75;

  private static final int LAYOUT_ITEMACCOUNTACTION = 76;

  private static final int LAYOUT_ITEMACTIVITYINSTRUCTOR = 77;

  private static final int LAYOUT_ITEMACTIVITYLABEL = 78;

  private static final int LAYOUT_ITEMAUTHENTICATEDSTUDIO = 79;

  /**
   * 80 → item_banking_info → BankingCardBinding. The item_ layouts take 76 to 193, which is 118
   * ids.
   */
  private static final int LAYOUT_ITEMBANKINGINFO = 80;

  private static final int LAYOUT_ITEMBOOKINGSPOT = 81;

  private static final int LAYOUT_ITEMBOOKMARKEDVIDEO = 82;

  private static final int LAYOUT_ITEMBRANDCARSOUSEL = 83;

  private static final int LAYOUT_ITEMBUTTON = 84;

  private static final int LAYOUT_ITEMCHALLENGECENTERBRAND = 85;

  private static final int LAYOUT_ITEMCHALLENGECENTERUSER = 86;

  /**
   * 87 → item_chart → ItemChartBindingImpl. Full round trip: getLayoutId("layout/item_chart_0")
   * returns R.layout.item_chart, sLayoutIds turns that into 87, and case 87 re-checks the same tag
   * before constructing.
   */
  private static final int LAYOUT_ITEMCHART = 87;

  private static final int LAYOUT_ITEMCLASSDESCRIPTION = 88;

  private static final int LAYOUT_ITEMCLASSINSTRUCTOR = 89;

  private static final int LAYOUT_ITEMCLASSSCHEDULE = 90;

  private static final int LAYOUT_ITEMCONTENTLOADING = 91;

  private static final int LAYOUT_ITEMCREDIT = 92;

  private static final int LAYOUT_ITEMCURRENTSTUDIO = 93;

  /**
   * 94 → item_date_picker → ItemDatePickerBinding. Its neighbours 95, item_date_picker_cell, and
   * 96, item_date_picker_week, extend the same name, so the three tags differ only in the part
   * before the trailing "_0".
   */
  private static final int LAYOUT_ITEMDATEPICKER = 94;

  private static final int LAYOUT_ITEMDATEPICKERCELL = 95;

  private static final int LAYOUT_ITEMDATEPICKERWEEK = 96;

  private static final int LAYOUT_ITEMEMPTYLIST = 97;

  /**
   * 98 → item_error_retry → ChallengeProgressBinding2. error_retry_layout at 16 and
   * item_page_load_error at 149 are separate layouts with their own tags and bindings.
   */
  private static final int LAYOUT_ITEMERRORRETRY = 98;

  private static final int LAYOUT_ITEMFILTEROPTION = 99;

  private static final int LAYOUT_ITEMFILTERTITLE = 100;

  private static final int LAYOUT_ITEMFINDSTUDIOS = 101;

  private static final int LAYOUT_ITEMGIFTCARD = 102;

  private static final int LAYOUT_ITEMGOONBOARDING = 103;

  private static final int LAYOUT_ITEMGUESTGOAL = 104;

  private static final int LAYOUT_ITEMGUESTREGISTERPROMPT = 105;

  /**
   * 106 → item_header → LabelTextBinding. The ids run densely from 1 to 215 with no gaps, which is
   * why 215 serves as the size of every table keyed by layout.
   */
  private static final int LAYOUT_ITEMHEADER = 106;

  private static final int LAYOUT_ITEMHOMEABOUTSTUDIO = 107;

  private static final int LAYOUT_ITEMHOMEACTIVECREDITS = 108;

  private static final int LAYOUT_ITEMHOMEBADGE = 109;

  private static final int LAYOUT_ITEMHOMECHALLENGECARD = 110;

  private static final int LAYOUT_ITEMHOMECHALLENGES = 111;

  /**
   * 112 → item_home_classes → ItemHomeClassesBindingImpl. The item_home_ layouts take 107 to 122.
   */
  private static final int LAYOUT_ITEMHOMECLASSES = 112;

  private static final int LAYOUT_ITEMHOMEGOAL = 113;

  private static final int LAYOUT_ITEMHOMEGUESTHEADER = 114;

  private static final int LAYOUT_ITEMHOMEHEAD = 115;

  private static final int LAYOUT_ITEMHOMEOFFER = 116;

  private static final int LAYOUT_ITEMHOMEOFFERSMODULE = 117;

  /**
   * 118 → item_home_opening_soon → PresaleCardBinding. item_opening_soon at 146 builds
   * ItemOpeningSoonBindingImpl, so the home_ variant and the plain one need separate ids and
   * cases.
   */
  private static final int LAYOUT_ITEMHOMEOPENINGSOON = 118;

  private static final int LAYOUT_ITEMHOMEOPENINGSOONSOCIALLINKS = 119;

  private static final int LAYOUT_ITEMHOMEPERFORMANCE = 120;

  private static final int LAYOUT_ITEMHOMEPROMOCARD = 121;

  private static final int LAYOUT_ITEMHOMEVIDEOPROMO = 122;

  private static final int LAYOUT_ITEMINSTRUCTOR = 123;

  private static final int LAYOUT_ITEMINSTRUCTORDESCRIPTION = 124;

  private static final int LAYOUT_ITEMINSTRUCTORLIST = 125;

  private static final int LAYOUT_ITEMINSTRUCTORSCHEDULE = 126;

  private static final int LAYOUT_ITEMINSTRUCTORSCAROUSEL = 127;

  private static final int LAYOUT_ITEMPARTNERINFO = 128;

  /**
   * 129 → item_loading_billing_detail → ShimmerBinding2. By comparison, 130 builds
   * ShimmerOnlyBinding and item_content_loading at 91 builds ShimmerBinding: three loading
   * layouts, three classes.
   */
  private static final int LAYOUT_ITEMLOADINGBILLINGDETAIL = 129;

  private static final int LAYOUT_ITEMLOADINGPERFORMANCEACTIVITY = 130;

  private static final int LAYOUT_ITEMMANAGEFAVORITE = 131;

  private static final int LAYOUT_ITEMMANAGEFAVORITESECTION = 132;

  /**
   * 133 → item_map_error → ItemMapErrorBindingImpl. The item_map_ layouts fill 133 to 136.
   */
  private static final int LAYOUT_ITEMMAPERROR = 133;

  private static final int LAYOUT_ITEMMAPLOADING = 134;

  private static final int LAYOUT_ITEMMAPMESSAGE = 135;

  private static final int LAYOUT_ITEMMAPSTUDIO = 136;

  private static final int LAYOUT_ITEMMOCKPACKAGE = 137;

  /**
   * 138 → item_no_chart_data → ChartUnlockBinding, the first of three item_no_ layouts at 138, 139
   * and 140.
   */
  private static final int LAYOUT_ITEMNOCHARTDATA = 138;

  private static final int LAYOUT_ITEMNOMONTHDATA = 139;

  private static final int LAYOUT_ITEMNORECENTCLASSDATA = 140;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTING = 141;

  private static final int LAYOUT_ITEMONBOARDING = 142;

  private static final int LAYOUT_ITEMONBOARDINGBOTTOMHINT = 143;

  private static final int LAYOUT_ITEMONBOARDINGTOPHINT = 144;

  private static final int LAYOUT_ITEMOPENINGHOURS = 145;

  /**
   * 146 → item_opening_soon → ItemOpeningSoonBindingImpl. Its tag "layout/item_opening_soon_0" is
   * a different string from "layout/item_home_opening_soon_0", so exact matching keeps the two
   * apart.
   */
  private static final int LAYOUT_ITEMOPENINGSOON = 146;

  private static final int LAYOUT_ITEMPACKAGE = 147;

  private static final int LAYOUT_ITEMPACKAGESECTION = 148;

  private static final int LAYOUT_ITEMPAGELOADERROR = 149;

  /**
   * 150 → item_page_loading → SingleContainerBinding. A view tagged
   * "layout/item_page_load_error_0" but passed with this layout's R.layout value throws, because
   * the id, not the tag, decides the case.
   */
  private static final int LAYOUT_ITEMPAGELOADING = 150;

  private static final int LAYOUT_ITEMPAYMENTINFO = 151;

  private static final int LAYOUT_ITEMPERFORMANCECHART = 152;

  private static final int LAYOUT_ITEMPERFORMANCEHISTORYCOMPACT = 153;

  private static final int LAYOUT_ITEMPERFORMANCEHISTORYLABEL = 154;

  private static final int LAYOUT_ITEMPLAYLISTLOADING = 155;

  private static final int LAYOUT_ITEMPRICESECTION = 156;

  private static final int LAYOUT_ITEMPRICETOTAL = 157;

  private static final int LAYOUT_ITEMPROMOCODE = 158;

  /**
   * 159 → item_pull_refresh_hint → LabelBinding2. The value is reached only through sLayoutIds. A
   * caller never passes 159 itself: getDataBinder expects an R.layout value, and 159 would look up
   * to 0.
   */
  private static final int LAYOUT_ITEMPULLREFRESHHINT = 159;

  private static final int LAYOUT_ITEMPURCHASE = 160;

  private static final int LAYOUT_ITEMPURCHASECARD = 161;

  private static final int LAYOUT_ITEMPURCHASEHISTORY = 162;

  private static final int LAYOUT_ITEMPURCHASESUBSCRIPTION = 163;

  private static final int LAYOUT_ITEMPURCHASESACTIONS = 164;

  private static final int LAYOUT_ITEMRECLAIMDIVIDER = 165;

  /**
   * 166 → item_refer_friend → MembershipCardBinding. fragment_refer_friend at 51 and
   * fragment_dialog_refer_friend at 28 are separate entries with their own tags.
   */
  private static final int LAYOUT_ITEMREFERFRIEND = 166;

  private static final int LAYOUT_ITEMREVIEW = 167;

  private static final int LAYOUT_ITEMROCKPLAY = 168;

  private static final int LAYOUT_ITEMSCHEDULEDATE = 169;

  /**
   * 170 → item_schedule_preview → ItemSchedulePreviewBindingImpl, next to 169, item_schedule_date.
   * The two cases share only their position in the numbering.
   */
  private static final int LAYOUT_ITEMSCHEDULEPREVIEW = 170;

  private static final int LAYOUT_ITEMSEARCHRESULT = 171;

  private static final int LAYOUT_ITEMSELECTEDINSTRUCTOR = 172;

  private static final int LAYOUT_ITEMSESSIONCLASSTIMING = 173;

  private static final int LAYOUT_ITEMSESSIONHEADER = 174;

  private static final int LAYOUT_ITEMSESSIONINSTRUCTOR = 175;

  private static final int LAYOUT_ITEMSESSIONSTATS = 176;

  /**
   * 177 → item_session_stats_value → ValueLabelBinding. The item_session_ layouts fill 173 to 177,
   * and item_session_stats at 176 builds a different class, RecyclerBinding6.
   */
  private static final int LAYOUT_ITEMSESSIONSTATSVALUE = 177;

  private static final int LAYOUT_ITEMSHOWMORE = 178;

  private static final int LAYOUT_ITEMSPOTIFYPLAYLIST = 179;

  private static final int LAYOUT_ITEMSPOTIFYPLAYLISTCOMPACT = 180;

  private static final int LAYOUT_ITEMSTUDIO = 181;

  private static final int LAYOUT_ITEMSTUDIOCLASSES = 182;

  private static final int LAYOUT_ITEMSTUDIOFILTER = 183;

  private static final int LAYOUT_ITEMSTUDIOFILTERSECTION = 184;

  private static final int LAYOUT_ITEMSTUDIOINFO = 185;

  private static final int LAYOUT_ITEMSUBSCRIPTIONAD = 186;

  private static final int LAYOUT_ITEMSUBSCRIPTIONSACTIONS = 187;

  /**
   * 188 → item_toggle_all_filters → ExpandableTextBinding. Its tag is checked only inside case
   * 188; no other case compares against it.
   */
  private static final int LAYOUT_ITEMTOGGLEALLFILTERS = 188;

  private static final int LAYOUT_ITEMVIDEO = 189;

  private static final int LAYOUT_ITEMVIDEOCATEGORY = 190;

  private static final int LAYOUT_ITEMVIDEOFILTER = 191;

  private static final int LAYOUT_ITEMVIDEOLOADING = 192;

  /**
   * 193 → item_zone_summary_chart → PieSummaryBinding, the last item_ id. The layout_ names begin
   * at 194 and run to 210.
   */
  private static final int LAYOUT_ITEMZONESUMMARYCHART = 193;

  private static final int LAYOUT_LAYOUTACCOUNTDETAILAPPBAR = 194;

  private static final int LAYOUT_LAYOUTACTIVITYAPPBAR = 195;

  private static final int LAYOUT_LAYOUTCHALLENGESTABS = 196;

  private static final int LAYOUT_LAYOUTCLASSESTABS = 197;

  private static final int LAYOUT_LAYOUTEMPTYPURCHASES = 198;

  /**
   * 199 → layout_error → ButtonRowBinding. Other error layouts (16 error_retry_layout, 31
   * fragment_error_container and 98 item_error_retry) are unrelated cases with other tags.
   */
  private static final int LAYOUT_LAYOUTERROR = 199;

  private static final int LAYOUT_LAYOUTFILTERFAB = 200;

  private static final int LAYOUT_LAYOUTGREETINGAPPBAR = 201;

  private static final int LAYOUT_LAYOUTGUESTSCHEDULE = 202;

  private static final int LAYOUT_LAYOUTLASTCLASSSTATS = 203;

  private static final int LAYOUT_LAYOUTLOCATIONPROMPT = 204;

  private static final int LAYOUT_LAYOUTMILESTONEACHIEVEMENT = 205;

  private static final int LAYOUT_LAYOUTONBOARDINGBOTTOMSHEET = 206;

  private static final int LAYOUT_LAYOUTPLAYERCONTROLLER = 207;

  private static final int LAYOUT_LAYOUTPURCHASEAPPBAR = 208;

  private static final int LAYOUT_LAYOUTSCHEDULECALENDARDAY = 209;

  private static final int LAYOUT_LAYOUTTOOLTIP = 210;

  private static final int LAYOUT_PARTINPUTTEXT = 211;

  /**
   * 212 → part_performance_header → HeaderItemBinding, the end of the alphabetical run. The three
   * ids above it sit outside that order.
   */
  private static final int LAYOUT_PARTPERFORMANCEHEADER = 212;

  /**
   * 215 is the highest local id and the size used for both lookup tables. A new layout needs a
   * constant of 216, a put here, a switch case and a tag entry.
   */
  private static final int LAYOUT_SHEETNEWFEATURESTUTORIAL = 213;

  /**
   * 214 → fragment_splash_vod → FragmentBindingImpl. Its tag "layout/fragment_splash_vod_0" begins
   * like fragment_splash's at 55 but is a different string, so neither case accepts the other's
   * view.
   */
  private static final int LAYOUT_FRAGMENTSPLASHVOD = 214;

  /**
   * 215 → fragment_purchase_terms → PurchaseTermsBindingImpl. This is the highest id and the last
   * case in the switch.
   */
  private static final int LAYOUT_FRAGMENTPURCHASETERMS = 215;

  /**
   * Keys are R.layout values and values are the local ids above. Sized to 215 entries, so filling
   * it in the static block below does not cause any regrowth.
   */
  private static final SparseIntArray sLayoutIds = new SparseIntArray(215);

  static {
    // Filled once in the outer class's static initializer, so the table exists before any method
    // of this class runs. SparseIntArray keeps its keys sorted and finds them by binary search, so
    // the order of these puts has no effect on lookups.
    sLayoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // If any two lines here used the same R.layout key, put would overwrite the first value. The
    // earlier layout would then map to the later one's id and fail that case's tag check.
    sLayoutIds.put(R.layout.appbar, LAYOUT_APPBAR);
    sLayoutIds.put(R.layout.appbar_action, LAYOUT_APPBARACTION);
    sLayoutIds.put(R.layout.appbar_classes_schedule, LAYOUT_APPBARCLASSESSCHEDULE);
    sLayoutIds.put(R.layout.appbar_collapsing_toolbar, LAYOUT_APPBARCOLLAPSINGTOOLBAR);
    sLayoutIds.put(R.layout.bottomsheet_booking_options, LAYOUT_BOTTOMSHEETBOOKINGOPTIONS);
    sLayoutIds.put(R.layout.bottomsheet_session_selection, LAYOUT_BOTTOMSHEETSESSIONSELECTION);
    sLayoutIds.put(R.layout.custom_chart_marker, LAYOUT_CUSTOMCHARTMARKER);
    sLayoutIds.put(R.layout.dialog_common_alert, LAYOUT_DIALOGCOMMONALERT);
    sLayoutIds.put(R.layout.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
    sLayoutIds.put(R.layout.dialog_home_challenge, LAYOUT_DIALOGHOMECHALLENGE);
    sLayoutIds.put(R.layout.dialog_home_page_barcode_viewer, LAYOUT_DIALOGHOMEPAGEBARCODEVIEWER);
    sLayoutIds.put(R.layout.dialog_info_logo, LAYOUT_DIALOGINFOLOGO);
    sLayoutIds.put(R.layout.dialog_post_booking, LAYOUT_DIALOGPOSTBOOKING);
    sLayoutIds.put(R.layout.dialog_warning, LAYOUT_DIALOGWARNING);
    sLayoutIds.put(R.layout.error_retry_layout, LAYOUT_ERRORRETRYLAYOUT);
    sLayoutIds.put(R.layout.forgot_password_bottomsheet, LAYOUT_FORGOTPASSWORDBOTTOMSHEET);
    sLayoutIds.put(R.layout.fragment_account_detail, LAYOUT_FRAGMENTACCOUNTDETAIL);
    sLayoutIds.put(R.layout.fragment_account_switch, LAYOUT_FRAGMENTACCOUNTSWITCH);
    sLayoutIds.put(R.layout.fragment_activate_xplus_subscription, LAYOUT_FRAGMENTACTIVATEXPLUSSUBSCRIPTION);
    sLayoutIds.put(R.layout.fragment_billing_detail, LAYOUT_FRAGMENTBILLINGDETAIL);
    sLayoutIds.put(R.layout.fragment_booking_confirmation, LAYOUT_FRAGMENTBOOKINGCONFIRMATION);
    sLayoutIds.put(R.layout.fragment_bookmarks, LAYOUT_FRAGMENTBOOKMARKS);
    sLayoutIds.put(R.layout.fragment_challenge_center, LAYOUT_FRAGMENTCHALLENGECENTER);
    sLayoutIds.put(R.layout.fragment_class_detail, LAYOUT_FRAGMENTCLASSDETAIL);
    sLayoutIds.put(R.layout.fragment_classes_schedule, LAYOUT_FRAGMENTCLASSESSCHEDULE);
    sLayoutIds.put(R.layout.fragment_classes_schedule_filter, LAYOUT_FRAGMENTCLASSESSCHEDULEFILTER);
    sLayoutIds.put(R.layout.fragment_dialog_refer_friend, LAYOUT_FRAGMENTDIALOGREFERFRIEND);
    sLayoutIds.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    sLayoutIds.put(R.layout.fragment_email_check, LAYOUT_FRAGMENTEMAILCHECK);
    sLayoutIds.put(R.layout.fragment_error_container, LAYOUT_FRAGMENTERRORCONTAINER);
    sLayoutIds.put(R.layout.fragment_go_onboarding, LAYOUT_FRAGMENTGOONBOARDING);
    sLayoutIds.put(R.layout.fragment_health_check_waiver, LAYOUT_FRAGMENTHEALTHCHECKWAIVER);
    // R.layout.fragment_home → 34. Without this line the lookup would yield 0, and getDataBinder
    // would return null for fragment_home views instead of building RecyclerBinding4.
    sLayoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    sLayoutIds.put(R.layout.fragment_instructor_detail, LAYOUT_FRAGMENTINSTRUCTORDETAIL);
    sLayoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    sLayoutIds.put(R.layout.fragment_logout, LAYOUT_FRAGMENTLOGOUT);
    sLayoutIds.put(R.layout.fragment_manage_favorites, LAYOUT_FRAGMENTMANAGEFAVORITES);
    sLayoutIds.put(R.layout.fragment_membership_details, LAYOUT_FRAGMENTMEMBERSHIPDETAILS);
    sLayoutIds.put(R.layout.fragment_milestone_detail, LAYOUT_FRAGMENTMILESTONEDETAIL);
    sLayoutIds.put(R.layout.fragment_my_purchases, LAYOUT_FRAGMENTMYPURCHASES);
    sLayoutIds.put(R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
    sLayoutIds.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    sLayoutIds.put(R.layout.fragment_packages, LAYOUT_FRAGMENTPACKAGES);
    sLayoutIds.put(R.layout.fragment_password_reset, LAYOUT_FRAGMENTPASSWORDRESET);
    sLayoutIds.put(R.layout.fragment_performance_activity, LAYOUT_FRAGMENTPERFORMANCEACTIVITY);
    sLayoutIds.put(R.layout.fragment_performance_history, LAYOUT_FRAGMENTPERFORMANCEHISTORY);
    sLayoutIds.put(R.layout.fragment_phone, LAYOUT_FRAGMENTPHONE);
    sLayoutIds.put(R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
    sLayoutIds.put(R.layout.fragment_purchase_vod, LAYOUT_FRAGMENTPURCHASEVOD);
    sLayoutIds.put(R.layout.fragment_refer_friend, LAYOUT_FRAGMENTREFERFRIEND);
    sLayoutIds.put(R.layout.fragment_referral_splash, LAYOUT_FRAGMENTREFERRALSPLASH);
    sLayoutIds.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    sLayoutIds.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    sLayoutIds.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    sLayoutIds.put(R.layout.fragment_spot_selection, LAYOUT_FRAGMENTSPOTSELECTION);
    sLayoutIds.put(R.layout.fragment_studio_detail, LAYOUT_FRAGMENTSTUDIODETAIL);
    sLayoutIds.put(R.layout.fragment_studio_filter, LAYOUT_FRAGMENTSTUDIOFILTER);
    sLayoutIds.put(R.layout.fragment_studio_selection, LAYOUT_FRAGMENTSTUDIOSELECTION);
    sLayoutIds.put(R.layout.fragment_studio_switch, LAYOUT_FRAGMENTSTUDIOSWITCH);
    sLayoutIds.put(R.layout.fragment_studios, LAYOUT_FRAGMENTSTUDIOS);
    sLayoutIds.put(R.layout.fragment_update_banking_details, LAYOUT_FRAGMENTUPDATEBANKINGDETAILS);
    sLayoutIds.put(R.layout.fragment_update_billing_details, LAYOUT_FRAGMENTUPDATEBILLINGDETAILS);
    sLayoutIds.put(R.layout.fragment_upsell, LAYOUT_FRAGMENTUPSELL);
    sLayoutIds.put(R.layout.fragment_video_category, LAYOUT_FRAGMENTVIDEOCATEGORY);
    sLayoutIds.put(R.layout.fragment_video_details, LAYOUT_FRAGMENTVIDEODETAILS);
    sLayoutIds.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    sLayoutIds.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    sLayoutIds.put(R.layout.fragment_videos_filter, LAYOUT_FRAGMENTVIDEOSFILTER);
    sLayoutIds.put(R.layout.fragment_videos_playlist, LAYOUT_FRAGMENTVIDEOSPLAYLIST);
    sLayoutIds.put(R.layout.fragment_waiver, LAYOUT_FRAGMENTWAIVER);
    sLayoutIds.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    sLayoutIds.put(R.layout.fragment_xpass_download_screen, LAYOUT_FRAGMENTXPASSDOWNLOADSCREEN);
    sLayoutIds.put(R.layout.fragment_your_details, LAYOUT_FRAGMENTYOURDETAILS);
    sLayoutIds.put(R.layout.guest_part_performance_header, LAYOUT_GUESTPARTPERFORMANCEHEADER);
    sLayoutIds.put(R.layout.item_account_action, LAYOUT_ITEMACCOUNTACTION);
    sLayoutIds.put(R.layout.item_activity_instructor, LAYOUT_ITEMACTIVITYINSTRUCTOR);
    sLayoutIds.put(R.layout.item_activity_label, LAYOUT_ITEMACTIVITYLABEL);
    sLayoutIds.put(R.layout.item_authenticated_studio, LAYOUT_ITEMAUTHENTICATEDSTUDIO);
    sLayoutIds.put(R.layout.item_banking_info, LAYOUT_ITEMBANKINGINFO);
    sLayoutIds.put(R.layout.item_booking_spot, LAYOUT_ITEMBOOKINGSPOT);
    sLayoutIds.put(R.layout.item_bookmarked_video, LAYOUT_ITEMBOOKMARKEDVIDEO);
    sLayoutIds.put(R.layout.item_brand_carsousel, LAYOUT_ITEMBRANDCARSOUSEL);
    sLayoutIds.put(R.layout.item_button, LAYOUT_ITEMBUTTON);
    sLayoutIds.put(R.layout.item_challenge_center_brand, LAYOUT_ITEMCHALLENGECENTERBRAND);
    sLayoutIds.put(R.layout.item_challenge_center_user, LAYOUT_ITEMCHALLENGECENTERUSER);
    // R.layout.item_chart → 87. This is the middle step of the round trip from getLayoutId to
    // getDataBinder for item_chart.
    sLayoutIds.put(R.layout.item_chart, LAYOUT_ITEMCHART);
    sLayoutIds.put(R.layout.item_class_description, LAYOUT_ITEMCLASSDESCRIPTION);
    sLayoutIds.put(R.layout.item_class_instructor, LAYOUT_ITEMCLASSINSTRUCTOR);
    sLayoutIds.put(R.layout.item_class_schedule, LAYOUT_ITEMCLASSSCHEDULE);
    sLayoutIds.put(R.layout.item_content_loading, LAYOUT_ITEMCONTENTLOADING);
    sLayoutIds.put(R.layout.item_credit, LAYOUT_ITEMCREDIT);
    sLayoutIds.put(R.layout.item_current_studio, LAYOUT_ITEMCURRENTSTUDIO);
    sLayoutIds.put(R.layout.item_date_picker, LAYOUT_ITEMDATEPICKER);
    sLayoutIds.put(R.layout.item_date_picker_cell, LAYOUT_ITEMDATEPICKERCELL);
    sLayoutIds.put(R.layout.item_date_picker_week, LAYOUT_ITEMDATEPICKERWEEK);
    sLayoutIds.put(R.layout.item_empty_list, LAYOUT_ITEMEMPTYLIST);
    sLayoutIds.put(R.layout.item_error_retry, LAYOUT_ITEMERRORRETRY);
    sLayoutIds.put(R.layout.item_filter_option, LAYOUT_ITEMFILTEROPTION);
    sLayoutIds.put(R.layout.item_filter_title, LAYOUT_ITEMFILTERTITLE);
    sLayoutIds.put(R.layout.item_find_studios, LAYOUT_ITEMFINDSTUDIOS);
    sLayoutIds.put(R.layout.item_gift_card, LAYOUT_ITEMGIFTCARD);
    sLayoutIds.put(R.layout.item_go_onboarding, LAYOUT_ITEMGOONBOARDING);
    sLayoutIds.put(R.layout.item_guest_goal, LAYOUT_ITEMGUESTGOAL);
    sLayoutIds.put(R.layout.item_guest_register_prompt, LAYOUT_ITEMGUESTREGISTERPROMPT);
    sLayoutIds.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    sLayoutIds.put(R.layout.item_home_about_studio, LAYOUT_ITEMHOMEABOUTSTUDIO);
    sLayoutIds.put(R.layout.item_home_active_credits, LAYOUT_ITEMHOMEACTIVECREDITS);
    sLayoutIds.put(R.layout.item_home_badge, LAYOUT_ITEMHOMEBADGE);
    sLayoutIds.put(R.layout.item_home_challenge_card, LAYOUT_ITEMHOMECHALLENGECARD);
    sLayoutIds.put(R.layout.item_home_challenges, LAYOUT_ITEMHOMECHALLENGES);
    sLayoutIds.put(R.layout.item_home_classes, LAYOUT_ITEMHOMECLASSES);
    sLayoutIds.put(R.layout.item_home_goal, LAYOUT_ITEMHOMEGOAL);
    sLayoutIds.put(R.layout.item_home_guest_header, LAYOUT_ITEMHOMEGUESTHEADER);
    sLayoutIds.put(R.layout.item_home_head, LAYOUT_ITEMHOMEHEAD);
    sLayoutIds.put(R.layout.item_home_offer, LAYOUT_ITEMHOMEOFFER);
    sLayoutIds.put(R.layout.item_home_offers_module, LAYOUT_ITEMHOMEOFFERSMODULE);
    sLayoutIds.put(R.layout.item_home_opening_soon, LAYOUT_ITEMHOMEOPENINGSOON);
    sLayoutIds.put(R.layout.item_home_opening_soon_social_links, LAYOUT_ITEMHOMEOPENINGSOONSOCIALLINKS);
    sLayoutIds.put(R.layout.item_home_performance, LAYOUT_ITEMHOMEPERFORMANCE);
    sLayoutIds.put(R.layout.item_home_promo_card, LAYOUT_ITEMHOMEPROMOCARD);
    sLayoutIds.put(R.layout.item_home_video_promo, LAYOUT_ITEMHOMEVIDEOPROMO);
    sLayoutIds.put(R.layout.item_instructor, LAYOUT_ITEMINSTRUCTOR);
    sLayoutIds.put(R.layout.item_instructor_description, LAYOUT_ITEMINSTRUCTORDESCRIPTION);
    sLayoutIds.put(R.layout.item_instructor_list, LAYOUT_ITEMINSTRUCTORLIST);
    sLayoutIds.put(R.layout.item_instructor_schedule, LAYOUT_ITEMINSTRUCTORSCHEDULE);
    sLayoutIds.put(R.layout.item_instructors_carousel, LAYOUT_ITEMINSTRUCTORSCAROUSEL);
    sLayoutIds.put(R.layout.item_lafitness_info, LAYOUT_ITEMPARTNERINFO);
    sLayoutIds.put(R.layout.item_loading_billing_detail, LAYOUT_ITEMLOADINGBILLINGDETAIL);
    sLayoutIds.put(R.layout.item_loading_performance_activity, LAYOUT_ITEMLOADINGPERFORMANCEACTIVITY);
    sLayoutIds.put(R.layout.item_manage_favorite, LAYOUT_ITEMMANAGEFAVORITE);
    sLayoutIds.put(R.layout.item_manage_favorite_section, LAYOUT_ITEMMANAGEFAVORITESECTION);
    sLayoutIds.put(R.layout.item_map_error, LAYOUT_ITEMMAPERROR);
    sLayoutIds.put(R.layout.item_map_loading, LAYOUT_ITEMMAPLOADING);
    sLayoutIds.put(R.layout.item_map_message, LAYOUT_ITEMMAPMESSAGE);
    sLayoutIds.put(R.layout.item_map_studio, LAYOUT_ITEMMAPSTUDIO);
    sLayoutIds.put(R.layout.item_mock_package, LAYOUT_ITEMMOCKPACKAGE);
    sLayoutIds.put(R.layout.item_no_chart_data, LAYOUT_ITEMNOCHARTDATA);
    sLayoutIds.put(R.layout.item_no_month_data, LAYOUT_ITEMNOMONTHDATA);
    sLayoutIds.put(R.layout.item_no_recent_class_data, LAYOUT_ITEMNORECENTCLASSDATA);
    sLayoutIds.put(R.layout.item_notification_setting, LAYOUT_ITEMNOTIFICATIONSETTING);
    sLayoutIds.put(R.layout.item_onboarding, LAYOUT_ITEMONBOARDING);
    sLayoutIds.put(R.layout.item_onboarding_bottom_hint, LAYOUT_ITEMONBOARDINGBOTTOMHINT);
    sLayoutIds.put(R.layout.item_onboarding_top_hint, LAYOUT_ITEMONBOARDINGTOPHINT);
    sLayoutIds.put(R.layout.item_opening_hours, LAYOUT_ITEMOPENINGHOURS);
    sLayoutIds.put(R.layout.item_opening_soon, LAYOUT_ITEMOPENINGSOON);
    sLayoutIds.put(R.layout.item_package, LAYOUT_ITEMPACKAGE);
    sLayoutIds.put(R.layout.item_package_section, LAYOUT_ITEMPACKAGESECTION);
    sLayoutIds.put(R.layout.item_page_load_error, LAYOUT_ITEMPAGELOADERROR);
    // R.layout.item_page_loading → 150. Each value here must be one of the LAYOUT_ constants. A
    // bare number with no matching case would pass the > 0 test, skip every case and make
    // getDataBinder return null.
    sLayoutIds.put(R.layout.item_page_loading, LAYOUT_ITEMPAGELOADING);
    sLayoutIds.put(R.layout.item_payment_info, LAYOUT_ITEMPAYMENTINFO);
    sLayoutIds.put(R.layout.item_performance_chart, LAYOUT_ITEMPERFORMANCECHART);
    sLayoutIds.put(R.layout.item_performance_history_compact, LAYOUT_ITEMPERFORMANCEHISTORYCOMPACT);
    sLayoutIds.put(R.layout.item_performance_history_label, LAYOUT_ITEMPERFORMANCEHISTORYLABEL);
    sLayoutIds.put(R.layout.item_playlist_loading, LAYOUT_ITEMPLAYLISTLOADING);
    sLayoutIds.put(R.layout.item_price_section, LAYOUT_ITEMPRICESECTION);
    sLayoutIds.put(R.layout.item_price_total, LAYOUT_ITEMPRICETOTAL);
    sLayoutIds.put(R.layout.item_promo_code, LAYOUT_ITEMPROMOCODE);
    sLayoutIds.put(R.layout.item_pull_refresh_hint, LAYOUT_ITEMPULLREFRESHHINT);
    sLayoutIds.put(R.layout.item_purchase, LAYOUT_ITEMPURCHASE);
    sLayoutIds.put(R.layout.item_purchase_card, LAYOUT_ITEMPURCHASECARD);
    sLayoutIds.put(R.layout.item_purchase_history, LAYOUT_ITEMPURCHASEHISTORY);
    sLayoutIds.put(R.layout.item_purchase_subscription, LAYOUT_ITEMPURCHASESUBSCRIPTION);
    sLayoutIds.put(R.layout.item_purchases_actions, LAYOUT_ITEMPURCHASESACTIONS);
    sLayoutIds.put(R.layout.item_reclaim_divider, LAYOUT_ITEMRECLAIMDIVIDER);
    sLayoutIds.put(R.layout.item_refer_friend, LAYOUT_ITEMREFERFRIEND);
    sLayoutIds.put(R.layout.item_review, LAYOUT_ITEMREVIEW);
    sLayoutIds.put(R.layout.item_rock_play, LAYOUT_ITEMROCKPLAY);
    sLayoutIds.put(R.layout.item_schedule_date, LAYOUT_ITEMSCHEDULEDATE);
    sLayoutIds.put(R.layout.item_schedule_preview, LAYOUT_ITEMSCHEDULEPREVIEW);
    sLayoutIds.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    sLayoutIds.put(R.layout.item_selected_instructor, LAYOUT_ITEMSELECTEDINSTRUCTOR);
    sLayoutIds.put(R.layout.item_session_class_timing, LAYOUT_ITEMSESSIONCLASSTIMING);
    sLayoutIds.put(R.layout.item_session_header, LAYOUT_ITEMSESSIONHEADER);
    sLayoutIds.put(R.layout.item_session_instructor, LAYOUT_ITEMSESSIONINSTRUCTOR);
    sLayoutIds.put(R.layout.item_session_stats, LAYOUT_ITEMSESSIONSTATS);
    sLayoutIds.put(R.layout.item_session_stats_value, LAYOUT_ITEMSESSIONSTATSVALUE);
    sLayoutIds.put(R.layout.item_show_more, LAYOUT_ITEMSHOWMORE);
    sLayoutIds.put(R.layout.item_spotify_playlist, LAYOUT_ITEMSPOTIFYPLAYLIST);
    sLayoutIds.put(R.layout.item_spotify_playlist_compact, LAYOUT_ITEMSPOTIFYPLAYLISTCOMPACT);
    sLayoutIds.put(R.layout.item_studio, LAYOUT_ITEMSTUDIO);
    sLayoutIds.put(R.layout.item_studio_classes, LAYOUT_ITEMSTUDIOCLASSES);
    sLayoutIds.put(R.layout.item_studio_filter, LAYOUT_ITEMSTUDIOFILTER);
    sLayoutIds.put(R.layout.item_studio_filter_section, LAYOUT_ITEMSTUDIOFILTERSECTION);
    sLayoutIds.put(R.layout.item_studio_info, LAYOUT_ITEMSTUDIOINFO);
    sLayoutIds.put(R.layout.item_subscription_ad, LAYOUT_ITEMSUBSCRIPTIONAD);
    sLayoutIds.put(R.layout.item_subscriptions_actions, LAYOUT_ITEMSUBSCRIPTIONSACTIONS);
    sLayoutIds.put(R.layout.item_toggle_all_filters, LAYOUT_ITEMTOGGLEALLFILTERS);
    sLayoutIds.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    sLayoutIds.put(R.layout.item_video_category, LAYOUT_ITEMVIDEOCATEGORY);
    sLayoutIds.put(R.layout.item_video_filter, LAYOUT_ITEMVIDEOFILTER);
    sLayoutIds.put(R.layout.item_video_loading, LAYOUT_ITEMVIDEOLOADING);
    // R.layout.item_zone_summary_chart → 193, the last item_ entry. The layout_ entries that
    // follow occupy 194 to 210.
    sLayoutIds.put(R.layout.item_zone_summary_chart, LAYOUT_ITEMZONESUMMARYCHART);
    sLayoutIds.put(R.layout.layout_account_detail_appbar, LAYOUT_LAYOUTACCOUNTDETAILAPPBAR);
    sLayoutIds.put(R.layout.layout_activity_appbar, LAYOUT_LAYOUTACTIVITYAPPBAR);
    sLayoutIds.put(R.layout.layout_challenges_tabs, LAYOUT_LAYOUTCHALLENGESTABS);
    sLayoutIds.put(R.layout.layout_classes_tabs, LAYOUT_LAYOUTCLASSESTABS);
    sLayoutIds.put(R.layout.layout_empty_purchases, LAYOUT_LAYOUTEMPTYPURCHASES);
    sLayoutIds.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
    sLayoutIds.put(R.layout.layout_filter_fab, LAYOUT_LAYOUTFILTERFAB);
    sLayoutIds.put(R.layout.layout_greeting_appbar, LAYOUT_LAYOUTGREETINGAPPBAR);
    sLayoutIds.put(R.layout.layout_guest_schedule, LAYOUT_LAYOUTGUESTSCHEDULE);
    sLayoutIds.put(R.layout.layout_last_class_stats, LAYOUT_LAYOUTLASTCLASSSTATS);
    sLayoutIds.put(R.layout.layout_location_prompt, LAYOUT_LAYOUTLOCATIONPROMPT);
    sLayoutIds.put(R.layout.layout_milestone_achievement, LAYOUT_LAYOUTMILESTONEACHIEVEMENT);
    sLayoutIds.put(R.layout.layout_onboarding_bottom_sheet, LAYOUT_LAYOUTONBOARDINGBOTTOMSHEET);
    sLayoutIds.put(R.layout.layout_player_controller, LAYOUT_LAYOUTPLAYERCONTROLLER);
    sLayoutIds.put(R.layout.layout_purchase_appbar, LAYOUT_LAYOUTPURCHASEAPPBAR);
    sLayoutIds.put(R.layout.layout_schedule_calendar_day, LAYOUT_LAYOUTSCHEDULECALENDARDAY);
    sLayoutIds.put(R.layout.layout_tooltip, LAYOUT_LAYOUTTOOLTIP);
    sLayoutIds.put(R.layout.part_input_text, LAYOUT_PARTINPUTTEXT);
    sLayoutIds.put(R.layout.part_performance_header, LAYOUT_PARTPERFORMANCEHEADER);
    // R.layout.sheet_new_features_tutorial → 213. This put and the two after it are out of name
    // order with the lines above, which the sorted sparse lookup does not care about.
    sLayoutIds.put(R.layout.sheet_new_features_tutorial, LAYOUT_SHEETNEWFEATURESTUTORIAL);
    sLayoutIds.put(R.layout.fragment_splash_vod, LAYOUT_FRAGMENTSPLASHVOD);
    // Last of the 215 puts, matching the capacity the table was created with.
    sLayoutIds.put(R.layout.fragment_purchase_terms, LAYOUT_FRAGMENTPURCHASETERMS);
  }

  /**
   * Declares one dependency mapper, from the androidx baseAdapters library. A fresh list is built
   * on every call, so a caller that modifies the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view, and two inputs must agree: layoutId selects the
   * case and the view's tag must equal that case's literal. An unknown layoutId gives null without
   * reading the view. A known one with a null tag throws RuntimeException, and with any other
   * wrong tag throws IllegalArgumentException. Otherwise a new binding object is returned; nothing
   * is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for any key never put, so an R.layout value from another module,
    // or an arbitrary int such as -1, comes back as 0. Example: R.layout.fragment_home comes back
    // as 34.
    int localizedLayoutId = sLayoutIds.get(layoutId);
    // Every stored value lies between 1 and 215, so only a miss produces 0. A miss skips the tag
    // read entirely and falls to the final return null, which means the view may even be untagged
    // in that case.
    if(localizedLayoutId > 0) {
      // Read once and reused for the null test, for the equals test in the chosen case and for the
      // error message.
      final Object tag = view.getTag();
      // Checked before the switch so that a missing tag gives one message for all 215 layouts,
      // rather than each case reporting "Received: null".
      if(tag == null) {
        // This is a plain RuntimeException, not an IllegalArgumentException. A caller that catches
        // only IllegalArgumentException for a wrong tag will not catch a missing tag, because
        // RuntimeException is the superclass.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through into the next.
      // There is no default: when the puts use only the constants, localizedLayoutId is one of the
      // 215 case values.
      switch(localizedLayoutId) {
        // First case, local id 1. The layoutId chose this case and the tag only confirms it. A
        // view passed with R.layout.activity_main still fails here unless its tag is exactly
        // "layout/activity_main_0".
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the literal rather than on tag, so a tag of any type is a valid
          // argument. An Integer or other non-String tag simply compares false and goes to the
          // throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new NavBarBinding(component, view);
          }
          // String concatenation calls the tag's toString. Example: an Integer tag of 5 produces
          // "The tag for activity_main is invalid. Received: 5".
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Local id 2. Matching is exact, so a view tagged "layout/appbar_action_0" is rejected
        // here even though that string starts the same way as this case's literal.
        case  LAYOUT_APPBAR: {
          if ("layout/appbar_0".equals(tag)) {
            return new ToolbarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for appbar is invalid. Received: " + tag);
        }
        // Local id 3, the reverse of the case above. Passing R.layout.appbar_action with tag
        // "layout/appbar_0" throws here, because the layoutId, not the tag, picks the case.
        case  LAYOUT_APPBARACTION: {
          if ("layout/appbar_action_0".equals(tag)) {
            return new BackClearItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appbar_action is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARCLASSESSCHEDULE: {
          if ("layout/appbar_classes_schedule_0".equals(tag)) {
            return new ToolbarTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for appbar_classes_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARCOLLAPSINGTOOLBAR: {
          if ("layout/appbar_collapsing_toolbar_0".equals(tag)) {
            return new ToolbarBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for appbar_collapsing_toolbar is invalid. Received: " + tag);
        }
        // Local id 6. Every case has the same two-branch shape, so a new layout means one more
        // block holding its constant, tag literal, binding class and the layout name used in the
        // message.
        case  LAYOUT_BOTTOMSHEETBOOKINGOPTIONS: {
          if ("layout/bottomsheet_booking_options_0".equals(tag)) {
            return new BottomsheetBookingOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_booking_options is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSESSIONSELECTION: {
          if ("layout/bottomsheet_session_selection_0".equals(tag)) {
            return new ButtonPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_session_selection is invalid. Received: " + tag);
        }
        // Local id 8. R.layout.custom_chart_marker with tag "layout/custom_chart_marker_0" yields
        // a new TwoLineBinding built from the component and view given.
        case  LAYOUT_CUSTOMCHARTMARKER: {
          if ("layout/custom_chart_marker_0".equals(tag)) {
            return new TwoLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_chart_marker is invalid. Received: " + tag);
        }
        // Local id 9. The component argument goes unchanged to the constructor; this method
        // neither checks nor stores it.
        case  LAYOUT_DIALOGCOMMONALERT: {
          if ("layout/dialog_common_alert_0".equals(tag)) {
            return new ActionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMATION: {
          if ("layout/dialog_confirmation_0".equals(tag)) {
            return new IconButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMECHALLENGE: {
          if ("layout/dialog_home_challenge_0".equals(tag)) {
            return new ChallengeItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_challenge is invalid. Received: " + tag);
        }
        // Local id 12. The constructor receives the root view itself and this mapper does no
        // inflation, so the view must already be inflated from dialog_home_page_barcode_viewer and
        // carry that layout's tag.
        case  LAYOUT_DIALOGHOMEPAGEBARCODEVIEWER: {
          if ("layout/dialog_home_page_barcode_viewer_0".equals(tag)) {
            return new BarcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_page_barcode_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFOLOGO: {
          if ("layout/dialog_info_logo_0".equals(tag)) {
            return new ActionPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOSTBOOKING: {
          if ("layout/dialog_post_booking_0".equals(tag)) {
            return new PopupActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWARNING: {
          if ("layout/dialog_warning_0".equals(tag)) {
            return new IconTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_warning is invalid. Received: " + tag);
        }
        // Local id 16. Renaming the binding class built here means updating both the constructor
        // call in this block and its import at the top of the file.
        case  LAYOUT_ERRORRETRYLAYOUT: {
          if ("layout/error_retry_layout_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for error_retry_layout is invalid. Received: " + tag);
        }
        // Local id 17. forgot_password_bottomsheet builds ActionButtonBinding2, a different class
        // from case 16's ActionButtonBinding, so the two blocks cannot share a constructor call.
        case  LAYOUT_FORGOTPASSWORDBOTTOMSHEET: {
          if ("layout/forgot_password_bottomsheet_0".equals(tag)) {
            return new ActionButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_bottomsheet is invalid. Received: " + tag);
        }
        // Local id 18, the first case of the fragment_ run that spans ids 18 to 74.
        case  LAYOUT_FRAGMENTACCOUNTDETAIL: {
          if ("layout/fragment_account_detail_0".equals(tag)) {
            return new AccountDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSWITCH: {
          if ("layout/fragment_account_switch_0".equals(tag)) {
            return new StudioListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEXPLUSSUBSCRIPTION: {
          if ("layout/fragment_activate_xplus_subscription_0".equals(tag)) {
            return new ActivatePassScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_xplus_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGDETAIL: {
          if ("layout/fragment_billing_detail_0".equals(tag)) {
            return new BillingDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_detail is invalid. Received: " + tag);
        }
        // Local id 22. A view tagged "layout/fragment_bookmarks_0" but passed with
        // R.layout.fragment_booking_confirmation throws with a message naming
        // fragment_booking_confirmation. The message names the case's layout and then quotes the
        // received tag.
        case  LAYOUT_FRAGMENTBOOKINGCONFIRMATION: {
          if ("layout/fragment_booking_confirmation_0".equals(tag)) {
            return new SwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARKS: {
          if ("layout/fragment_bookmarks_0".equals(tag)) {
            return new VideosFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHALLENGECENTER: {
          if ("layout/fragment_challenge_center_0".equals(tag)) {
            return new ChallengesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSDETAIL: {
          if ("layout/fragment_class_detail_0".equals(tag)) {
            return new ClassDetailContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSESSCHEDULE: {
          if ("layout/fragment_classes_schedule_0".equals(tag)) {
            return new ClassesScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classes_schedule is invalid. Received: " + tag);
        }
        // Local id 27. fragment_classes_schedule_filter and fragment_classes_schedule at 26 share
        // a prefix but have separate cases and separate tag strings; neither literal matches the
        // other's tag.
        case  LAYOUT_FRAGMENTCLASSESSCHEDULEFILTER: {
          if ("layout/fragment_classes_schedule_filter_0".equals(tag)) {
            return new ErrorListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classes_schedule_filter is invalid. Received: " + tag);
        }
        // Local id 28 builds PromoBannerBindingImpl, while item_home_promo_card at 121 builds
        // PromoBannerBinding2, a distinct class despite the similar name.
        case  LAYOUT_FRAGMENTDIALOGREFERFRIEND: {
          if ("layout/fragment_dialog_refer_friend_0".equals(tag)) {
            return new PromoBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_refer_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new EditProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILCHECK: {
          if ("layout/fragment_email_check_0".equals(tag)) {
            return new SignInFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERRORCONTAINER: {
          if ("layout/fragment_error_container_0".equals(tag)) {
            return new RetryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOONBOARDING: {
          if ("layout/fragment_go_onboarding_0".equals(tag)) {
            return new CarouselBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_go_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHCHECKWAIVER: {
          if ("layout/fragment_health_check_waiver_0".equals(tag)) {
            return new WaiverSigningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_check_waiver is invalid. Received: " + tag);
        }
        // Local id 34. Both "layout/fragment_home_1" and "layout/fragment_schedule_0" fail here
        // when the caller passes R.layout.fragment_home. The id picks this block, and only the
        // exact literal confirms it.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new RecyclerBinding4(component, view);
          }
          // The message reports the layout chosen by id plus whatever the view carried. With a
          // fragment_schedule view the text is "The tag for fragment_home is invalid. Received:
          // layout/fragment_schedule_0", which points at a mismatched id and view pair.
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTRUCTORDETAIL: {
          if ("layout/fragment_instructor_detail_0".equals(tag)) {
            return new DetailHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instructor_detail is invalid. Received: " + tag);
        }
        // Local id 36. Its neighbour fragment_logout at 37 uses a different literal and class, so
        // putting the two layouts' ids the wrong way round makes both calls throw rather than
        // build the wrong binding.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_logout_0".equals(tag)) {
            return new RetryButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGEFAVORITES: {
          if ("layout/fragment_manage_favorites_0".equals(tag)) {
            return new FavoritesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_favorites is invalid. Received: " + tag);
        }
        // Local id 39. fragment_membership_details with tag "layout/fragment_membership_details_0"
        // builds ChallengeBindingImpl; any other tag throws.
        case  LAYOUT_FRAGMENTMEMBERSHIPDETAILS: {
          if ("layout/fragment_membership_details_0".equals(tag)) {
            return new ChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_membership_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMILESTONEDETAIL: {
          if ("layout/fragment_milestone_detail_0".equals(tag)) {
            return new ShareResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_milestone_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPURCHASES: {
          if ("layout/fragment_my_purchases_0".equals(tag)) {
            return new PurchasesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_purchases is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTING: {
          if ("layout/fragment_notification_setting_0".equals(tag)) {
            return new GreetingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new OnboardingCarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGES: {
          if ("layout/fragment_packages_0".equals(tag)) {
            return new PackagesScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_packages is invalid. Received: " + tag);
        }
        // Local id 45. fragment_password_reset builds RetryScreenBinding, a different class from
        // fragment_logout's RetryButtonBinding at 37.
        case  LAYOUT_FRAGMENTPASSWORDRESET: {
          if ("layout/fragment_password_reset_0".equals(tag)) {
            return new RetryScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMANCEACTIVITY: {
          if ("layout/fragment_performance_activity_0".equals(tag)) {
            return new ListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMANCEHISTORY: {
          if ("layout/fragment_performance_history_0".equals(tag)) {
            return new GreetingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONE: {
          if ("layout/fragment_phone_0".equals(tag)) {
            return new InputFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASE: {
          if ("layout/fragment_purchase_0".equals(tag)) {
            return new PurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEVOD: {
          if ("layout/fragment_purchase_vod_0".equals(tag)) {
            return new VodPurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERFRIEND: {
          if ("layout/fragment_refer_friend_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refer_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERRALSPLASH: {
          if ("layout/fragment_referral_splash_0".equals(tag)) {
            return new ContentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new RegisterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        // Local id 54. Only "layout/fragment_schedule_0" is accepted. The tags of
        // fragment_classes_schedule at 26 and of layout_guest_schedule at 202 both fail here.
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new ScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        // Local id 55. The literal "layout/fragment_splash_0" does not equal
        // "layout/fragment_splash_vod_0", so a fragment_splash_vod view passed with this layout's
        // id throws rather than binding.
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPOTSELECTION: {
          if ("layout/fragment_spot_selection_0".equals(tag)) {
            return new SpotSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spot_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDIODETAIL: {
          if ("layout/fragment_studio_detail_0".equals(tag)) {
            return new StudioDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_studio_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDIOFILTER: {
          if ("layout/fragment_studio_filter_0".equals(tag)) {
            return new ListErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_studio_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDIOSELECTION: {
          if ("layout/fragment_studio_selection_0".equals(tag)) {
            return new StudioSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_studio_selection is invalid. Received: " + tag);
        }
        // Local id 60. fragment_studio_switch builds StudioFragmentBinding, while
        // fragment_studio_selection at 59 builds StudioSelectionBinding: neighbouring names,
        // unrelated classes.
        case  LAYOUT_FRAGMENTSTUDIOSWITCH: {
          if ("layout/fragment_studio_switch_0".equals(tag)) {
            return new StudioFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_studio_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDIOS: {
          if ("layout/fragment_studios_0".equals(tag)) {
            return new LocationCarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_studios is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEBANKINGDETAILS: {
          if ("layout/fragment_update_banking_details_0".equals(tag)) {
            return new BankingFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_banking_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEBILLINGDETAILS: {
          if ("layout/fragment_update_billing_details_0".equals(tag)) {
            return new BillingDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_billing_details is invalid. Received: " + tag);
        }
        // Local id 64. fragment_upsell with its exact tag builds BrandSettingsBinding, and any
        // other tag, including null, stops before this point: null at the check above the switch,
        // a wrong tag at the throw below.
        case  LAYOUT_FRAGMENTUPSELL: {
          if ("layout/fragment_upsell_0".equals(tag)) {
            return new BrandSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upsell is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCATEGORY: {
          if ("layout/fragment_video_category_0".equals(tag)) {
            return new VideosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODETAILS: {
          if ("layout/fragment_video_details_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new VideoPlayerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        // Local id 68. fragment_videos builds TabbedVideosBinding; fragment_videos_filter at 69
        // and fragment_videos_playlist at 70 each need their own longer literal.
        case  LAYOUT_FRAGMENTVIDEOS: {
          if ("layout/fragment_videos_0".equals(tag)) {
            return new TabbedVideosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSFILTER: {
          if ("layout/fragment_videos_filter_0".equals(tag)) {
            return new ScheduleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSPLAYLIST: {
          if ("layout/fragment_videos_playlist_0".equals(tag)) {
            return new VideosBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAIVER: {
          if ("layout/fragment_waiver_0".equals(tag)) {
            return new WaiverScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waiver is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new WebContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXPASSDOWNLOADSCREEN: {
          if ("layout/fragment_xpass_download_screen_0".equals(tag)) {
            return new FragmentXpassDownloadScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xpass_download_screen is invalid. Received: " + tag);
        }
        // Local id 74, the last of the contiguous fragment_ run. The next fragment_ cases appear
        // only at 214 and 215, near the end of the switch.
        case  LAYOUT_FRAGMENTYOURDETAILS: {
          if ("layout/fragment_your_details_0".equals(tag)) {
            return new FragmentYourDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_your_details is invalid. Received: " + tag);
        }
        // Local id 75. This literal contains "guest_part_performance_header", and
        // part_performance_header at 212 is checked by a separate case with a shorter literal.
        case  LAYOUT_GUESTPARTPERFORMANCEHEADER: {
          if ("layout/guest_part_performance_header_0".equals(tag)) {
            return new TitleButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_part_performance_header is invalid. Received: " + tag);
        }
        // Local id 76, the start of the item_ cases, which continue through local id 193.
        case  LAYOUT_ITEMACCOUNTACTION: {
          if ("layout/item_account_action_0".equals(tag)) {
            return new IconButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYINSTRUCTOR: {
          if ("layout/item_activity_instructor_0".equals(tag)) {
            return new InstructorInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_instructor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYLABEL: {
          if ("layout/item_activity_label_0".equals(tag)) {
            return new InfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHENTICATEDSTUDIO: {
          if ("layout/item_authenticated_studio_0".equals(tag)) {
            return new SignInCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_authenticated_studio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANKINGINFO: {
          if ("layout/item_banking_info_0".equals(tag)) {
            return new BankingCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banking_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGSPOT: {
          if ("layout/item_booking_spot_0".equals(tag)) {
            return new RoomSpotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_spot is invalid. Received: " + tag);
        }
        // Local id 82. A tag from item_video at 189 does not satisfy this case; each item_ layout
        // is accepted only by its own block.
        case  LAYOUT_ITEMBOOKMARKEDVIDEO: {
          if ("layout/item_bookmarked_video_0".equals(tag)) {
            return new VideoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookmarked_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANDCARSOUSEL: {
          if ("layout/item_brand_carsousel_0".equals(tag)) {
            return new BrandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brand_carsousel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUTTON: {
          if ("layout/item_button_0".equals(tag)) {
            return new ButtonRowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHALLENGECENTERBRAND: {
          if ("layout/item_challenge_center_brand_0".equals(tag)) {
            return new ChallengeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_challenge_center_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHALLENGECENTERUSER: {
          if ("layout/item_challenge_center_user_0".equals(tag)) {
            return new ChallengeCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_challenge_center_user is invalid. Received: " + tag);
        }
        // Local id 87. This case ends the round trip traced from getLayoutId: only the tag
        // "layout/item_chart_0" leads to a new ItemChartBindingImpl.
        case  LAYOUT_ITEMCHART: {
          if ("layout/item_chart_0".equals(tag)) {
            return new ItemChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSDESCRIPTION: {
          if ("layout/item_class_description_0".equals(tag)) {
            return new FavoriteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSINSTRUCTOR: {
          if ("layout/item_class_instructor_0".equals(tag)) {
            return new InstructorCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_instructor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSSCHEDULE: {
          if ("layout/item_class_schedule_0".equals(tag)) {
            return new SpotListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTENTLOADING: {
          if ("layout/item_content_loading_0".equals(tag)) {
            return new ShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREDIT: {
          if ("layout/item_credit_0".equals(tag)) {
            return new CreditsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENTSTUDIO: {
          if ("layout/item_current_studio_0".equals(tag)) {
            return new CaptionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_current_studio is invalid. Received: " + tag);
        }
        // Local id 94. item_date_picker is the shortest of three related names; the literals for
        // 95 and 96 add "_cell" and "_week" before "_0", so exact matching never confuses them.
        case  LAYOUT_ITEMDATEPICKER: {
          if ("layout/item_date_picker_0".equals(tag)) {
            return new ItemDatePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEPICKERCELL: {
          if ("layout/item_date_picker_cell_0".equals(tag)) {
            return new DayCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_picker_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATEPICKERWEEK: {
          if ("layout/item_date_picker_week_0".equals(tag)) {
            return new DatePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_picker_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYLIST: {
          if ("layout/item_empty_list_0".equals(tag)) {
            return new CallInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_list is invalid. Received: " + tag);
        }
        // Local id 98. item_error_retry builds ChallengeProgressBinding2, and the message for a
        // bad tag names item_error_retry whatever the tag says.
        case  LAYOUT_ITEMERRORRETRY: {
          if ("layout/item_error_retry_0".equals(tag)) {
            return new ChallengeProgressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_error_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTEROPTION: {
          if ("layout/item_filter_option_0".equals(tag)) {
            return new FavoriteRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERTITLE: {
          if ("layout/item_filter_title_0".equals(tag)) {
            return new SubtitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDSTUDIOS: {
          if ("layout/item_find_studios_0".equals(tag)) {
            return new ButtonBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_studios is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTCARD: {
          if ("layout/item_gift_card_0".equals(tag)) {
            return new InputSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOONBOARDING: {
          if ("layout/item_go_onboarding_0".equals(tag)) {
            return new PlanCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_go_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUESTGOAL: {
          if ("layout/item_guest_goal_0".equals(tag)) {
            return new CardBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guest_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUESTREGISTERPROMPT: {
          if ("layout/item_guest_register_prompt_0".equals(tag)) {
            return new ButtonCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guest_register_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new LabelTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        // Local id 107, first of the item_home_ cases that continue to 122. It builds
        // ItemHomeAboutStudioBindingImpl from the component and view.
        case  LAYOUT_ITEMHOMEABOUTSTUDIO: {
          if ("layout/item_home_about_studio_0".equals(tag)) {
            return new ItemHomeAboutStudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_about_studio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEACTIVECREDITS: {
          if ("layout/item_home_active_credits_0".equals(tag)) {
            return new CreditsButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_active_credits is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBADGE: {
          if ("layout/item_home_badge_0".equals(tag)) {
            return new IconTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECHALLENGECARD: {
          if ("layout/item_home_challenge_card_0".equals(tag)) {
            return new ChallengeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_challenge_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECHALLENGES: {
          if ("layout/item_home_challenges_0".equals(tag)) {
            return new ChallengeCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_challenges is invalid. Received: " + tag);
        }
        // Local id 112. item_home_classes with tag "layout/item_home_classes_0" builds
        // ItemHomeClassesBindingImpl; item_studio_classes at 182 needs a different tag and builds
        // CardTextBinding.
        case  LAYOUT_ITEMHOMECLASSES: {
          if ("layout/item_home_classes_0".equals(tag)) {
            return new ItemHomeClassesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEGOAL: {
          if ("layout/item_home_goal_0".equals(tag)) {
            return new HomeSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_goal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEGUESTHEADER: {
          if ("layout/item_home_guest_header_0".equals(tag)) {
            return new HomeHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_guest_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHEAD: {
          if ("layout/item_home_head_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEOFFER: {
          if ("layout/item_home_offer_0".equals(tag)) {
            return new CtaTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEOFFERSMODULE: {
          if ("layout/item_home_offers_module_0".equals(tag)) {
            return new CardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_offers_module is invalid. Received: " + tag);
        }
        // Local id 118. item_home_opening_soon builds PresaleCardBinding.
        // item_home_opening_soon_social_links at 119 starts with the same text, but it is a longer
        // literal checked in its own case.
        case  LAYOUT_ITEMHOMEOPENINGSOON: {
          if ("layout/item_home_opening_soon_0".equals(tag)) {
            return new PresaleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_opening_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEOPENINGSOONSOCIALLINKS: {
          if ("layout/item_home_opening_soon_social_links_0".equals(tag)) {
            return new StudioCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_opening_soon_social_links is invalid. Received: " + tag);
        }
        // Local id 120. item_home_performance builds ItemHomePerformanceBindingImpl, and a view
        // tagged for part_performance_header still fails here because matching is exact.
        case  LAYOUT_ITEMHOMEPERFORMANCE: {
          if ("layout/item_home_performance_0".equals(tag)) {
            return new ItemHomePerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPROMOCARD: {
          if ("layout/item_home_promo_card_0".equals(tag)) {
            return new PromoBannerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_promo_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEVIDEOPROMO: {
          if ("layout/item_home_video_promo_0".equals(tag)) {
            return new CardButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_video_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTRUCTOR: {
          if ("layout/item_instructor_0".equals(tag)) {
            return new InstructorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instructor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTRUCTORDESCRIPTION: {
          if ("layout/item_instructor_description_0".equals(tag)) {
            return new VideoFavoriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instructor_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTRUCTORLIST: {
          if ("layout/item_instructor_list_0".equals(tag)) {
            return new ButtonRowBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instructor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTRUCTORSCHEDULE: {
          if ("layout/item_instructor_schedule_0".equals(tag)) {
            return new ScheduleDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instructor_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTRUCTORSCAROUSEL: {
          if ("layout/item_instructors_carousel_0".equals(tag)) {
            return new CarouselBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instructors_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNERINFO: {
          if ("layout/item_lafitness_info_0".equals(tag)) {
            return new InfoLogoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lafitness_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADINGBILLINGDETAIL: {
          if ("layout/item_loading_billing_detail_0".equals(tag)) {
            return new ShimmerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading_billing_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADINGPERFORMANCEACTIVITY: {
          if ("layout/item_loading_performance_activity_0".equals(tag)) {
            return new ShimmerOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading_performance_activity is invalid. Received: " + tag);
        }
        // Local id 131. item_manage_favorite builds ClickableImageTextBinding;
        // item_manage_favorite_section at 132 extends the name and builds
        // ItemManageFavoriteSectionBindingImpl.
        case  LAYOUT_ITEMMANAGEFAVORITE: {
          if ("layout/item_manage_favorite_0".equals(tag)) {
            return new ClickableImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGEFAVORITESECTION: {
          if ("layout/item_manage_favorite_section_0".equals(tag)) {
            return new ItemManageFavoriteSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_favorite_section is invalid. Received: " + tag);
        }
        // Local id 133, first of the item_map_ cases through 136. Each requires its own literal,
        // so a loading-state view cannot be bound as an error-state one.
        case  LAYOUT_ITEMMAPERROR: {
          if ("layout/item_map_error_0".equals(tag)) {
            return new ItemMapErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPLOADING: {
          if ("layout/item_map_loading_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPMESSAGE: {
          if ("layout/item_map_message_0".equals(tag)) {
            return new CardIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPSTUDIO: {
          if ("layout/item_map_studio_0".equals(tag)) {
            return new StudioCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_studio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOCKPACKAGE: {
          if ("layout/item_mock_package_0".equals(tag)) {
            return new PaymentMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mock_package is invalid. Received: " + tag);
        }
        // Local id 138. This is the first of three item_no_ cases at 138, 139 and 140, each with a
        // distinct binding class.
        case  LAYOUT_ITEMNOCHARTDATA: {
          if ("layout/item_no_chart_data_0".equals(tag)) {
            return new ChartUnlockBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_chart_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOMONTHDATA: {
          if ("layout/item_no_month_data_0".equals(tag)) {
            return new CardViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_month_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNORECENTCLASSDATA: {
          if ("layout/item_no_recent_class_data_0".equals(tag)) {
            return new SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_recent_class_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONSETTING: {
          if ("layout/item_notification_setting_0".equals(tag)) {
            return new SwitchRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_setting is invalid. Received: " + tag);
        }
        // Local id 142. item_onboarding builds OnboardingHintsBinding; the bottom-hint and
        // top-hint layouts at 143 and 144 need their own longer tags.
        case  LAYOUT_ITEMONBOARDING: {
          if ("layout/item_onboarding_0".equals(tag)) {
            return new OnboardingHintsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDINGBOTTOMHINT: {
          if ("layout/item_onboarding_bottom_hint_0".equals(tag)) {
            return new BottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding_bottom_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDINGTOPHINT: {
          if ("layout/item_onboarding_top_hint_0".equals(tag)) {
            return new SpannableTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding_top_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPENINGHOURS: {
          if ("layout/item_opening_hours_0".equals(tag)) {
            return new SpannableTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_opening_hours is invalid. Received: " + tag);
        }
        // Local id 146. item_opening_soon builds ItemOpeningSoonBindingImpl; the home_ variant at
        // 118 is not accepted here.
        case  LAYOUT_ITEMOPENINGSOON: {
          if ("layout/item_opening_soon_0".equals(tag)) {
            return new ItemOpeningSoonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_opening_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGE: {
          if ("layout/item_package_0".equals(tag)) {
            return new InfoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGESECTION: {
          if ("layout/item_package_section_0".equals(tag)) {
            return new PerformanceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGELOADERROR: {
          if ("layout/item_page_load_error_0".equals(tag)) {
            return new RetryButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_page_load_error is invalid. Received: " + tag);
        }
        // Local id 150. item_page_loading builds SingleContainerBinding, and item_page_load_error
        // at 149 is a separate case whose literal differs after "item_page_".
        case  LAYOUT_ITEMPAGELOADING: {
          if ("layout/item_page_loading_0".equals(tag)) {
            return new SingleContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_page_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTINFO: {
          if ("layout/item_payment_info_0".equals(tag)) {
            return new PaymentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERFORMANCECHART: {
          if ("layout/item_performance_chart_0".equals(tag)) {
            return new ChartsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_performance_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERFORMANCEHISTORYCOMPACT: {
          if ("layout/item_performance_history_compact_0".equals(tag)) {
            return new InstructorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_performance_history_compact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERFORMANCEHISTORYLABEL: {
          if ("layout/item_performance_history_label_0".equals(tag)) {
            return new TextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_performance_history_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTLOADING: {
          if ("layout/item_playlist_loading_0".equals(tag)) {
            return new ThumbnailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRICESECTION: {
          if ("layout/item_price_section_0".equals(tag)) {
            return new SubtitleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_section is invalid. Received: " + tag);
        }
        // Local id 157. item_price_total builds CheckableItemBinding, while item_price_section at
        // 156 builds SubtitleCardBinding.
        case  LAYOUT_ITEMPRICETOTAL: {
          if ("layout/item_price_total_0".equals(tag)) {
            return new CheckableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_price_total is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOCODE: {
          if ("layout/item_promo_code_0".equals(tag)) {
            return new LoginFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPULLREFRESHHINT: {
          if ("layout/item_pull_refresh_hint_0".equals(tag)) {
            return new LabelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pull_refresh_hint is invalid. Received: " + tag);
        }
        // Local id 160. item_purchase is a prefix of four neighbouring names, 161 to 164, but each
        // has its own literal, and equals compares whole strings.
        case  LAYOUT_ITEMPURCHASE: {
          if ("layout/item_purchase_0".equals(tag)) {
            return new DetailCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASECARD: {
          if ("layout/item_purchase_card_0".equals(tag)) {
            return new TintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEHISTORY: {
          if ("layout/item_purchase_history_0".equals(tag)) {
            return new ClassInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASESUBSCRIPTION: {
          if ("layout/item_purchase_subscription_0".equals(tag)) {
            return new CardTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASESACTIONS: {
          if ("layout/item_purchases_actions_0".equals(tag)) {
            return new HistoryButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchases_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECLAIMDIVIDER: {
          if ("layout/item_reclaim_divider_0".equals(tag)) {
            return new LabelPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reclaim_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFERFRIEND: {
          if ("layout/item_refer_friend_0".equals(tag)) {
            return new MembershipCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_refer_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEW: {
          if ("layout/item_review_0".equals(tag)) {
            return new RatingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROCKPLAY: {
          if ("layout/item_rock_play_0".equals(tag)) {
            return new BackgroundCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rock_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEDATE: {
          if ("layout/item_schedule_date_0".equals(tag)) {
            return new ProgressCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_date is invalid. Received: " + tag);
        }
        // Local id 170. item_schedule_preview with the exact tag builds
        // ItemSchedulePreviewBindingImpl; the item_schedule_date tag of 169 fails here.
        case  LAYOUT_ITEMSCHEDULEPREVIEW: {
          if ("layout/item_schedule_preview_0".equals(tag)) {
            return new ItemSchedulePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new DetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDINSTRUCTOR: {
          if ("layout/item_selected_instructor_0".equals(tag)) {
            return new StudioCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_instructor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSESSIONCLASSTIMING: {
          if ("layout/item_session_class_timing_0".equals(tag)) {
            return new HeaderTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_session_class_timing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSESSIONHEADER: {
          if ("layout/item_session_header_0".equals(tag)) {
            return new SessionProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_session_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSESSIONINSTRUCTOR: {
          if ("layout/item_session_instructor_0".equals(tag)) {
            return new ClassCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_session_instructor is invalid. Received: " + tag);
        }
        // Local id 176. item_session_stats builds RecyclerBinding6, and item_session_stats_value
        // at 177, a longer literal, builds ValueLabelBinding.
        case  LAYOUT_ITEMSESSIONSTATS: {
          if ("layout/item_session_stats_0".equals(tag)) {
            return new RecyclerBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for item_session_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSESSIONSTATSVALUE: {
          if ("layout/item_session_stats_value_0".equals(tag)) {
            return new ValueLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_session_stats_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWMORE: {
          if ("layout/item_show_more_0".equals(tag)) {
            return new ExpandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPOTIFYPLAYLIST: {
          if ("layout/item_spotify_playlist_0".equals(tag)) {
            return new ImageCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spotify_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPOTIFYPLAYLISTCOMPACT: {
          if ("layout/item_spotify_playlist_compact_0".equals(tag)) {
            return new DividerCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spotify_playlist_compact is invalid. Received: " + tag);
        }
        // Local id 181. item_studio is a prefix of item_studio_classes, item_studio_filter,
        // item_studio_filter_section and item_studio_info at 182 to 185. Only the exact
        // "layout/item_studio_0" matches here.
        case  LAYOUT_ITEMSTUDIO: {
          if ("layout/item_studio_0".equals(tag)) {
            return new StudioItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_studio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDIOCLASSES: {
          if ("layout/item_studio_classes_0".equals(tag)) {
            return new CardTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_studio_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDIOFILTER: {
          if ("layout/item_studio_filter_0".equals(tag)) {
            return new FavoriteCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_studio_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDIOFILTERSECTION: {
          if ("layout/item_studio_filter_section_0".equals(tag)) {
            return new CaptionRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_studio_filter_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDIOINFO: {
          if ("layout/item_studio_info_0".equals(tag)) {
            return new StudioItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_studio_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTIONAD: {
          if ("layout/item_subscription_ad_0".equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTIONSACTIONS: {
          if ("layout/item_subscriptions_actions_0".equals(tag)) {
            return new SubscriptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscriptions_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOGGLEALLFILTERS: {
          if ("layout/item_toggle_all_filters_0".equals(tag)) {
            return new ExpandableTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_toggle_all_filters is invalid. Received: " + tag);
        }
        // Local id 189. item_video builds BookmarkCardBinding; item_video_category,
        // item_video_filter and item_video_loading follow at 190 to 192 with their own literals.
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new BookmarkCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOCATEGORY: {
          if ("layout/item_video_category_0".equals(tag)) {
            return new GradientCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOFILTER: {
          if ("layout/item_video_filter_0".equals(tag)) {
            return new CheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLOADING: {
          if ("layout/item_video_loading_0".equals(tag)) {
            return new BadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_loading is invalid. Received: " + tag);
        }
        // Local id 193, the last item_ case, building PieSummaryBinding.
        case  LAYOUT_ITEMZONESUMMARYCHART: {
          if ("layout/item_zone_summary_chart_0".equals(tag)) {
            return new PieSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_summary_chart is invalid. Received: " + tag);
        }
        // Local id 194, first of the layout_ cases through 210. Here the literal repeats "layout"
        // twice, as in "layout/layout_account_detail_appbar_0".
        case  LAYOUT_LAYOUTACCOUNTDETAILAPPBAR: {
          if ("layout/layout_account_detail_appbar_0".equals(tag)) {
            return new CollapsingToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_account_detail_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVITYAPPBAR: {
          if ("layout/layout_activity_appbar_0".equals(tag)) {
            return new ActivityDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHALLENGESTABS: {
          if ("layout/layout_challenges_tabs_0".equals(tag)) {
            return new ChallengeFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_challenges_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLASSESTABS: {
          if ("layout/layout_classes_tabs_0".equals(tag)) {
            return new TabSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_classes_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYPURCHASES: {
          if ("layout/layout_empty_purchases_0".equals(tag)) {
            return new HistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_purchases is invalid. Received: " + tag);
        }
        // Local id 199. The literal is "layout/layout_error_0"; a view tagged for
        // error_retry_layout or item_error_retry fails here.
        case  LAYOUT_LAYOUTERROR: {
          if ("layout/layout_error_0".equals(tag)) {
            return new ButtonRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERFAB: {
          if ("layout/layout_filter_fab_0".equals(tag)) {
            return new ClickableRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_fab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGREETINGAPPBAR: {
          if ("layout/layout_greeting_appbar_0".equals(tag)) {
            return new ToolbarBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_greeting_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGUESTSCHEDULE: {
          if ("layout/layout_guest_schedule_0".equals(tag)) {
            return new ButtonBarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_guest_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLASTCLASSSTATS: {
          if ("layout/layout_last_class_stats_0".equals(tag)) {
            return new ClassStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_last_class_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOCATIONPROMPT: {
          if ("layout/layout_location_prompt_0".equals(tag)) {
            return new LocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMILESTONEACHIEVEMENT: {
          if ("layout/layout_milestone_achievement_0".equals(tag)) {
            return new ConfettiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_milestone_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONBOARDINGBOTTOMSHEET: {
          if ("layout/layout_onboarding_bottom_sheet_0".equals(tag)) {
            return new DotsPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYERCONTROLLER: {
          if ("layout/layout_player_controller_0".equals(tag)) {
            return new ExoPlayerControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPURCHASEAPPBAR: {
          if ("layout/layout_purchase_appbar_0".equals(tag)) {
            return new ExpandableHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_purchase_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCHEDULECALENDARDAY: {
          if ("layout/layout_schedule_calendar_day_0".equals(tag)) {
            return new CalendarDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_schedule_calendar_day is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLTIP: {
          if ("layout/layout_tooltip_0".equals(tag)) {
            return new TooltipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tooltip is invalid. Received: " + tag);
        }
        // Local id 211, first of the two part_ cases. part_input_text builds SearchFieldBinding.
        case  LAYOUT_PARTINPUTTEXT: {
          if ("layout/part_input_text_0".equals(tag)) {
            return new SearchFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for part_input_text is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTPERFORMANCEHEADER: {
          if ("layout/part_performance_header_0".equals(tag)) {
            return new HeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for part_performance_header is invalid. Received: " + tag);
        }
        // Local id 213. This case and the two after it follow the constants' numeric order rather
        // than name order, which is irrelevant to a switch.
        case  LAYOUT_SHEETNEWFEATURESTUTORIAL: {
          if ("layout/sheet_new_features_tutorial_0".equals(tag)) {
            return new ReadMoreBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_new_features_tutorial is invalid. Received: " + tag);
        }
        // Local id 214. fragment_splash_vod builds FragmentBindingImpl, and the shorter
        // fragment_splash literal is checked only in case 55.
        case  LAYOUT_FRAGMENTSPLASHVOD: {
          if ("layout/fragment_splash_vod_0".equals(tag)) {
            return new FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_vod is invalid. Received: " + tag);
        }
        // Local id 215, the last case. A layout added after this one needs a block here, or its id
        // would pass the > 0 test and reach return null.
        case  LAYOUT_FRAGMENTPURCHASETERMS: {
          if ("layout/fragment_purchase_terms_0".equals(tag)) {
            return new PurchaseTermsBindingImpl(component, view);
          }
          // Last throw in the switch. After it, only unknown layouts reach the code below, since
          // every known id either returns or throws inside its case.
          throw new IllegalArgumentException("The tag for fragment_purchase_terms is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not in sLayoutIds. Null here means this mapper has no entry
    // for that layoutId; it says nothing about the view itself.
    return null;
  }

  /**
   * Overload taking several views for one layout. It returns null for a null or empty array. For a
   * layoutId this mapper knows, it requires the first view to carry a tag. Every path that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Testing for null before length avoids a NullPointerException on the array, and the length
    // test keeps views[0] from throwing ArrayIndexOutOfBoundsException. A non-empty array whose
    // first element is null still reaches getTag below and throws NullPointerException there.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means layoutId is not one of the 215 entries.
    int localizedLayoutId = sLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the tags of later elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same text as in the single-view overload, so a missing tag reads the same whichever
        // overload was called.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both an unknown layout and a known layout whose first view is tagged end here. This overload
    // consults no case of the switch above.
    return null;
  }

  /**
   * Names a bindable property id, for debugging output; ids the BR class does not know give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside the 20 stored ones gives
    // null, and id 0 gives "_all". The first call here triggers InnerBrLookup's initialization,
    // and later calls reuse the filled table.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class so the name table is filled only on first use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 20 matches the 20 puts below, so filling the table never grows its arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Key 0 is written as a literal, not read from a named field, and it maps to "_all".
      sKeys.put(0, "_all");
      // The keys after 0 come from BR fields and are read when this holder initializes. If two of
      // those fields held the same int, put would replace the earlier name, leaving that id with
      // only the last name.
      sKeys.put(BR.bookingState, "bookingState");
      sKeys.put(BR.buttonText, "buttonText");
      sKeys.put(BR.checked, "checked");
      sKeys.put(BR.disabled, "disabled");
      sKeys.put(BR.enabled, "enabled");
      sKeys.put(BR.errorMessage, "errorMessage");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.priceText, "priceText");
      sKeys.put(BR.primaryText, "primaryText");
      // Each string equals the field name after "BR.", so looking up BR.reserved gives "reserved".
      // A renamed field needs its string changed here as well, or the two names drift apart.
      sKeys.put(BR.reserved, "reserved");
      sKeys.put(BR.secondaryText, "secondaryText");
      sKeys.put(BR.statusMessage, "statusMessage");
      sKeys.put(BR.submittable, "submittable");
      sKeys.put(BR.text, "text");
      sKeys.put(BR.timeText, "timeText");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.valid, "valid");
      sKeys.put(BR.visible, "visible");
      // Last of the 20 entries, which fill the table to the capacity it was created with.
      sKeys.put(BR.waitlistCount, "waitlistCount");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a tag string into the R.layout value that
   * getDataBinder expects as layoutId, with 0 meaning not known here. Example:
   * "layout/item_chart_0" gives R.layout.item_chart, which getDataBinder maps to 87 and then to
   * ItemChartBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would itself return null without throwing. Returning here first also keeps
    // a null tag from triggering LayoutTagMap's initialization.
    if (tag == null) {
      return 0;
    }
    // The first call to reach this line initializes LayoutTagMap and pays for all 215 entries,
    // while later calls do one hash lookup. Matching is exact: "layout/appbar_0" and
    // "layout/appbar_action_0" never collide, and "layout/appbar_1" misses.
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // the value is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the JVM builds layoutIdsByTag the first time getLayoutId reaches it, not when
   * the outer class loads. Callers that only use getDataBinder never pay for the 215 string
   * entries.
   */
  private static class LayoutTagMap {
    /**
     * Final reference, assigned once in the static block below. No shown code writes to the map
     * after that block finishes.
     */
    static final HashMap<String, Integer> layoutIdsByTag;
    static {
      // Sized to 215 as a requested initial capacity. With the default load factor of 0.75,
      // HashMap can still resize once, after about 160 entries.
      layoutIdsByTag = new HashMap<String, Integer>(215);
      // HashMap(215) rounds its table up to 256 buckets, with a resize threshold of 256 × 0.75 =
      // 192. The 193rd of these 215 puts therefore doubles the table to 512 buckets; the map ends
      // with 215 entries either way.
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      // Values are R.layout values, not the local ids 1 to 215. getLayoutId returns them
      // unchanged, and getDataBinder later converts them through sLayoutIds.
      layoutIdsByTag.put("layout/appbar_0", R.layout.appbar);
      layoutIdsByTag.put("layout/appbar_action_0", R.layout.appbar_action);
      layoutIdsByTag.put("layout/appbar_classes_schedule_0", R.layout.appbar_classes_schedule);
      layoutIdsByTag.put("layout/appbar_collapsing_toolbar_0", R.layout.appbar_collapsing_toolbar);
      layoutIdsByTag.put("layout/bottomsheet_booking_options_0", R.layout.bottomsheet_booking_options);
      layoutIdsByTag.put("layout/bottomsheet_session_selection_0", R.layout.bottomsheet_session_selection);
      layoutIdsByTag.put("layout/custom_chart_marker_0", R.layout.custom_chart_marker);
      layoutIdsByTag.put("layout/dialog_common_alert_0", R.layout.dialog_common_alert);
      layoutIdsByTag.put("layout/dialog_confirmation_0", R.layout.dialog_confirmation);
      layoutIdsByTag.put("layout/dialog_home_challenge_0", R.layout.dialog_home_challenge);
      layoutIdsByTag.put("layout/dialog_home_page_barcode_viewer_0", R.layout.dialog_home_page_barcode_viewer);
      layoutIdsByTag.put("layout/dialog_info_logo_0", R.layout.dialog_info_logo);
      layoutIdsByTag.put("layout/dialog_post_booking_0", R.layout.dialog_post_booking);
      layoutIdsByTag.put("layout/dialog_warning_0", R.layout.dialog_warning);
      layoutIdsByTag.put("layout/error_retry_layout_0", R.layout.error_retry_layout);
      layoutIdsByTag.put("layout/forgot_password_bottomsheet_0", R.layout.forgot_password_bottomsheet);
      layoutIdsByTag.put("layout/fragment_account_detail_0", R.layout.fragment_account_detail);
      layoutIdsByTag.put("layout/fragment_account_switch_0", R.layout.fragment_account_switch);
      layoutIdsByTag.put("layout/fragment_activate_xplus_subscription_0", R.layout.fragment_activate_xplus_subscription);
      layoutIdsByTag.put("layout/fragment_billing_detail_0", R.layout.fragment_billing_detail);
      layoutIdsByTag.put("layout/fragment_booking_confirmation_0", R.layout.fragment_booking_confirmation);
      layoutIdsByTag.put("layout/fragment_bookmarks_0", R.layout.fragment_bookmarks);
      layoutIdsByTag.put("layout/fragment_challenge_center_0", R.layout.fragment_challenge_center);
      layoutIdsByTag.put("layout/fragment_class_detail_0", R.layout.fragment_class_detail);
      layoutIdsByTag.put("layout/fragment_classes_schedule_0", R.layout.fragment_classes_schedule);
      layoutIdsByTag.put("layout/fragment_classes_schedule_filter_0", R.layout.fragment_classes_schedule_filter);
      layoutIdsByTag.put("layout/fragment_dialog_refer_friend_0", R.layout.fragment_dialog_refer_friend);
      layoutIdsByTag.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      layoutIdsByTag.put("layout/fragment_email_check_0", R.layout.fragment_email_check);
      layoutIdsByTag.put("layout/fragment_error_container_0", R.layout.fragment_error_container);
      layoutIdsByTag.put("layout/fragment_go_onboarding_0", R.layout.fragment_go_onboarding);
      layoutIdsByTag.put("layout/fragment_health_check_waiver_0", R.layout.fragment_health_check_waiver);
      // Must mirror the literal in case LAYOUT_FRAGMENTHOME. If this key were edited alone,
      // getLayoutId would stop finding fragment_home views, while getDataBinder would still accept
      // them when handed R.layout.fragment_home directly.
      layoutIdsByTag.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutIdsByTag.put("layout/fragment_instructor_detail_0", R.layout.fragment_instructor_detail);
      layoutIdsByTag.put("layout/fragment_login_0", R.layout.fragment_login);
      layoutIdsByTag.put("layout/fragment_logout_0", R.layout.fragment_logout);
      layoutIdsByTag.put("layout/fragment_manage_favorites_0", R.layout.fragment_manage_favorites);
      layoutIdsByTag.put("layout/fragment_membership_details_0", R.layout.fragment_membership_details);
      layoutIdsByTag.put("layout/fragment_milestone_detail_0", R.layout.fragment_milestone_detail);
      layoutIdsByTag.put("layout/fragment_my_purchases_0", R.layout.fragment_my_purchases);
      layoutIdsByTag.put("layout/fragment_notification_setting_0", R.layout.fragment_notification_setting);
      layoutIdsByTag.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      layoutIdsByTag.put("layout/fragment_packages_0", R.layout.fragment_packages);
      layoutIdsByTag.put("layout/fragment_password_reset_0", R.layout.fragment_password_reset);
      layoutIdsByTag.put("layout/fragment_performance_activity_0", R.layout.fragment_performance_activity);
      layoutIdsByTag.put("layout/fragment_performance_history_0", R.layout.fragment_performance_history);
      layoutIdsByTag.put("layout/fragment_phone_0", R.layout.fragment_phone);
      layoutIdsByTag.put("layout/fragment_purchase_0", R.layout.fragment_purchase);
      layoutIdsByTag.put("layout/fragment_purchase_vod_0", R.layout.fragment_purchase_vod);
      layoutIdsByTag.put("layout/fragment_refer_friend_0", R.layout.fragment_refer_friend);
      layoutIdsByTag.put("layout/fragment_referral_splash_0", R.layout.fragment_referral_splash);
      layoutIdsByTag.put("layout/fragment_register_0", R.layout.fragment_register);
      layoutIdsByTag.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      layoutIdsByTag.put("layout/fragment_splash_0", R.layout.fragment_splash);
      layoutIdsByTag.put("layout/fragment_spot_selection_0", R.layout.fragment_spot_selection);
      layoutIdsByTag.put("layout/fragment_studio_detail_0", R.layout.fragment_studio_detail);
      layoutIdsByTag.put("layout/fragment_studio_filter_0", R.layout.fragment_studio_filter);
      layoutIdsByTag.put("layout/fragment_studio_selection_0", R.layout.fragment_studio_selection);
      layoutIdsByTag.put("layout/fragment_studio_switch_0", R.layout.fragment_studio_switch);
      layoutIdsByTag.put("layout/fragment_studios_0", R.layout.fragment_studios);
      layoutIdsByTag.put("layout/fragment_update_banking_details_0", R.layout.fragment_update_banking_details);
      layoutIdsByTag.put("layout/fragment_update_billing_details_0", R.layout.fragment_update_billing_details);
      layoutIdsByTag.put("layout/fragment_upsell_0", R.layout.fragment_upsell);
      layoutIdsByTag.put("layout/fragment_video_category_0", R.layout.fragment_video_category);
      layoutIdsByTag.put("layout/fragment_video_details_0", R.layout.fragment_video_details);
      layoutIdsByTag.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      layoutIdsByTag.put("layout/fragment_videos_0", R.layout.fragment_videos);
      layoutIdsByTag.put("layout/fragment_videos_filter_0", R.layout.fragment_videos_filter);
      layoutIdsByTag.put("layout/fragment_videos_playlist_0", R.layout.fragment_videos_playlist);
      layoutIdsByTag.put("layout/fragment_waiver_0", R.layout.fragment_waiver);
      layoutIdsByTag.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      layoutIdsByTag.put("layout/fragment_xpass_download_screen_0", R.layout.fragment_xpass_download_screen);
      layoutIdsByTag.put("layout/fragment_your_details_0", R.layout.fragment_your_details);
      layoutIdsByTag.put("layout/guest_part_performance_header_0", R.layout.guest_part_performance_header);
      layoutIdsByTag.put("layout/item_account_action_0", R.layout.item_account_action);
      layoutIdsByTag.put("layout/item_activity_instructor_0", R.layout.item_activity_instructor);
      layoutIdsByTag.put("layout/item_activity_label_0", R.layout.item_activity_label);
      layoutIdsByTag.put("layout/item_authenticated_studio_0", R.layout.item_authenticated_studio);
      layoutIdsByTag.put("layout/item_banking_info_0", R.layout.item_banking_info);
      layoutIdsByTag.put("layout/item_booking_spot_0", R.layout.item_booking_spot);
      layoutIdsByTag.put("layout/item_bookmarked_video_0", R.layout.item_bookmarked_video);
      layoutIdsByTag.put("layout/item_brand_carsousel_0", R.layout.item_brand_carsousel);
      layoutIdsByTag.put("layout/item_button_0", R.layout.item_button);
      layoutIdsByTag.put("layout/item_challenge_center_brand_0", R.layout.item_challenge_center_brand);
      layoutIdsByTag.put("layout/item_challenge_center_user_0", R.layout.item_challenge_center_user);
      // Keys are compared with String.equals after hashing, so letter case matters:
      // "layout/Item_Chart_0" misses and getLayoutId returns 0.
      layoutIdsByTag.put("layout/item_chart_0", R.layout.item_chart);
      layoutIdsByTag.put("layout/item_class_description_0", R.layout.item_class_description);
      layoutIdsByTag.put("layout/item_class_instructor_0", R.layout.item_class_instructor);
      layoutIdsByTag.put("layout/item_class_schedule_0", R.layout.item_class_schedule);
      layoutIdsByTag.put("layout/item_content_loading_0", R.layout.item_content_loading);
      layoutIdsByTag.put("layout/item_credit_0", R.layout.item_credit);
      layoutIdsByTag.put("layout/item_current_studio_0", R.layout.item_current_studio);
      layoutIdsByTag.put("layout/item_date_picker_0", R.layout.item_date_picker);
      layoutIdsByTag.put("layout/item_date_picker_cell_0", R.layout.item_date_picker_cell);
      layoutIdsByTag.put("layout/item_date_picker_week_0", R.layout.item_date_picker_week);
      layoutIdsByTag.put("layout/item_empty_list_0", R.layout.item_empty_list);
      layoutIdsByTag.put("layout/item_error_retry_0", R.layout.item_error_retry);
      layoutIdsByTag.put("layout/item_filter_option_0", R.layout.item_filter_option);
      layoutIdsByTag.put("layout/item_filter_title_0", R.layout.item_filter_title);
      layoutIdsByTag.put("layout/item_find_studios_0", R.layout.item_find_studios);
      layoutIdsByTag.put("layout/item_gift_card_0", R.layout.item_gift_card);
      layoutIdsByTag.put("layout/item_go_onboarding_0", R.layout.item_go_onboarding);
      layoutIdsByTag.put("layout/item_guest_goal_0", R.layout.item_guest_goal);
      layoutIdsByTag.put("layout/item_guest_register_prompt_0", R.layout.item_guest_register_prompt);
      // If a key were missing here but present in the switch, getLayoutId would return 0 for a
      // view that getDataBinder could still bind when given R.layout.item_header directly.
      layoutIdsByTag.put("layout/item_header_0", R.layout.item_header);
      layoutIdsByTag.put("layout/item_home_about_studio_0", R.layout.item_home_about_studio);
      layoutIdsByTag.put("layout/item_home_active_credits_0", R.layout.item_home_active_credits);
      layoutIdsByTag.put("layout/item_home_badge_0", R.layout.item_home_badge);
      layoutIdsByTag.put("layout/item_home_challenge_card_0", R.layout.item_home_challenge_card);
      layoutIdsByTag.put("layout/item_home_challenges_0", R.layout.item_home_challenges);
      layoutIdsByTag.put("layout/item_home_classes_0", R.layout.item_home_classes);
      layoutIdsByTag.put("layout/item_home_goal_0", R.layout.item_home_goal);
      layoutIdsByTag.put("layout/item_home_guest_header_0", R.layout.item_home_guest_header);
      layoutIdsByTag.put("layout/item_home_head_0", R.layout.item_home_head);
      layoutIdsByTag.put("layout/item_home_offer_0", R.layout.item_home_offer);
      layoutIdsByTag.put("layout/item_home_offers_module_0", R.layout.item_home_offers_module);
      layoutIdsByTag.put("layout/item_home_opening_soon_0", R.layout.item_home_opening_soon);
      layoutIdsByTag.put("layout/item_home_opening_soon_social_links_0", R.layout.item_home_opening_soon_social_links);
      layoutIdsByTag.put("layout/item_home_performance_0", R.layout.item_home_performance);
      layoutIdsByTag.put("layout/item_home_promo_card_0", R.layout.item_home_promo_card);
      layoutIdsByTag.put("layout/item_home_video_promo_0", R.layout.item_home_video_promo);
      layoutIdsByTag.put("layout/item_instructor_0", R.layout.item_instructor);
      layoutIdsByTag.put("layout/item_instructor_description_0", R.layout.item_instructor_description);
      layoutIdsByTag.put("layout/item_instructor_list_0", R.layout.item_instructor_list);
      layoutIdsByTag.put("layout/item_instructor_schedule_0", R.layout.item_instructor_schedule);
      layoutIdsByTag.put("layout/item_instructors_carousel_0", R.layout.item_instructors_carousel);
      layoutIdsByTag.put("layout/item_lafitness_info_0", R.layout.item_lafitness_info);
      layoutIdsByTag.put("layout/item_loading_billing_detail_0", R.layout.item_loading_billing_detail);
      layoutIdsByTag.put("layout/item_loading_performance_activity_0", R.layout.item_loading_performance_activity);
      layoutIdsByTag.put("layout/item_manage_favorite_0", R.layout.item_manage_favorite);
      layoutIdsByTag.put("layout/item_manage_favorite_section_0", R.layout.item_manage_favorite_section);
      layoutIdsByTag.put("layout/item_map_error_0", R.layout.item_map_error);
      layoutIdsByTag.put("layout/item_map_loading_0", R.layout.item_map_loading);
      layoutIdsByTag.put("layout/item_map_message_0", R.layout.item_map_message);
      layoutIdsByTag.put("layout/item_map_studio_0", R.layout.item_map_studio);
      layoutIdsByTag.put("layout/item_mock_package_0", R.layout.item_mock_package);
      layoutIdsByTag.put("layout/item_no_chart_data_0", R.layout.item_no_chart_data);
      layoutIdsByTag.put("layout/item_no_month_data_0", R.layout.item_no_month_data);
      layoutIdsByTag.put("layout/item_no_recent_class_data_0", R.layout.item_no_recent_class_data);
      layoutIdsByTag.put("layout/item_notification_setting_0", R.layout.item_notification_setting);
      layoutIdsByTag.put("layout/item_onboarding_0", R.layout.item_onboarding);
      layoutIdsByTag.put("layout/item_onboarding_bottom_hint_0", R.layout.item_onboarding_bottom_hint);
      layoutIdsByTag.put("layout/item_onboarding_top_hint_0", R.layout.item_onboarding_top_hint);
      layoutIdsByTag.put("layout/item_opening_hours_0", R.layout.item_opening_hours);
      layoutIdsByTag.put("layout/item_opening_soon_0", R.layout.item_opening_soon);
      layoutIdsByTag.put("layout/item_package_0", R.layout.item_package);
      layoutIdsByTag.put("layout/item_package_section_0", R.layout.item_package_section);
      layoutIdsByTag.put("layout/item_page_load_error_0", R.layout.item_page_load_error);
      layoutIdsByTag.put("layout/item_page_loading_0", R.layout.item_page_loading);
      layoutIdsByTag.put("layout/item_payment_info_0", R.layout.item_payment_info);
      layoutIdsByTag.put("layout/item_performance_chart_0", R.layout.item_performance_chart);
      layoutIdsByTag.put("layout/item_performance_history_compact_0", R.layout.item_performance_history_compact);
      layoutIdsByTag.put("layout/item_performance_history_label_0", R.layout.item_performance_history_label);
      layoutIdsByTag.put("layout/item_playlist_loading_0", R.layout.item_playlist_loading);
      layoutIdsByTag.put("layout/item_price_section_0", R.layout.item_price_section);
      layoutIdsByTag.put("layout/item_price_total_0", R.layout.item_price_total);
      layoutIdsByTag.put("layout/item_promo_code_0", R.layout.item_promo_code);
      layoutIdsByTag.put("layout/item_pull_refresh_hint_0", R.layout.item_pull_refresh_hint);
      layoutIdsByTag.put("layout/item_purchase_0", R.layout.item_purchase);
      layoutIdsByTag.put("layout/item_purchase_card_0", R.layout.item_purchase_card);
      layoutIdsByTag.put("layout/item_purchase_history_0", R.layout.item_purchase_history);
      layoutIdsByTag.put("layout/item_purchase_subscription_0", R.layout.item_purchase_subscription);
      layoutIdsByTag.put("layout/item_purchases_actions_0", R.layout.item_purchases_actions);
      layoutIdsByTag.put("layout/item_reclaim_divider_0", R.layout.item_reclaim_divider);
      layoutIdsByTag.put("layout/item_refer_friend_0", R.layout.item_refer_friend);
      layoutIdsByTag.put("layout/item_review_0", R.layout.item_review);
      layoutIdsByTag.put("layout/item_rock_play_0", R.layout.item_rock_play);
      layoutIdsByTag.put("layout/item_schedule_date_0", R.layout.item_schedule_date);
      layoutIdsByTag.put("layout/item_schedule_preview_0", R.layout.item_schedule_preview);
      layoutIdsByTag.put("layout/item_search_result_0", R.layout.item_search_result);
      layoutIdsByTag.put("layout/item_selected_instructor_0", R.layout.item_selected_instructor);
      layoutIdsByTag.put("layout/item_session_class_timing_0", R.layout.item_session_class_timing);
      layoutIdsByTag.put("layout/item_session_header_0", R.layout.item_session_header);
      layoutIdsByTag.put("layout/item_session_instructor_0", R.layout.item_session_instructor);
      layoutIdsByTag.put("layout/item_session_stats_0", R.layout.item_session_stats);
      layoutIdsByTag.put("layout/item_session_stats_value_0", R.layout.item_session_stats_value);
      layoutIdsByTag.put("layout/item_show_more_0", R.layout.item_show_more);
      layoutIdsByTag.put("layout/item_spotify_playlist_0", R.layout.item_spotify_playlist);
      layoutIdsByTag.put("layout/item_spotify_playlist_compact_0", R.layout.item_spotify_playlist_compact);
      // Keys end in "_0". A tag such as "layout/item_studio_1" is not a key, so getLayoutId
      // returns 0 for it.
      layoutIdsByTag.put("layout/item_studio_0", R.layout.item_studio);
      layoutIdsByTag.put("layout/item_studio_classes_0", R.layout.item_studio_classes);
      layoutIdsByTag.put("layout/item_studio_filter_0", R.layout.item_studio_filter);
      layoutIdsByTag.put("layout/item_studio_filter_section_0", R.layout.item_studio_filter_section);
      layoutIdsByTag.put("layout/item_studio_info_0", R.layout.item_studio_info);
      layoutIdsByTag.put("layout/item_subscription_ad_0", R.layout.item_subscription_ad);
      layoutIdsByTag.put("layout/item_subscriptions_actions_0", R.layout.item_subscriptions_actions);
      layoutIdsByTag.put("layout/item_toggle_all_filters_0", R.layout.item_toggle_all_filters);
      layoutIdsByTag.put("layout/item_video_0", R.layout.item_video);
      layoutIdsByTag.put("layout/item_video_category_0", R.layout.item_video_category);
      layoutIdsByTag.put("layout/item_video_filter_0", R.layout.item_video_filter);
      layoutIdsByTag.put("layout/item_video_loading_0", R.layout.item_video_loading);
      layoutIdsByTag.put("layout/item_zone_summary_chart_0", R.layout.item_zone_summary_chart);
      layoutIdsByTag.put("layout/layout_account_detail_appbar_0", R.layout.layout_account_detail_appbar);
      layoutIdsByTag.put("layout/layout_activity_appbar_0", R.layout.layout_activity_appbar);
      layoutIdsByTag.put("layout/layout_challenges_tabs_0", R.layout.layout_challenges_tabs);
      layoutIdsByTag.put("layout/layout_classes_tabs_0", R.layout.layout_classes_tabs);
      layoutIdsByTag.put("layout/layout_empty_purchases_0", R.layout.layout_empty_purchases);
      // Values are stored as boxed Integers; getLayoutId unboxes them only after its null check.
      layoutIdsByTag.put("layout/layout_error_0", R.layout.layout_error);
      layoutIdsByTag.put("layout/layout_filter_fab_0", R.layout.layout_filter_fab);
      layoutIdsByTag.put("layout/layout_greeting_appbar_0", R.layout.layout_greeting_appbar);
      layoutIdsByTag.put("layout/layout_guest_schedule_0", R.layout.layout_guest_schedule);
      layoutIdsByTag.put("layout/layout_last_class_stats_0", R.layout.layout_last_class_stats);
      layoutIdsByTag.put("layout/layout_location_prompt_0", R.layout.layout_location_prompt);
      layoutIdsByTag.put("layout/layout_milestone_achievement_0", R.layout.layout_milestone_achievement);
      layoutIdsByTag.put("layout/layout_onboarding_bottom_sheet_0", R.layout.layout_onboarding_bottom_sheet);
      layoutIdsByTag.put("layout/layout_player_controller_0", R.layout.layout_player_controller);
      layoutIdsByTag.put("layout/layout_purchase_appbar_0", R.layout.layout_purchase_appbar);
      layoutIdsByTag.put("layout/layout_schedule_calendar_day_0", R.layout.layout_schedule_calendar_day);
      layoutIdsByTag.put("layout/layout_tooltip_0", R.layout.layout_tooltip);
      layoutIdsByTag.put("layout/part_input_text_0", R.layout.part_input_text);
      layoutIdsByTag.put("layout/part_performance_header_0", R.layout.part_performance_header);
      // sheet_new_features_tutorial and the two entries below it are out of name order, which a
      // hash map ignores.
      layoutIdsByTag.put("layout/sheet_new_features_tutorial_0", R.layout.sheet_new_features_tutorial);
      layoutIdsByTag.put("layout/fragment_splash_vod_0", R.layout.fragment_splash_vod);
      // Last of the 215 entries. Adding a layout means a new key here with the same literal as its
      // new case, plus its constant and its put in sLayoutIds.
      layoutIdsByTag.put("layout/fragment_purchase_terms_0", R.layout.fragment_purchase_terms);
    }
  }
}
