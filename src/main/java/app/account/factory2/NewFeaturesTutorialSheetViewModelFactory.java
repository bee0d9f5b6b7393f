/*
 * Creates NewFeaturesTutorialSheetViewModel objects, whose only dependency is a SchedulerProvider.
 * get() resolves the single stored Provider and passes its value through newInstance to the
 * constructor.
 */
package app.account.factory2;

import com.cyvator.logic.account.NewFeaturesTutorialSheetViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.util2.SchedulerProvider;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, NewFeaturesTutorialSheetViewModel 인스턴스를 생성.
 */
public final class NewFeaturesTutorialSheetViewModelFactory implements Factory<NewFeaturesTutorialSheetViewModel> {
    private final Provider<SchedulerProvider> schedulersProviderProvider;

    public NewFeaturesTutorialSheetViewModelFactory(Provider<SchedulerProvider> schedulersProviderProvider) {
        this.schedulersProviderProvider = schedulersProviderProvider;
    }

    public static NewFeaturesTutorialSheetViewModelFactory create(Provider<SchedulerProvider> schedulersProviderProvider) {
        return new NewFeaturesTutorialSheetViewModelFactory(schedulersProviderProvider);
    }

    /**
     * Builds a new view model directly from a SchedulerProvider the caller already holds.
     */
    public static NewFeaturesTutorialSheetViewModel newInstance(SchedulerProvider schedulersProvider) {
        return new NewFeaturesTutorialSheetViewModel(schedulersProvider);
    }

    /**
     * Returns a new instance per call. A null stored provider fails here with a
     * NullPointerException.
     */
    @Override
    public NewFeaturesTutorialSheetViewModel get() {
        return newInstance(schedulersProviderProvider.get());
    }
}
