/*
 * Shows a profile edit form and keeps a shared form-state object in step with the view model.
 * onViewStateUpdate copies profile fields and status flags into that object. onViewReady hands the
 * form and this fragment to the layout binding and wires two dropdowns whose picks write straight
 * into the form. Save and cancel callbacks go back to the view model as posted events. The form
 * gets its context before it is bound.
 */
package com.cyvator.account

import android.view.View
import androidx.fragment.app.viewModels
import app.brand.isRegionalBrand
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Gender
import com.cyvator.core.account.EditProfileContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.extensions.displayDatePicker
import com.cyvator.core.account.EditProfileContract.ViewState as ErrorRetryState
import app.profile.ui.NumericSamples
import app.profile.ui.ProfileEditEvent
import app.ui.binding2.FormScreenBinding
import app.di.ViewModelFactory
import app.account.factory.FormState
import app.account.factory.ProfileError
import app.account.factory.ProfileHandler
import app.cache.mapping.UserProfileEntity
import app.stats.share.NameField
import org.joda.time.DateTime
import app.services.ScheduleRepository
import app.ui.extensions.FragmentUtils
import app.shapeable.setupMenu
import app.ui.extensions.showTooltip
import app.binding.FragmentViewBindingProperty

class EditProfileFragment(
        viewModelFactory: ViewModelFactory<EditProfileContract.ViewModel>,
        private val brandService: ScheduleRepository)
    : MvpFragment<ErrorRetryState, ProfileEditEvent>(), ProfileHandler {
  /**
   * Any data-changed callback is reported to the view model as a cancelled edit.
   */
  override fun onDataChanged() {
    postEvent(ProfileEditEvent.EditCancelled)
  }

  override fun getViewOrThrow(): View = binding.contentView

  override val screenName: String
    get() = "EditProfileFragment"

  override val viewModel: EditProfileContract.ViewModel by viewModels { viewModelFactory }

  override fun onViewStateUpdate(state: ErrorRetryState) {
    form.apply {
      // Pending edits take priority over the stored profile. The stored profile becomes the
      // baseline that isChanged() compares against at the end.
      val profile = state.pendingProfile ?: state.profile
      setOriginalState(state.profile)
      this.state = profile
      profile?.run {
        isVisible = hideMetrics
        this@apply.screenName = screenName ?: ""
        this@apply.firstName = firstName
        this@apply.lastName = lastName
        this@apply.email = email
        dateOfBirth = birthDate
        this@apply.city = zip ?: ""
        this@apply.height = weight?.let { "$it" } ?: ""
        country = form.country
        genderSelection = ProfileError(gender, genderLabel(gender))
      }

      isLocked = state.isLoading
      // The expanded flag tracks only whether an error message is present.
      isExpanded = state.errorMessage != null
      canEdit = !state.isUpdating
      isMetric = state.isCountrySupported
      // Computed last, after every field above is assigned, so the dirty flag reflects this
      // update's values.
      isDirty = isChanged()
    }
  }

  /**
   * Null and any gender other than the two named ones share the "other" label. genderOptions
   * relies on null to produce it.
   */
  private fun genderLabel(gender: Gender?) = when (gender) {
    Gender.MALE -> getString(R.string.gender_male)
    Gender.FEMALE -> getString(R.string.gender_female)
    else -> getString(R.string.gender_other)
  }

  override fun onRationaleShown() {
    // minusYears(18) on the current time gives both the fallback initial date and the last date the picker
    // allows.
    val dateNow = DateTime.now().minusYears(18)
    // With no birth date set yet, the picker opens on the date exactly 18 years before now. That
    // same date is also its latest allowed choice.
    val initialDate = form.dateOfBirth ?: dateNow.toLocalDate()
    requireContext().displayDatePicker(initialDate, null, dateNow, childFragmentManager) {
      form.dateOfBirth = it
    }
  }

  /**
   * @return Shoe size dropdown options
   */
  private fun shoeSizeOptions(): Pair<Map<String, String>, Array<String>> {
    val mutList =  mutableListOf<String>()
    val mutMap =  mutableMapOf<String, String>()

    // Each sequenceValues entry is paired with the mixedValues entry at the same index. For
    // example, with three sequence values and two mixed values, the third label gets an empty
    // second part. Duplicate labels keep both list entries, but the map keeps only the last value.
    NumericSamples.sequenceValues.forEachIndexed { index, value ->
      val string = if (index < NumericSamples.mixedValues.size)  {
        getString(R.string.male_shoe_size_placeholder, value, getString(R.string.female_shoe_size_placeholder, NumericSamples.mixedValues[index]))
      } else {
        getString(R.string.male_shoe_size_placeholder, value, "")
      }
      mutList.add(string)
      mutMap.put(string, value.toString())
    }
    return mutMap to mutList.toTypedArray()
  }

  private fun genderOptions() = arrayOf(
      ProfileError(Gender.MALE, genderLabel(Gender.MALE)),
      ProfileError(Gender.FEMALE, genderLabel(Gender.FEMALE)),
      ProfileError(null, genderLabel(null)))

  override val binding by FragmentViewBindingProperty<EditProfileFragment, FormScreenBinding>(R.layout.fragment_edit_profile)

  /**
   * Posts the edited [UserProfileEntity].
   * See [ProfileEditEvent.UpdateProfileRequested]
   */
  override fun onSaveClicked() {
    FragmentUtils.dismissKeyboard(this@EditProfileFragment)
    // Throws IllegalArgumentException if no profile has reached the form through
    // onViewStateUpdate.
    val profile = requireNotNull(form.state)
    postEvent(ProfileEditEvent.UpdateProfileRequested(profile))
  }

  /**
   * Built during construction, so brandService is read as soon as the fragment is created.
   */
  private val form = FormState(brandService.getStudioType().isRegionalBrand)

  override fun onViewReady() {
    super.onViewReady()
    form.context = requireContext()
    binding.setForm(form)
    binding.setProfile(this@EditProfileFragment)
    val (map, options) = shoeSizeOptions()
    // The form receives the label-to-value map, while the dropdown gets only the labels, in the
    // order they were built.
    form.options = map
    // Shoe size dropdown
    binding.shoeSizeEditText.setupMenu(options) { form.country = it }
    // Gender dropdown
    binding.genderEditText.setupMenu(genderOptions()) { form.genderSelection = it }
    binding.firstNameInput.toolTipButton.showTooltip(R.string.tool_tip_message, NameField.FIRST_NAME)
    binding.lastNameInput.toolTipButton.showTooltip(R.string.tool_tip_message, NameField.LAST_NAME)
  }

}
