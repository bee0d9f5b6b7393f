/*
 * Builds MainActivity's dependencies with Dagger and, once in the constructor, fills a map from
 * fragment class to a creator; inject hands that map to the activity's FragmentCreatorFactory.
 * Each creator makes its fragment with a ViewModelFactory whose provider builds the view model
 * from the app component's getters, so those getters run only when a view model is built. A few
 * objects are wrapped in DoubleCheck so that every screen of this component gets one shared
 * instance: the milestone provider, the xpass location manager, the schedule filter data and the
 * status tracker. The builder needs appComponent, context and view before build.
 */
package app.resources;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.deeplink.DeepLinkHandler;
import app.di.AppComponent;
import app.di.FragmentCreatorFactory;
import app.di.MainActivityComponent;
import app.di.ViewModelFactory;
import app.splash.ErrorContainerViewModelFactory;
import app.splash.SplashViewModelFactory;
import app.splash.di.ErrorContainerFragmentFactory;
import app.splash.di.SplashFragmentFactory;
import app.dashboard.modules.MilestoneProvider;
import com.cyvator.MainActivity;
import com.cyvator.core.MainContract;
import com.cyvator.core.mvp.MvpActivity;
import com.cyvator.core.splash.ErrorContainerContract;
import com.cyvator.core.splash.SplashContract;
import com.cyvator.logic.MainViewModel;
import com.cyvator.splash.ErrorContainerFragment;
import com.cyvator.splash.SplashFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Activity component of MainActivity: the activity's own bindings, and the map of fragment
 * creators that the nav host builds its screens through. Every screen's view model is created
 * from the application component's shared repositories.
 */
public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Every repository and service comes from here; the creators call its getters inside lambdas and
   * method references, so nothing is fetched until a screen or view model is built.
   */
  private final AppComponent appComponent;

  /**
   * Read only in inject, to build the NavController for the deep-link handler.
   */
  private final Context context;

  /**
   * Read only by the EmailCheckFragment creator, which builds RxPermissions on this activity.
   */
  private final MvpActivity<?, ?, ?> view;

  /**
   * Filled by register during construction, and this class adds nothing to it afterwards;
   * MainActivity's factory and XpassFragment's factory are both handed this same map.
   */
  private final Map<Class<? extends Fragment>, Provider<Fragment>> fragmentCreators = new HashMap<>();

  /**
   * Set in initialize before any creator can run; through DoubleCheck the splash factory, the
   * performance activity factory and the home goal module all draw on one MilestoneProvider.
   */
  private Provider<MilestoneProvider> milestoneProvider;

  /**
   * Null until initializeBooking sets it near the end of construction.
   */
  private Provider<booking.schedule.ScheduleStatusTracker> statusTracker;

  /**
   * All screens are registered here, before build returns the component, so inject always sees a
   * full map.
   */
  private DaggerMainActivityComponent(AppComponent appComponent, Context context, MvpActivity<?, ?, ?> view) {
    this.appComponent = appComponent;
    this.context = context;
    this.view = view;
    initialize();
  }

  /**
   * Callers set appComponent, context and view on the returned builder, then call build.
   */
  public static MainActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each fragment gets a fresh view-model factory; the view model itself is kept by the fragment's
   * ViewModelStore, so the factory runs once per screen.
   */
  private void initialize() {
    // DoubleCheck builds the MilestoneProvider on the first get and returns that same instance on
    // every later get, across all screens of this component.
    milestoneProvider = DoubleCheck.provider(() -> new MilestoneProvider(appComponent.getScheduleRepository(), appComponent.getAuthService(), appComponent.getUserRepository()));

    // Made once; each argument is a method reference or provider, so the app component's getters
    // are called only when this factory builds a splash view model.
    SplashViewModelFactory splashViewModel = SplashViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getConnectivityProvider, appComponent::getAuthService, appComponent::getStringProvider, appComponent::getUserRepository, milestoneProvider, appComponent::getPreferences);
    // Each fragment creation gets a new ViewModelFactory, and all of them delegate to the one
    // splashViewModel factory.
    register(SplashFragment.class, SplashFragmentFactory.create(() -> new ViewModelFactory<SplashContract.ViewModel>(splashViewModel::get)));

    // The error container screen follows the same pattern with only the scheduler, connectivity
    // and auth getters.
    ErrorContainerViewModelFactory errorContainerViewModel = ErrorContainerViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getConnectivityProvider, appComponent::getAuthService);
    register(ErrorContainerFragment.class, ErrorContainerFragmentFactory.create(() -> new ViewModelFactory<ErrorContainerContract.ViewModel>(errorContainerViewModel::get)));

    // The order of these calls matters for one field: initializeHome's module provider reads
    // statusTracker, which initializeBooking assigns last, so that provider must not be invoked
    // before initialize returns.
    initializeAuth();
    initializePurchase();
    initializeAccount();
    initializeVideo();
    initializeXpass();
    initializeStats();
    initializeHome();
    initializeBooking();
  }

  /**
   * The sign-in screens: their view models are built straight from the shared repositories.
   */
  private void initializeAuth() {
    // Inline view models: each get of the provider runs the constructor, fetching its dependencies
    // from the app component at that time.
    register(com.cyvator.onboarding.OnboardingFragment.class, () -> new com.cyvator.onboarding.OnboardingFragment(viewModel(() -> new com.cyvator.logic.onboarding.OnboardingViewModel(appComponent.getSchedulerProvider(), appComponent.getAuthService(), appComponent.getPreferences()))));
    // A new RxPermissions is created on the builder's activity each time this fragment is created.
    register(com.cyvator.auth.EmailCheckFragment.class, () -> new com.cyvator.auth.EmailCheckFragment(viewModel(() -> new com.cyvator.logic.auth.EmailCheckViewModel(appComponent.getSchedulerProvider(), appComponent.getEventTracker(), appComponent.getStudioRepository(), appComponent.getBrand(), appComponent.getErrorHandler())), new com.tbruyelle.rxpermissions2.RxPermissions(view), appComponent.getLocalization()));
    register(com.cyvator.auth.LoginFragment.class, () -> new com.cyvator.auth.LoginFragment(viewModel(() -> new com.cyvator.logic.auth.LoginViewModel(appComponent.getSchedulerProvider(), appComponent.getAuthService(), appComponent.getUserRepository(), appComponent.getErrorHandler(), appComponent.getEventTracker(), appComponent.getScheduleRepository(), appComponent.getVideoRepository()))));
    register(com.cyvator.auth.PasswordResetFragment.class, () -> new com.cyvator.auth.PasswordResetFragment(viewModel(() -> new com.cyvator.logic.auth.PasswordResetViewModel(appComponent.getSchedulerProvider(), appComponent.getAuthService(), appComponent.getErrorHandler(), appComponent.getEventTracker()))));
    // The register and your-details screens both take their view model from registerViewModel,
    // each getting its own instance with the same four dependencies.
    register(com.cyvator.auth.RegisterFragment.class, () -> new com.cyvator.auth.RegisterFragment(viewModel(this::registerViewModel)));
    register(com.cyvator.referral.YourDetailsFragment.class, () -> new com.cyvator.referral.YourDetailsFragment(viewModel(this::registerViewModel)));
    // The error handler is cast to com.cyvator.core.ErrorHandler when this view model is built; a
    // result of another type would throw ClassCastException at that point.
    register(com.cyvator.auth.StudioSelectionFragment.class, () -> new com.cyvator.auth.StudioSelectionFragment(viewModel(() -> new com.cyvator.logic.auth.StudioSelectionViewModel(appComponent.getSchedulerProvider(), appComponent.getStudioRepository(), appComponent.getAuthService(), appComponent.getScheduleRepository(), (com.cyvator.core.ErrorHandler) appComponent.getErrorHandler(), appComponent.getEventTracker(), appComponent.getGeocoderService()))));
    // The sign-up waiver view model takes the widest set in this group, including the referral and
    // video repositories.
    register(com.cyvator.auth.WaiverFragment.class, () -> new com.cyvator.auth.WaiverFragment(viewModel(() -> new com.cyvator.logic.auth.WaiverViewModel(appComponent.getSchedulerProvider(), appComponent.getPreferences(), appComponent.getStudioRepository(), appComponent.getAuthService(), appComponent.getReferralRepository(), appComponent.getUserRepository(), appComponent.getErrorHandler(), appComponent.getEventTracker(), appComponent.getVideoRepository()))));
    register(com.cyvator.referral.splash.ReferralSplashFragment.class, () -> new com.cyvator.referral.splash.ReferralSplashFragment(viewModel(() -> new com.cyvator.logic.referral.splash.ReferralSplashViewModel(appComponent.getSchedulerProvider(), appComponent.getEventTracker()))));
    register(com.cyvator.referral.phone.PhoneFragment.class, () -> new com.cyvator.referral.phone.PhoneFragment(viewModel(() -> new com.cyvator.logic.referral.phone.PhoneViewModel(appComponent.getSchedulerProvider(), appComponent.getPreferences(), appComponent.getReferralRepository(), appComponent.getEventTracker()))));
    register(com.cyvator.referral.ReferFriendFragment.class, () -> new com.cyvator.referral.ReferFriendFragment(viewModel(() -> new com.cyvator.logic.referral.ReferFriendViewModel(appComponent.getSchedulerProvider(), appComponent.getEventTracker()))));
  }

  /**
   * The packages and checkout screens, through their generated-style fragment and view-model
   * factories.
   */
  private void initializePurchase() {
    // Shared by the purchase factories below; every get fetches the app component's error handler
    // again and casts it.
    Provider<com.cyvator.core.ErrorHandler> errorHandler = () -> (com.cyvator.core.ErrorHandler) appComponent.getErrorHandler();
    // Each view-model factory here is made once and reused by every creation of its fragment; the
    // fragment factory gets a provider that wraps it in a fresh ViewModelFactory.
    app.purchase.factory.PackagesViewModelFactory packagesViewModel = app.purchase.factory.PackagesViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getPackageRepository, appComponent::getPreferences, appComponent::getLocalization, errorHandler, appComponent::getAuthService, appComponent::getBookingRepository, appComponent::getScheduleRepository, appComponent::getEventTracker);
    // PackagesFragmentFactory receives the view-model provider and the preferences getter.
    register(com.cyvator.purchase.PackagesFragment.class, app.purchase2.PackagesFragmentFactory.create(() -> viewModel(packagesViewModel::get), appComponent::getPreferences));
    app.purchase.factory.PurchaseViewModelFactory purchaseViewModel = app.purchase.factory.PurchaseViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getPackageRepository, appComponent::getScheduleRepository, appComponent::getAuthService, appComponent::getLocalization, errorHandler, appComponent::getEventTracker);
    // Besides its view model, the checkout fragment receives the schedule repository and
    // preferences getters.
    register(com.cyvator.purchase.PurchaseFragment.class, app.purchase2.PurchaseFragmentFactory.create(() -> viewModel(purchaseViewModel::get), appComponent::getScheduleRepository, appComponent::getPreferences));
    app.purchase.factory.MyPurchasesViewModelFactory myPurchasesViewModel = app.purchase.factory.MyPurchasesViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getPackageRepository, appComponent::getAuthService, appComponent::getVideoRepository, appComponent::getBrand, errorHandler, appComponent::getLocalization, appComponent::getEventTracker);
    register(com.cyvator.purchase.MyPurchasesFragment.class, app.purchase2.MyPurchasesFragmentFactory.create(() -> viewModel(myPurchasesViewModel::get)));
    app.purchase.factory.MembershipDetailsViewModelFactory membershipDetailsViewModel = app.purchase.factory.MembershipDetailsViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getAuthService, errorHandler);
    register(com.cyvator.purchase.MembershipDetailsFragment.class, app.purchase2.MembershipDetailsFragmentFactory.create(() -> viewModel(membershipDetailsViewModel::get)));
    app.purchase.factory.PurchaseHistoryViewModelFactory purchaseHistoryViewModel = app.purchase.factory.PurchaseHistoryViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getBookingRepository, errorHandler, appComponent::getEventTracker);
    register(com.cyvator.purchase.PurchaseHistoryFragment.class, app.purchase2.PurchaseHistoryFragmentFactory.create(() -> viewModel(purchaseHistoryViewModel::get)));
  }

  /**
   * The studios, account and billing-details screens.
   */
  private void initializeAccount() {
    // StudiosFragment is created inline and reads getLocalization once per creation, in addition
    // to its factory-built view model.
    app.factory.studios.StudiosViewModelFactory studiosViewModel = app.factory.studios.StudiosViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getStudioRepository, appComponent::getAuthService, appComponent::getUserRepository, appComponent::getScheduleRepository, appComponent::getLocalization, appComponent::getErrorHandler, appComponent::getEventTracker, appComponent::getGeocoderService);
    register(com.cyvator.studios.StudiosFragment.class, () -> new com.cyvator.studios.StudiosFragment(viewModel(studiosViewModel::get), appComponent.getLocalization()));
    // Studio detail builds its view model inline with eight dependencies, including the package
    // and schedule repositories.
    register(com.cyvator.studio.StudioDetailFragment.class, () -> new com.cyvator.studio.StudioDetailFragment(viewModel(() -> new com.cyvator.logic.studio.StudioDetailViewModel(appComponent.getSchedulerProvider(), appComponent.getStudioRepository(), appComponent.getPackageRepository(), appComponent.getAuthService(), appComponent.getScheduleRepository(), appComponent.getErrorHandler(), appComponent.getLocalization(), appComponent.getEventTracker()))));
    app.account.factory2.ManageFavoritesViewModelFactory manageFavoritesViewModel = app.account.factory2.ManageFavoritesViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getAuthService, appComponent::getUserRepository, appComponent::getErrorHandler);
    // The account screens pair a factory2 view-model factory with a factory fragment factory; both
    // are created once here.
    register(com.cyvator.account.ManageFavoritesFragment.class, app.account.factory.ManageFavoritesFragmentFactory.create(() -> viewModel(manageFavoritesViewModel::get)));
    app.account.factory2.StudioSwitchViewModelFactory studioSwitchViewModel = app.account.factory2.StudioSwitchViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getEventTracker, appComponent::getAuthService, appComponent::getStudioRepository);
    register(com.cyvator.account.StudioSwitchFragment.class, app.account.factory.StudioSwitchFragmentFactory.create(() -> viewModel(studioSwitchViewModel::get)));
    app.account.factory2.AccountSwitchViewModelFactory accountSwitchViewModel = app.account.factory2.AccountSwitchViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getStudioRepository, appComponent::getAuthService);
    register(com.cyvator.account.AccountSwitchFragment.class, app.account.factory.AccountSwitchFragmentFactory.create(() -> viewModel(accountSwitchViewModel::get)));
    app.account.factory2.AccountDetailViewModelFactory accountDetailViewModel = app.account.factory2.AccountDetailViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getAuthService, appComponent::getBrand, appComponent::getPackageRepository, appComponent::getErrorHandler, appComponent::getLocalization, appComponent::getVideoRepository, appComponent::getBillingRepository, appComponent::getEventTracker, appComponent::getPreferences);
    register(com.cyvator.account.AccountDetailFragment.class, app.account.factory.AccountDetailFragmentFactory.create(() -> viewModel(accountDetailViewModel::get)));
    app.account.factory2.EditProfileViewModelFactory editProfileViewModel = app.account.factory2.EditProfileViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getUserRepository, appComponent::getScheduleRepository, appComponent::getStringProvider, appComponent::getErrorHandler, appComponent::getEventTracker);
    // Edit profile also receives the schedule repository getter directly.
    register(com.cyvator.account.EditProfileFragment.class, app.account.factory.EditProfileFragmentFactory.create(() -> viewModel(editProfileViewModel::get), appComponent::getScheduleRepository));
    app.account.factory2.NotificationSettingViewModelFactory notificationSettingViewModel = app.account.factory2.NotificationSettingViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getUserRepository, appComponent::getLocalization, appComponent::getEventTracker);
    register(com.cyvator.account.NotificationSettingFragment.class, app.account.factory.NotificationSettingFragmentFactory.create(() -> viewModel(notificationSettingViewModel::get)));
    app.account.factory2.LogoutViewModelFactory logoutViewModel = app.account.factory2.LogoutViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getAuthService, appComponent::getNetworkRepository);
    // Logout's view model reads the network repository besides auth.
    register(com.cyvator.account.LogoutFragment.class, app.account.factory.LogoutFragmentFactory.create(() -> viewModel(logoutViewModel::get)));
    app.account.factory2.NewFeaturesTutorialSheetViewModelFactory newFeaturesViewModel = app.account.factory2.NewFeaturesTutorialSheetViewModelFactory.create(appComponent::getSchedulerProvider);
    register(com.cyvator.account.NewFeaturesTutorialSheet.class, app.account.factory.NewFeaturesTutorialSheetFactory.create(() -> viewModel(newFeaturesViewModel::get)));
    // Created here but registered after the health-check and challenge-center screens; the map is
    // keyed by class, so registration order does not affect lookup.
    app.billing.di.BillingDetailViewModelFactory billingDetailViewModel = app.billing.di.BillingDetailViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getAuthService, appComponent::getLocalization, appComponent::getEventTracker);
    app.home.factory.HealthCheckWaiverViewModelFactory healthCheckWaiverViewModel = app.home.factory.HealthCheckWaiverViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getUserRepository, appComponent::getErrorHandler);
    // The health-check waiver reads the user repository and the error handler.
    register(com.cyvator.waiver.HealthCheckWaiverFragment.class, app.home.factory.HealthCheckWaiverFragmentFactory.create(() -> viewModel(healthCheckWaiverViewModel::get)));
    app.home.factory.ChallengeCenterViewModelFactory challengeCenterViewModel = app.home.factory.ChallengeCenterViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getStudioRepository, appComponent::getUserRepository, appComponent::getEventTracker, appComponent::getErrorHandler);
    register(com.cyvator.challenge.ChallengeCenterFragment.class, app.home.factory.ChallengeCenterFragmentFactory.create(() -> viewModel(challengeCenterViewModel::get)));
    // Billing detail's fragment also receives the schedule repository getter.
    register(com.cyvator.billing.detail.BillingDetailFragment.class, app.billing.factory.BillingDetailFragmentFactory.create(() -> viewModel(billingDetailViewModel::get), appComponent::getScheduleRepository));
    // Both billing update screens build their view models inline from the same five getters.
    register(com.cyvator.billing.update.UpdateBillingDetailsFragment.class, () -> new com.cyvator.billing.update.UpdateBillingDetailsFragment(viewModel(() -> new com.cyvator.logic.billing.update.UpdateBillingDetailsViewModel(appComponent.getSchedulerProvider(), appComponent.getAuthService(), appComponent.getEventTracker(), appComponent.getErrorHandler(), appComponent.getLocalization()))));
    register(com.cyvator.billing.update.UpdateBankingDetailsFragment.class, () -> new com.cyvator.billing.update.UpdateBankingDetailsFragment(viewModel(() -> new com.cyvator.logic.billing.update.UpdateBankingDetailsViewModel(appComponent.getSchedulerProvider(), appComponent.getAuthService(), appComponent.getEventTracker(), appComponent.getErrorHandler(), appComponent.getLocalization()))));
  }

  /**
   * The videos-on-demand screens and the subscription sheets.
   */
  private void initializeVideo() {
    // Each VOD screen pairs a view-model factory from app.video.di with a fragment factory from
    // app.factory.video; only the videos fragment also gets preferences.
    app.video.di.VideosViewModelFactory videosViewModel = app.video.di.VideosViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getAuthService, appComponent::getVideoRepository, appComponent::getErrorHandler, appComponent::getLocalization, appComponent::getEventTracker, appComponent::getScheduleRepository);
    register(com.cyvator.video.VideosFragment.class, app.factory.video.VideosFragmentFactory.create(() -> viewModel(videosViewModel::get), appComponent::getPreferences));
    app.video.di.BookmarksViewModelFactory bookmarksViewModel = app.video.di.BookmarksViewModelFactory.create(appComponent::getVideoRepository, appComponent::getLocalization, appComponent::getErrorHandler, appComponent::getSchedulerProvider);
    register(com.cyvator.video.BookmarksFragment.class, app.factory.video.BookmarksFragmentFactory.create(() -> viewModel(bookmarksViewModel::get)));
    app.video.di.VideoCategoryViewModelFactory videoCategoryViewModel = app.video.di.VideoCategoryViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getVideoRepository, appComponent::getLocalization, appComponent::getErrorHandler);
    register(com.cyvator.video.VideoCategoryFragment.class, app.factory.video.VideoCategoryFragmentFactory.create(() -> viewModel(videoCategoryViewModel::get)));
    app.video.di.VideosPlaylistViewModelFactory videosPlaylistViewModel = app.video.di.VideosPlaylistViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getVideoRepository, appComponent::getErrorHandler);
    register(com.cyvator.video.VideosPlaylistFragment.class, app.factory.video.VideosPlaylistFragmentFactory.create(() -> viewModel(videosPlaylistViewModel::get)));
    app.video.di.VideosFilterViewModelFactory videosFilterViewModel = app.video.di.VideosFilterViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getVideoRepository, appComponent::getLocalization, appComponent::getErrorHandler, appComponent::getBrand, appComponent::getEventTracker);
    register(com.cyvator.video.VideosFilterFragment.class, app.factory.video.VideosFilterFragmentFactory.create(() -> viewModel(videosFilterViewModel::get)));
    app.video.di.VideoDetailsViewModelFactory videoDetailsViewModel = app.video.di.VideoDetailsViewModelFactory.create(appComponent::getVideoRepository, appComponent::getAuthService, appComponent::getLocalization, appComponent::getErrorHandler, appComponent::getEventTracker, appComponent::getScheduleRepository, appComponent::getSchedulerProvider);
    register(com.cyvator.video.VideoDetailsFragment.class, app.factory.video.VideoDetailsFragmentFactory.create(() -> viewModel(videoDetailsViewModel::get)));
    app.video.di.VideoPlayerViewModelFactory videoPlayerViewModel = app.video.di.VideoPlayerViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getVideoRepository, appComponent::getEventTracker);
    register(com.cyvator.video.VideoPlayerFragment.class, app.factory.video.VideoPlayerFragmentFactory.create(() -> viewModel(videoPlayerViewModel::get)));
    // Upsell and purchase subscription both go through the billing repository.
    app.video.di.UpsellViewModelFactory upsellViewModel = app.video.di.UpsellViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getBillingRepository, appComponent::getVideoRepository, appComponent::getLocalization, appComponent::getErrorHandler, appComponent::getEventTracker, appComponent::getAuthService, appComponent::getBrand);
    register(com.cyvator.video.UpsellFragment.class, app.factory.video.UpsellFragmentFactory.create(() -> viewModel(upsellViewModel::get)));
    app.video.di.PurchaseSubscriptionViewModelFactory purchaseSubscriptionViewModel = app.video.di.PurchaseSubscriptionViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getBillingRepository, appComponent::getVideoRepository, appComponent::getLocalization, appComponent::getErrorHandler, appComponent::getEventTracker, appComponent::getBrand);
    register(com.cyvator.video.PurchaseSubscriptionFragment.class, app.factory.video.PurchaseSubscriptionFragmentFactory.create(() -> viewModel(purchaseSubscriptionViewModel::get)));
    // GoOnboarding's view model needs only the scheduler provider.
    register(com.cyvator.gofragment.GoOnboardingFragment.class, () -> new com.cyvator.gofragment.GoOnboardingFragment(viewModel(() -> new com.cyvator.logic.goonboarding.GoOnboardingViewModel(appComponent.getSchedulerProvider()))));
    // The xplus screen reads getRevenueCatService and the string provider.
    register(com.cyvator.xplussubscription.XplusSubscriptionFragment.class, () -> new com.cyvator.xplussubscription.XplusSubscriptionFragment(viewModel(() -> new com.cyvator.logic.xplussubscription.XplusSubscriptionViewModel(appComponent.getSchedulerProvider(), appComponent.getRevenueCatService(), appComponent.getStringProvider()))));
  }

  /**
   * The xpass screens: their view models share the xpass backend, cache and location managers.
   */
  private void initializeXpass() {
    // DoubleCheck keeps one XpassLocationManager, built with the auth service on the first get;
    // every xpass view model given xpassLocationManager.get() receives that instance.
    Provider<app.location.XpassLocationManager> xpassLocationManager = DoubleCheck.provider(() -> new app.location.XpassLocationManager(appComponent.getAuthService()));
    register(app.xpass.settings.XpassSettingsFragment.class, () -> new app.xpass.settings.XpassSettingsFragment(viewModel(() -> new app.xpass.settings.XpassSettingsViewModel(appComponent.getAnalytics(), appComponent.getImageLoader()))));
    // The xpass home view model gets the shared location manager along with tracker and analytics.
    register(xpass.home.HomeFragment2.class, () -> new xpass.home.HomeFragment2(viewModel(() -> new xpass.home.XpassHomeViewModel(appComponent.getLocalization(), appComponent.getSchedulerProvider(), appComponent.getTracker(), appComponent.getImageLoader(), appComponent.getAnalytics(), xpassLocationManager.get()))));
    register(discover.DiscoverFragment.class, () -> new discover.DiscoverFragment(viewModel(() -> new discover.DiscoverViewModel(appComponent.getImageLoader()))));
    register(promo.PromoFragment.class, () -> new promo.PromoFragment(viewModel(() -> new promo.PromoViewModel(appComponent.getTracker(), appComponent.getImageLoader()))));
    // The plans screen's view model is an xpass.di.XpassViewModel with the shared location
    // manager.
    register(com.cyvator.xpass.screens.plans.XpassPlansFragment.class, () -> new com.cyvator.xpass.screens.plans.XpassPlansFragment(viewModel(() -> new xpass.di.XpassViewModel(appComponent.getTracker(), appComponent.getImageLoader(), appComponent.getAnalytics(), xpassLocationManager.get()))));
    register(com.cyvator.xpass.screens.waiver.XpassWaiverFragment.class, () -> new com.cyvator.xpass.screens.waiver.XpassWaiverFragment(viewModel(() -> new com.cyvator.xpass.viewmodels.WaiverViewModel2(appComponent.getImageLoader(), appComponent.getAnalytics(), appComponent.getAuthService()))));
    // This view model is built with no constructor arguments, as are the intro and onboarding ones
    // below.
    register(com.cyvator.xpass.screens.testutility.XpassTestUtilityFragment.class, () -> new com.cyvator.xpass.screens.testutility.XpassTestUtilityFragment(viewModel(() -> new com.cyvator.xpass.viewmodels.XpassTestUtilityViewModel())));
    // WelnoRio also receives the crash reporter and auth service, with the shared location
    // manager.
    register(com.cyvator.xpass.screens.welnorio.XpassWelnoRioFragment.class, () -> new com.cyvator.xpass.screens.welnorio.XpassWelnoRioFragment(viewModel(() -> new app.welnorio.WelnoRioViewModel(appComponent.getImageLoader(), appComponent.getAnalytics(), appComponent.getCrashReporter(), appComponent.getAuthService(), xpassLocationManager.get()))));
    // XpassFragment gets a FragmentCreatorFactory over the same creator map, so it can create any
    // class registered in this component, including those registered after it in this method.
    register(com.cyvator.xpass.screens.xpass.XpassFragment.class, () -> new com.cyvator.xpass.screens.xpass.XpassFragment(new FragmentCreatorFactory(fragmentCreators), viewModel(() -> new com.cyvator.xpass.screens.xpass.XpassViewModel(appComponent.getLocalization(), appComponent.getSchedulerProvider(), appComponent.getAnalytics(), appComponent.getImageLoader()))));
    register(com.cyvator.xpass.screens.search.XpassSearchFragment.class, () -> new com.cyvator.xpass.screens.search.XpassSearchFragment(viewModel(() -> new xpass.search.XpassSearchViewModel(appComponent.getLocalization(), appComponent.getSchedulerProvider(), appComponent.getImageLoader(), appComponent.getAnalytics(), xpassLocationManager.get()))));
    // The points alert takes the same four dependencies as the plans screen, the shared location
    // manager among them.
    register(com.cyvator.xpass.screens.pointsalert.XpassPlansAlertFragment.class, () -> new com.cyvator.xpass.screens.pointsalert.XpassPlansAlertFragment(viewModel(() -> new gk.XpassPlansAlertViewModel(appComponent.getTracker(), appComponent.getImageLoader(), appComponent.getAnalytics(), xpassLocationManager.get()))));
    register(com.cyvator.xpass.screens.cards.XpassCardsFragment.class, () -> new com.cyvator.xpass.screens.cards.XpassCardsFragment(viewModel(() -> new app.cards.CardsViewModel(appComponent.getImageLoader(), appComponent.getAnalytics()))));
    register(com.cyvator.xpass.screens.addcard.XpassAddCardFragment.class, () -> new com.cyvator.xpass.screens.addcard.XpassAddCardFragment(viewModel(() -> new app.cards.AddCardViewModel(appComponent.getImageLoader()))));
    register(com.cyvator.xpass.screens.klass.XpassClassFragment.class, () -> new com.cyvator.xpass.screens.klass.XpassClassFragment(viewModel(() -> new factory.xpass.XpassClassViewModel(appComponent.getLocalization(), appComponent.getSchedulerProvider(), appComponent.getImageLoader(), appComponent.getAnalytics()))));
    register(com.cyvator.xpass.screens.purchase.XpassPurchaseFragment.class, () -> new com.cyvator.xpass.screens.purchase.XpassPurchaseFragment(viewModel(() -> new app.purchase.PurchaseViewModel2(appComponent.getLocalization(), appComponent.getImageLoader(), appComponent.getAnalytics()))));
    register(com.cyvator.xpass.screens.schedule.XpassScheduleFragment.class, () -> new com.cyvator.xpass.screens.schedule.XpassScheduleFragment(viewModel(() -> new com.cyvator.xpass.viewmodels.XpassScheduleViewModel(appComponent.getImageLoader(), appComponent.getAnalytics()))));
    register(com.cyvator.xpass.screens.email.XpassEmailFragment.class, () -> new com.cyvator.xpass.screens.email.XpassEmailFragment(viewModel(() -> new app.email.EmailViewModel(appComponent.getImageLoader(), appComponent.getAnalytics()))));
    register(com.cyvator.xpass.screens.intro.XpassIntroFragment.class, () -> new com.cyvator.xpass.screens.intro.XpassIntroFragment(viewModel(() -> new com.cyvator.xpass.viewmodels.IntroViewModel())));
    register(com.cyvator.xpass.screens.onboarding.XpassOnboardingFragment.class, () -> new com.cyvator.xpass.screens.onboarding.XpassOnboardingFragment(viewModel(() -> new com.cyvator.xpass.viewmodels.XpassOnboardingViewModel())));
    register(com.cyvator.xpass.screens.offer.XpassOfferPromoFragment.class, () -> new com.cyvator.xpass.screens.offer.XpassOfferPromoFragment(viewModel(() -> new xpass.offer.XpassOfferPromoViewModel(appComponent.getTracker(), appComponent.getAnalytics(), appComponent.getImageLoader(), appComponent.getBrand()))));
    register(com.cyvator.xpass.screens.accounts.XpassAccountsFragment.class, () -> new com.cyvator.xpass.screens.accounts.XpassAccountsFragment(viewModel(() -> new app.accounts.AccountsViewModel(appComponent.getImageLoader(), appComponent.getAnalytics()))));
    register(com.cyvator.xpass.screens.studio.XpassStudioFragment.class, () -> new com.cyvator.xpass.screens.studio.XpassStudioFragment(viewModel(() -> new app.studio3.XpassStudioViewModel(appComponent.getImageLoader()))));
    // City search and the filter screen each get a separate FilterViewModel built from the same
    // two getters, with the shared location manager.
    register(com.cyvator.xpass.screens.filter.XpassCitySearchFragment.class, () -> new com.cyvator.xpass.screens.filter.XpassCitySearchFragment(viewModel(() -> new screens.filter.FilterViewModel(appComponent.getImageLoader(), xpassLocationManager.get(), appComponent.getLocalization()))));
    register(com.cyvator.xpass.screens.filter.XpassFilterFragment.class, () -> new com.cyvator.xpass.screens.filter.XpassFilterFragment(viewModel(() -> new screens.filter.FilterViewModel(appComponent.getImageLoader(), xpassLocationManager.get(), appComponent.getLocalization()))));
    register(com.cyvator.xpass.screens.bookingalert.XpassBookingAlertFragment.class, () -> new com.cyvator.xpass.screens.bookingalert.XpassBookingAlertFragment(viewModel(() -> new app.xpass.bookingalert.XpassBookingAlertViewModel(appComponent.getLocalization(), appComponent.getImageLoader(), appComponent.getAnalytics()))));
    register(com.cyvator.xpass.screens.instructor.XpassInstructorFragment.class, () -> new com.cyvator.xpass.screens.instructor.XpassInstructorFragment(viewModel(() -> new app.instructor.InstructorViewModel(appComponent.getLocalization(), appComponent.getSchedulerProvider(), appComponent.getImageLoader(), appComponent.getAnalytics()))));
    // The download dialog's view model needs only the scheduler provider.
    register(com.cyvator.xpassdialog.XpassDownloadFragment.class, () -> new com.cyvator.xpassdialog.XpassDownloadFragment(viewModel(() -> new com.cyvator.logic.xpassdialog.XpassDownLoadViewModel(appComponent.getSchedulerProvider()))));
  }

  /**
   * Performance stats, milestones, invites and the web view.
   */
  private void initializeStats() {
    // A plain lambda, not DoubleCheck: every get builds a new PerformanceStatsRepository from four
    // repositories.
    Provider<app.dashboard.modules.PerformanceStatsRepository> statsRepository = () -> new app.dashboard.modules.PerformanceStatsRepository(appComponent.getScheduleRepository(), appComponent.getUserRepository(), appComponent.getAuthService(), appComponent.getBookingRepository());
    // Receives the same cached milestoneProvider as the splash factory.
    app.account.factory2.PerformanceActivityViewModelFactory performanceActivityViewModel = app.account.factory2.PerformanceActivityViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getUserRepository, appComponent::getAuthService, appComponent::getScheduleRepository, statsRepository, appComponent::getErrorHandler, milestoneProvider, appComponent::getLocalization, appComponent::getEventTracker);
    register(com.cyvator.account.PerformanceActivityFragment.class, app.account.factory.PerformanceActivityFragmentFactory.create(() -> viewModel(performanceActivityViewModel::get)));
    app.account.factory2.PerformanceHistoryViewModelFactory performanceHistoryViewModel = app.account.factory2.PerformanceHistoryViewModelFactory.create(appComponent::getSchedulerProvider, statsRepository, appComponent::getUserRepository, appComponent::getScheduleRepository, appComponent::getErrorHandler);
    register(com.cyvator.account.PerformanceHistoryFragment.class, app.account.factory.PerformanceHistoryFragmentFactory.create(() -> viewModel(performanceHistoryViewModel::get)));
    app.account.factory2.MilestoneDetailViewModelFactory milestoneDetailViewModel = app.account.factory2.MilestoneDetailViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getUserRepository, appComponent::getAuthService);
    register(com.cyvator.account.MilestoneDetailFragment.class, app.account.factory.MilestoneDetailFragmentFactory.create(() -> viewModel(milestoneDetailViewModel::get)));
    // The contacts screen's view model is built from the event tracker alone.
    app.invite.InviteContactsViewModelFactory inviteContactsViewModel = app.invite.InviteContactsViewModelFactory.create(appComponent::getEventTracker);
    register(com.cyvator.invitecontacts.InviteContactsFragment.class, app.invite.InviteContactsFragmentFactory.create(() -> viewModel(inviteContactsViewModel::get)));
    // Created with no inputs from the app component.
    app.invite.SingletonFactory inviteSettingsViewModel = app.invite.SingletonFactory.create();
    register(com.cyvator.invitecontacts.InviteContactsSettingsFragment.class, app.invite.InviteContactsSettingsFragmentFactory.create(() -> viewModel(inviteSettingsViewModel::get)));
    // The contact list reads the app config and the referral repository.
    invite.ContactListModelFactory contactListViewModel = invite.ContactListModelFactory.create(appComponent::getConfig, appComponent::getSchedulerProvider, appComponent::getReferralRepository, appComponent::getEventTracker);
    register(com.cyvator.invitecontactlist.InviteContactListFragment.class, invite.InviteContactListFragmentFactory.create(() -> viewModel(contactListViewModel::get)));
    // The web view and purchase terms screens build their view models from the scheduler provider
    // alone.
    register(com.cyvator.webview.WebViewFragment.class, () -> new com.cyvator.webview.WebViewFragment(viewModel(() -> new com.cyvator.logic.webview.WebViewViewModel(appComponent.getSchedulerProvider()))));
    register(com.cyvator.purchase.PurchaseTermsFragment.class, () -> new com.cyvator.purchase.PurchaseTermsFragment(viewModel(() -> new com.cyvator.logic.purchase.PurchaseTermsViewModel(appComponent.getSchedulerProvider()))));
  }

  /**
   * The home dashboard: one module presenter per home section, ordered by the module organizer.
   */
  private void initializeHome() {
    // Also a plain lambda: each get builds a new registry and new instances of all ten modules.
    // LinkedHashSet keeps them in the listed order and drops any that are equal.
    // statusTracker.get() and milestoneProvider.get() run at that moment, which is why this
    // provider depends on initializeBooking having run.
    Provider<app.dashboard.modules.ModuleProviderRegistry> moduleProviders = () -> new app.dashboard.modules.ModuleProviderRegistry(appComponent.getAuthService(), appComponent.getScheduleRepository(), new java.util.LinkedHashSet<>(java.util.Arrays.asList(
        new app.modules.PackagesModuleProvider(appComponent.getPackageRepository(), appComponent.getSchedulerProvider(), appComponent.getAuthService(), appComponent.getUserRepository(), appComponent.getScheduleRepository()),
        new app.modules.PreferenceModuleProvider(appComponent.getPreferences()),
        new app.modules.BookingModulePresenter(appComponent.getBookingRepository(), appComponent.getScheduleRepository(), appComponent.getAuthService(), appComponent.getSchedulerProvider(), appComponent.getLocalization(), appComponent.getErrorHandler(), statusTracker.get(), appComponent.getEventTracker()),
        new app.modules.PerformanceStatsModuleProvider(new app.dashboard.modules.PerformanceStatsRepository(appComponent.getScheduleRepository(), appComponent.getUserRepository(), appComponent.getAuthService(), appComponent.getBookingRepository()), appComponent.getUserRepository(), appComponent.getScheduleRepository(), appComponent.getSchedulerProvider(), appComponent.getLocalization()),
        new app.modules.ChallengeModuleProvider(appComponent.getStudioRepository(), appComponent.getAuthService(), appComponent.getSchedulerProvider()),
        new app.modules.SettingsModuleProvider(appComponent.getPreferences()),
        new app.modules.GoalModuleProvider(appComponent.getUserRepository(), appComponent.getSchedulerProvider(), appComponent.getErrorHandler(), milestoneProvider.get(), appComponent.getBrand()),
        new app.modules.OffersModuleProvider(appComponent.getPackageRepository(), appComponent.getAuthService(), appComponent.getSchedulerProvider(), appComponent.getBrand()),
        new app.modules.VodModuleProvider(appComponent.getVideoRepository(), appComponent.getBrand(), appComponent.getSchedulerProvider(), appComponent.getLocalization()),
        new app.dashboard.modules.StudioInfoModuleProvider(appComponent.getAuthService(), appComponent.getBrand(), appComponent.getSchedulerProvider(), appComponent.getStudioRepository()))));
    // ModuleOrganizer::new and the PublishSubject lambda make a new organizer and a new subject on
    // each get; with the module registry provider and the getters they feed the home view-model
    // factory.
    app.home.factory.HomeViewModelFactory homeViewModel = app.home.factory.HomeViewModelFactory.create(app.dashboard.modules.ModuleOrganizer::new, () -> io.reactivex.subjects.PublishSubject.create(), moduleProviders, appComponent::getSchedulerProvider, appComponent::getLocalization, appComponent::getAuthService, appComponent::getUserRepository, appComponent::getScheduleRepository, appComponent::getStringProvider, appComponent::getEventTracker, appComponent::getSessionRepository, appComponent::getPreferences);
    // The home fragment also receives the preferences getter.
    register(com.cyvator.home.HomeFragment.class, app.home.factory.HomeFragmentFactory.create(() -> viewModel(homeViewModel::get), appComponent::getPreferences));
  }

  /**
   * Class detail, my schedule, the booking sheet and spot selection.
   */
  private void initializeBooking() {
    // A separate provider from the purchase one with the same behaviour: fetch and cast on every
    // get.
    Provider<com.cyvator.core.ErrorHandler> errorHandler = () -> (com.cyvator.core.ErrorHandler) appComponent.getErrorHandler();
    // Class detail builds its view model inline and takes the error handler uncast.
    register(com.cyvator.classes.ClassDetailFragment.class, app.classes.factory.ClassDetailFragmentFactory.create(() -> viewModel(() -> new com.cyvator.logic.classes.ClassDetailViewModel(appComponent.getSchedulerProvider(), appComponent.getPreferences(), appComponent.getBookingRepository(), appComponent.getScheduleRepository(), appComponent.getStudioRepository(), appComponent.getAuthService(), appComponent.getErrorHandler(), appComponent.getLocalization(), appComponent.getEventTracker()))));
    // ScheduleFragment_Factory receives a provider of a ViewModelFactory that builds the schedule
    // view model inline.
    register(com.cyvator.schedule.ScheduleFragment.class, app.ui.actions.ScheduleFragment_Factory.create(() -> viewModel(() -> new com.cyvator.logic.schedule.ScheduleViewModel(appComponent.getBookingRepository(), appComponent.getPreferences(), appComponent.getAuthService(), appComponent.getScheduleRepository(), appComponent.getUserRepository(), appComponent.getLocalization(), appComponent.getEventTracker(), appComponent.getErrorHandler(), appComponent.getSchedulerProvider()))));
    booking.schedule.BookingConfirmationViewModelFactory bookingConfirmationViewModel = booking.schedule.BookingConfirmationViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getScheduleRepository, appComponent::getAuthService, appComponent::getBookingRepository, appComponent::getPackageRepository, appComponent::getUserRepository, appComponent::getLocalization, errorHandler, appComponent::getEventTracker);
    // Built by hand so that preferenceStore is set on the new fragment before the creator returns
    // it to the fragment factory.
    register(com.cyvator.booking.BookingConfirmationFragment.class, () -> {
      com.cyvator.booking.BookingConfirmationFragment fragment = new com.cyvator.booking.BookingConfirmationFragment(viewModel(bookingConfirmationViewModel::get));
      fragment.preferenceStore = appComponent.getPreferences();
      return fragment;
    });
    // Spot selection's factory is made once; the fragment is constructed inline with it.
    booking.schedule.SpotSelectionViewModelFactory spotSelectionViewModel = booking.schedule.SpotSelectionViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getBookingRepository, appComponent::getAuthService, appComponent::getStudioRepository, errorHandler, appComponent::getEventTracker);
    register(com.cyvator.booking.SpotSelectionFragment.class, () -> new com.cyvator.booking.SpotSelectionFragment(viewModel(spotSelectionViewModel::get)));
    // The class schedule and its filter screen share one filter selection and one status tracker.
    Provider<filters.ClassesScheduleFilterData> filterData = DoubleCheck.provider(filters.ClassesScheduleFilterData::new);
    // From here on statusTracker is set; DoubleCheck makes the schedule, the instructor detail and
    // the home booking module share one tracker.
    statusTracker = DoubleCheck.provider(booking.schedule.SharedInstanceFactory::newInstance);
    // withBus sets the bus source on the new fragment before it is returned; the tracker and
    // filter data come from their cached providers when the view model is built.
    register(com.cyvator.booking.ClassesScheduleFragment.class, () -> withBus(new com.cyvator.booking.ClassesScheduleFragment(viewModel(() -> new com.cyvator.logic.booking.classes.ClassesScheduleViewModel(statusTracker.get(), appComponent.getPreferences(), appComponent.getLocalization(), appComponent.getBookingRepository(), appComponent.getAuthService(), appComponent.getScheduleRepository(), appComponent.getErrorHandler(), appComponent.getStringProvider(), appComponent.getStudioRepository(), appComponent.getUserRepository(), appComponent.getEventTracker(), filterData.get(), appComponent.getSchedulerProvider())))));
    // Here the factory is created inside the creator, so each InstructorDetailFragment gets its
    // own factory; it is given the statusTracker provider itself, not an instance.
    register(com.cyvator.booking.InstructorDetailFragment.class, () -> withBus(new com.cyvator.booking.InstructorDetailFragment(viewModel(booking.schedule.InstructorDetailViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getPreferences, statusTracker, appComponent::getAuthService, appComponent::getStudioRepository, appComponent::getBookingRepository, appComponent::getScheduleRepository, errorHandler, appComponent::getLocalization, appComponent::getEventTracker)::get))));
    // The filter view model gets errorHandler.get() and the cached filterData, the same object
    // ClassesScheduleFragment's view model receives.
    register(com.cyvator.booking.ClassesScheduleFilterFragment.class, () -> new com.cyvator.booking.ClassesScheduleFilterFragment(viewModel(() -> new com.cyvator.logic.booking.classes.ClassesScheduleFilterViewModel(appComponent.getSchedulerProvider(), appComponent.getLocalization(), appComponent.getScheduleRepository(), appComponent.getAuthService(), errorHandler.get(), appComponent.getEventTracker(), filterData.get()))));
    // The studio filter factory takes the error handler provider and five getters.
    booking.schedule.StudioFilterViewModelFactory studioFilterViewModel = booking.schedule.StudioFilterViewModelFactory.create(appComponent::getStudioRepository, errorHandler, appComponent::getLocalization, appComponent::getStringProvider, appComponent::getAuthService, appComponent::getSchedulerProvider);
    register(com.cyvator.booking.StudioFilterFragment.class, () -> new com.cyvator.booking.StudioFilterFragment(viewModel(studioFilterViewModel::get)));
  }

  /**
   * Each call returns a new RegisterViewModel, so the two screens that use it never share one
   * instance.
   */
  private com.cyvator.logic.auth.RegisterViewModel registerViewModel() {
    return new com.cyvator.logic.auth.RegisterViewModel(appComponent.getSchedulerProvider(), appComponent.getEventTracker(), appComponent.getPreferences(), appComponent.getScheduleRepository());
  }

  /** The location-aware screens publish the member's location on the shared result channel. */
  private <F extends com.cyvator.core.LocationAwareFragment<?, ?>> F withBus(F fragment) {
    fragment.communicationBusProvider = appComponent.getLocalization();
    return fragment;
  }

  /**
   * Lets T be inferred from the provider, so each creator wraps its view model in one short call.
   */
  private static <T> ViewModelFactory<T> viewModel(Provider<T> viewModelProvider) {
    return new ViewModelFactory<>(viewModelProvider);
  }

  /**
   * The cast holds because a provider only hands values out. HashMap.put replaces an earlier
   * creator for the same class, so the last register call for a class wins.
   */
  @SuppressWarnings("unchecked")
  private void register(Class<? extends Fragment> fragmentClass, Provider<? extends Fragment> creator) {
    fragmentCreators.put(fragmentClass, (Provider<Fragment>) creator);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Each inject builds a new ViewModelFactory for MainViewModel from five getters.
    mainActivity.viewModelFactory = new ViewModelFactory<MainContract.ViewModel>(() -> new MainViewModel(appComponent.getConnectivityProvider(), appComponent.getAuthService(), appComponent.getBrand(), appComponent.getLocalization(), appComponent.getSchedulerProvider()));
    // Replaced in MainActivity once its nav host exists; until then links go to a controller of
    // the activity's context.
    mainActivity.deeplinkHandler = new DeepLinkHandler(new NavController(context));
    mainActivity.communicationBusProvider = appComponent.getLocalization();
    // The activity creates fragments through this map; a fragment class never passed to register
    // has no entry in it.
    mainActivity.fragmentFactory = new FragmentCreatorFactory(fragmentCreators);
    // Review prompts and preferences come straight from the app component.
    mainActivity.appReviewManager = appComponent.getReviewPromptManager();
    mainActivity.preferenceStore = appComponent.getPreferences();
  }

  /**
   * The setters reject null at once through checkNotNull; build then rejects any of the three that
   * was never set.
   */
  private static final class Builder implements MainActivityComponent.Builder {
    private AppComponent appComponent;

    private Context context;

    private MvpActivity<?, ?, ?> view;

    @Override
    public Builder context(Context context) {
      // A null context fails here rather than later in build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder view(MvpActivity<?, ?, ?> view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MainActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type if the field
      // is still null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(view, MvpActivity.class);
      // The constructor runs initialize, so the returned component already holds every creator.
      return new DaggerMainActivityComponent(appComponent, context, view);
    }
  }
}
