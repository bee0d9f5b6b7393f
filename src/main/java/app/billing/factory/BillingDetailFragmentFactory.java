/*
 * Builds a BillingDetailFragment for dependency injection. The constructor or create stores two
 * providers, and each get() call pulls one value from each and hands both to newInstance, which
 * calls the fragment's constructor. Nothing is cached here, so every get() yields a new fragment.
 */
package app.billing.factory;

import com.cyvator.billing.detail.BillingDetailFragment;
import com.cyvator.core.billing.detail.BillingDetailContract;

import app.di.ViewModelFactory;

import app.services.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class provides dependencies to the injected {@link BillingDetailFragment}.
 */
public final class BillingDetailFragmentFactory implements Factory<BillingDetailFragment> {
    private final Provider<ViewModelFactory<BillingDetailContract.ViewModel>> viewModelProvider;
    private final Provider<ScheduleRepository> dependencyProvider;

    public BillingDetailFragmentFactory(Provider<ViewModelFactory<BillingDetailContract.ViewModel>> viewModelProvider, Provider<ScheduleRepository> dependencyProvider) {
        this.viewModelProvider = viewModelProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static BillingDetailFragmentFactory create(final Provider<ViewModelFactory<BillingDetailContract.ViewModel>> viewModelProvider,
                                                      final Provider<ScheduleRepository> dependencyProvider) {

        return new BillingDetailFragmentFactory(viewModelProvider, dependencyProvider);
    }

    /**
     * Static entry point that needs no providers, so code that already holds both values can build
     * the fragment exactly as get() does.
     */
    public static BillingDetailFragment newInstance(final ViewModelFactory<BillingDetailContract.ViewModel> viewModel, final ScheduleRepository repository) {
        return new BillingDetailFragment(viewModel, repository);
    }

    /**
     * The view-model factory goes first and the repository second, matching the order newInstance
     * expects.
     */
    @Override
    public BillingDetailFragment get() {
        return newInstance(viewModelProvider.get(), dependencyProvider.get());
    }
}
