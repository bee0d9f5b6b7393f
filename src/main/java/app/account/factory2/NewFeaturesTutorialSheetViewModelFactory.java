package app.account.factory2;

import com.cyvator.logic.account.NewFeaturesTutorialSheetViewModel;

import gl.e_2;

import jm.a_2;

import app.util2.SchedulerProvider;

/**
 * Provider를 이용하여 의존성 주입을 관리하고, NewFeaturesTutorialSheetViewModel 인스턴스를 생성.
 */
public final class NewFeaturesTutorialSheetViewModelFactory implements e_2<NewFeaturesTutorialSheetViewModel> {
    /**
     * The only dependency of this view model is the scheduler.
     */
    private final a_2<SchedulerProvider> baseProvider;

    public NewFeaturesTutorialSheetViewModelFactory(a_2<SchedulerProvider> baseProvider) {
        this.baseProvider = baseProvider;
    }

    public static NewFeaturesTutorialSheetViewModelFactory create(a_2<SchedulerProvider> baseProvider) {
        return new NewFeaturesTutorialSheetViewModelFactory(baseProvider);
    }

    /**
     * This builds the view model directly from a scheduler, without going through the stored
     * field.
     */
    public static NewFeaturesTutorialSheetViewModel newInstance(SchedulerProvider base) {
        return new NewFeaturesTutorialSheetViewModel(base);
    }

    @Override
    public NewFeaturesTutorialSheetViewModel get() {
        // Every call creates a new instance and calls get() on the stored field once.
        return newInstance(baseProvider.get());
    }
}
