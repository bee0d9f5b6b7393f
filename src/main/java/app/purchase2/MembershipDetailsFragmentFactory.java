/*
 * Dagger factory that creates a new MembershipDetailsFragment on every get(), passing the
 * ViewModelFactory for MembershipDetailsContract.ViewModel to its constructor.
 */
package app.purchase2;

import com.cyvator.core.purchase.MembershipDetailsContract;
import com.cyvator.purchase.MembershipDetailsFragment;

import app.di.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipDetailsFragmentFactory implements Factory<MembershipDetailsFragment> {
    private final Provider<ViewModelFactory<MembershipDetailsContract.ViewModel>> viewModel;

    public MembershipDetailsFragmentFactory(
            Provider<ViewModelFactory<MembershipDetailsContract.ViewModel>> viewModel) {
        this.viewModel = viewModel;
    }

    public static MembershipDetailsFragmentFactory create(
            Provider<ViewModelFactory<MembershipDetailsContract.ViewModel>> viewModel) {
        return new MembershipDetailsFragmentFactory(viewModel);
    }

    /**
     * Unlike the module-backed factories, this has no null check because the result comes straight
     * from a constructor call.
     */
    public static MembershipDetailsFragment provideFragment(
            ViewModelFactory<MembershipDetailsContract.ViewModel> viewModel) {
        return new MembershipDetailsFragment(viewModel);
    }

    @Override
    public MembershipDetailsFragment get() {
        // A fresh fragment each call, so two calls never share an instance; the view-model factory
        // provider is read first.
        return provideFragment(viewModel.get());
    }
}
