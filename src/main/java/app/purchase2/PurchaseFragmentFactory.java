/*
 * Dagger factory for PurchaseFragment that mixes constructor and field injection. The
 * ViewModelFactory and ScheduleRepository go to the constructor, then PurchaseFragmentInjector
 * sets the PreferenceStore on the new instance.
 */
package app.purchase2;

import com.cyvator.core.purchase.PurchaseContract;
import com.cyvator.purchase.PurchaseFragment;

import app.di.ViewModelFactory;
import app.preferences.PreferenceStore;
import app.services.ScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFragmentFactory implements Factory<PurchaseFragment> {
    private final Provider<ViewModelFactory<PurchaseContract.ViewModel>> viewModel;

    private final Provider<ScheduleRepository> purchaseSource;

    /**
     * Held for field injection only; the constructor path never receives it.
     */
    private final Provider<PreferenceStore> repository;

    public PurchaseFragmentFactory(Provider<ViewModelFactory<PurchaseContract.ViewModel>> viewModel,
            Provider<ScheduleRepository> purchaseSource, Provider<PreferenceStore> repository) {
        this.viewModel = viewModel;
        this.purchaseSource = purchaseSource;
        this.repository = repository;
    }

    public static PurchaseFragmentFactory create(
            Provider<ViewModelFactory<PurchaseContract.ViewModel>> viewModel,
            Provider<ScheduleRepository> purchaseSource,
            Provider<PreferenceStore> repository) {
        return new PurchaseFragmentFactory(viewModel, purchaseSource, repository);
    }

    /**
     * Does not set preferenceStore; any caller of this helper outside get() has to inject the
     * store itself.
     */
    public static PurchaseFragment providePurchaseFragment(
            ViewModelFactory<PurchaseContract.ViewModel> viewModel,
            ScheduleRepository purchaseSource) {
        return new PurchaseFragment(viewModel, purchaseSource);
    }

    @Override
    public PurchaseFragment get() {
        PurchaseFragment instance = providePurchaseFragment(viewModel.get(), purchaseSource.get());
        // Runs after construction, so the fragment's constructor cannot rely on preferenceStore.
        // Without this call the store is never assigned by this factory.
        PurchaseFragmentInjector.injectRepository(instance, repository.get());
        return instance;
    }
}
