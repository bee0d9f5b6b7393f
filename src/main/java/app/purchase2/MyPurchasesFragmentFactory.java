/*
 * Dagger factory that builds a new MyPurchasesFragment on each get(), giving its constructor the
 * ViewModelFactory for MyPurchasesContract.ViewModel.
 */
package app.purchase2;

import com.cyvator.core.purchase.MyPurchasesContract;
import com.cyvator.purchase.MyPurchasesFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPurchasesFragmentFactory implements Factory<MyPurchasesFragment> {
    private final Provider<ViewModelFactory<MyPurchasesContract.ViewModel>> viewModel;

    public MyPurchasesFragmentFactory(
            Provider<ViewModelFactory<MyPurchasesContract.ViewModel>> viewModel) {
        this.viewModel = viewModel;
    }

    public static MyPurchasesFragmentFactory create(
            Provider<ViewModelFactory<MyPurchasesContract.ViewModel>> viewModel) {
        return new MyPurchasesFragmentFactory(viewModel);
    }

    /**
     * No null check is needed: the value comes straight from a constructor.
     */
    public static MyPurchasesFragment provideFragment(
            ViewModelFactory<MyPurchasesContract.ViewModel> viewModel) {
        return new MyPurchasesFragment(viewModel);
    }

    @Override
    public MyPurchasesFragment get() {
        // Each call yields a distinct fragment, so callers must not assume they get the same
        // instance twice.
        return provideFragment(viewModel.get());
    }
}
