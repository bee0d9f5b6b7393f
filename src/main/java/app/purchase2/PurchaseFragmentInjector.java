/*
 * Sets PurchaseFragment.preferenceStore directly, so that field must be public because the
 * fragment lives in another package.
 */
package app.purchase2;

import com.cyvator.purchase.PurchaseFragment;

import app.preferences.PreferenceStore;

public final class PurchaseFragmentInjector {
    public static void injectRepository(PurchaseFragment instance, PreferenceStore repository) {
        instance.preferenceStore = repository;
    }
}
