/*
 * Extends BillingListener with optional layout callbacks; each has an empty default body, so
 * implementers override only the ones their layout uses.
 */
package com.cyvator.core

/**
 * A screen presenter bound into layouts. The layout-specific calls do nothing unless the
 * presenter overrides them.
 */
interface BillingPresenter : BillingListener {
    fun onManageClicked() {}
    fun onSignInClicked() {}
    fun openCallScreen() {}
    fun navigateBack() {}
    fun showProgress() {}
    fun showLoading() {}
    fun hideLoading() {}
}
