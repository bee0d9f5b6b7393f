/*
 * Dagger factory that builds a new PackagesFragment on each get(). Both the ViewModelFactory and
 * the PreferenceStore go to its constructor, so no field injection follows.
 */
package app.purchase2;

import com.cyvator.core.purchase.PackagesContract;
import com.cyvator.purchase.PackagesFragment;

import app.di.ViewModelFactory;
import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackagesFragmentFactory implements Factory<PackagesFragment> {
    private final Provider<ViewModelFactory<PackagesContract.ViewModel>> viewModel;

    private final Provider<PreferenceStore> repository;

    public PackagesFragmentFactory(
            Provider<ViewModelFactory<PackagesContract.ViewModel>> viewModel,
            Provider<PreferenceStore> repository) {
        this.viewModel = viewModel;
        this.repository = repository;
    }

    public static PackagesFragmentFactory create(
            Provider<ViewModelFactory<PackagesContract.ViewModel>> viewModel,
            Provider<PreferenceStore> repository) {
        return new PackagesFragmentFactory(viewModel, repository);
    }

    /**
     * Argument order matches the fragment's constructor: view-model factory first, then the store.
     */
    public static PackagesFragment provideFragment(
            ViewModelFactory<PackagesContract.ViewModel> viewModel,
            PreferenceStore repository) {
        return new PackagesFragment(viewModel, repository);
    }

    @Override
    public PackagesFragment get() {
        // Both providers are read in that order before construction. A constructor call cannot
        // yield null, so nothing is checked.
        return provideFragment(viewModel.get(), repository.get());
    }
}
