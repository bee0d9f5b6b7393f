/*
 * Keeps the onboarding row binding so the adapter can set its views.
 */
package xpass.onboarding

import adapter.BaseViewHolder
import app.ui.binding2.OnboardingRowBinding

class OnboardingViewHolder(val binding: OnboardingRowBinding) : BaseViewHolder(binding.root)
