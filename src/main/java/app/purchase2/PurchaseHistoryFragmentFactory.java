/*
 * Dagger factory that creates a new PurchaseHistoryFragment on each get(), handing the
 * ViewModelFactory for PurchaseHistoryContract.ViewModel to its constructor.
 */
package app.purchase2;

import com.cyvator.core.purchase.PurchaseHistoryContract;
import com.cyvator.purchase.PurchaseHistoryFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseHistoryFragmentFactory implements Factory<PurchaseHistoryFragment> {
    private final Provider<ViewModelFactory<PurchaseHistoryContract.ViewModel>> viewModel;

    public PurchaseHistoryFragmentFactory(
            Provider<ViewModelFactory<PurchaseHistoryContract.ViewModel>> viewModel) {
        this.viewModel = viewModel;
    }

    public static PurchaseHistoryFragmentFactory create(
            Provider<ViewModelFactory<PurchaseHistoryContract.ViewModel>> viewModel) {
        return new PurchaseHistoryFragmentFactory(viewModel);
    }

    /**
     * Needs no null check because the value comes from a constructor call.
     */
    public static PurchaseHistoryFragment provideFragment(
            ViewModelFactory<PurchaseHistoryContract.ViewModel> viewModel) {
        return new PurchaseHistoryFragment(viewModel);
    }

    @Override
    public PurchaseHistoryFragment get() {
        // Each call yields a separate fragment; the view-model factory provider is read on every
        // call.
        return provideFragment(viewModel.get());
    }
}
