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
  private final AppComponent appComponent;

  private final Context context;

  private final MvpActivity<?, ?, ?> view;

  private final Map<Class<? extends Fragment>, Provider<Fragment>> fragmentCreators = new HashMap<>();

  private Provider<MilestoneProvider> milestoneProvider;

  private DaggerMainActivityComponent(AppComponent appComponent, Context context, MvpActivity<?, ?, ?> view) {
    this.appComponent = appComponent;
    this.context = context;
    this.view = view;
    initialize();
  }

  public static MainActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each fragment gets a fresh view-model factory; the view model itself is kept by the fragment's
   * ViewModelStore, so the factory runs once per screen.
   */
  private void initialize() {
    milestoneProvider = DoubleCheck.provider(() -> new MilestoneProvider(appComponent.getScheduleRepository(), appComponent.getAuthService(), appComponent.getUserRepository()));

    SplashViewModelFactory splashViewModel = SplashViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getConnectivityProvider, appComponent::getAuthService, appComponent::getStringProvider, appComponent::getUserRepository, milestoneProvider, appComponent::getPreferences);
    register(SplashFragment.class, SplashFragmentFactory.create(() -> new ViewModelFactory<SplashContract.ViewModel>(splashViewModel::get)));

    ErrorContainerViewModelFactory errorContainerViewModel = ErrorContainerViewModelFactory.create(appComponent::getSchedulerProvider, appComponent::getConnectivityProvider, appComponent::getAuthService);
    register(ErrorContainerFragment.class, ErrorContainerFragmentFactory.create(() -> new ViewModelFactory<ErrorContainerContract.ViewModel>(errorContainerViewModel::get)));
  }

  @SuppressWarnings("unchecked")
  private void register(Class<? extends Fragment> fragmentClass, Provider<? extends Fragment> creator) {
    fragmentCreators.put(fragmentClass, (Provider<Fragment>) creator);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivity.viewModelFactory = new ViewModelFactory<MainContract.ViewModel>(() -> new MainViewModel(appComponent.getConnectivityProvider(), appComponent.getAuthService(), appComponent.getBrand(), appComponent.getLocalization(), appComponent.getSchedulerProvider()));
    // Replaced in MainActivity once its nav host exists; until then links go to a controller of
    // the activity's context.
    mainActivity.deeplinkHandler = new DeepLinkHandler(new NavController(context));
    mainActivity.communicationBusProvider = appComponent.getLocalization();
    mainActivity.fragmentFactory = new FragmentCreatorFactory(fragmentCreators);
    mainActivity.appReviewManager = appComponent.getReviewPromptManager();
    mainActivity.preferenceStore = appComponent.getPreferences();
  }

  private static final class Builder implements MainActivityComponent.Builder {
    private AppComponent appComponent;

    private Context context;

    private MvpActivity<?, ?, ?> view;

    @Override
    public Builder context(Context context) {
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
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(view, MvpActivity.class);
      return new DaggerMainActivityComponent(appComponent, context, view);
    }
  }
}
