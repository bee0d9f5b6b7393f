/*
 * Lets the user enter or edit banking details and submit them as an update event. onViewReady
 * builds a local BankingDetailsViewModel from the navigation arguments and binds it to the layout.
 * It then sets up the country and account-type spinners, pre-fills the fields and attaches text
 * watchers, focus checks and keyboard actions, in that order. The watchers turn the displayed
 * labels back into enum values on that model. onValidationChanged assembles the details into an
 * UpdateBankingDetails event. Navigation actions coming back either return to the purchase flow or
 * show an error dialog.
 */
package com.cyvator.billing.update

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import billing.ui.BankingDetailsView
import billing.ui.BankingDetailsViewModel
import billing.ui.UpdateBankingDetailsFragmentArgs
import com.cyvator.core.billing.update.UpdateBankingDetailsContract.ViewAction as ViewEvent
import com.cyvator.core.billing.update.UpdateBankingDetailsContract.ViewState
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.response.AccountType
import com.cyvator.api.entities.response.CountryCode
import com.cyvator.core.CommonAlertDialog
import com.cyvator.core.billing.update.UpdateBankingDetailsContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.databinding.FragmentUpdateBankingDetailsBinding
import app.di.ViewModelFactory
import extensions.setupSpinner
import extensions.watcher
import app.binding.FragmentViewBindingProperty

class UpdateBankingDetailsFragment(viewModelFactory: ViewModelFactory<UpdateBankingDetailsContract.ViewModel>) :
  MvpFragment<ViewState, ViewEvent>(),
  BankingDetailsView {

  /**
   * Assigned only in onViewReady; the watchers and onValidationChanged read it, so any call before
   * that point throws UninitializedPropertyAccessException.
   */
  private lateinit var bindingModel: BankingDetailsViewModel

  override val viewModel: UpdateBankingDetailsContract.ViewModel by viewModels { viewModelFactory }

  override val binding: FragmentUpdateBankingDetailsBinding by FragmentViewBindingProperty<UpdateBankingDetailsFragment, FragmentUpdateBankingDetailsBinding>(R.layout.fragment_update_banking_details)

  private val args: UpdateBankingDetailsFragmentArgs by navArgs()

  override fun getViewOrThrow(): View = binding.contentView


  override val screenName = "UpdateBankingDetailsFragment"

  /**
   * Posts nothing when the fragment has no view. When args.isFirstOption is set, the details are
   * always marked default, whatever the checkbox shows.
   */
  override fun onValidationChanged() {
    view?.let {
      val defaultChip: CheckBox = it.findViewById(R.id.check_default)
      val c = bindingModel.buildBankingDetails()
        .also { details ->
          details.isDefault = if (args.isFirstOption) true else defaultChip.isChecked
        }
      postEvent(ViewEvent.UpdateBankingDetails(c, args.referringScreen, args.packageDetail))
    }
  }

  override fun onNavigationAction(action: NavigationAction) {
    when (action) {
      is NavigationAction.DisplayScreen -> {
        // Only the "previous" screen name is acted on; any other DisplayScreen name does nothing
        // here.
        when (action.screenName) {
          "previous" -> {
            navigateToPreviousScreen()
          }
        }
      }
      is NavigationAction.DisplayError -> {
        showErrorDialog(action.errorMessage)
      }
      else -> super.onNavigationAction(action)
    }
  }

  private fun navigateToPreviousScreen() {
    // Navigates to the purchase screens only when both packageDetail and its id are non-null, with
    // a null subtitle passed as "". Otherwise it falls back to onAction().
    args.packageDetail?.id?.let {
      findNavController().navigate(
        DisplayPurchaseScreens.create(it, args.packageSubtitle ?: "", args.packageTitle)
      )
    } ?: onAction()
  }

  private fun showErrorDialog(message: String) {
    CommonAlertDialog.newInstance(
      message,
      getString(R.string.no_barcode_viewer_button),
      true,
      parentFragmentManager
    )
  }

  override fun onViewReady() {
    super.onViewReady()
    val context = requireContext()

    // Fields are copied from the navigation arguments as named, before binding, so the layout sees
    // them on its first bind.
    bindingModel = BankingDetailsViewModel(context).apply {
      branchName = args.packageSubtitle
      bankName = args.packageTitle
      billingDetails = args.billingDetails
    }

    binding.apply {
      setViewModel(bindingModel)
      signupModel = this@UpdateBankingDetailsFragment

      setupSpinner(
        view = countryEditText,
        items = CountryCode.values(),
        // Shown by name, as CountryCode.parse reads the picked text back.
        displayString = { code ->
          getString(when (code) {
            CountryCode.USA -> R.string.country_usa
            CountryCode.MEXICO -> R.string.country_mexico
            CountryCode.CANADA -> R.string.country_canada
            CountryCode.UNITED_KINGDOM -> R.string.country_uk
            CountryCode.AUSTRALIA -> R.string.country_australia
            else -> R.string.country_new_zealand
          })
        },
        onItemSelected = { bindingModel.countryCode = it }
      )

      setupSpinner(
        view = accountTypeEditText,
        items = AccountType.values(),
        displayString = { type ->
          when (type) {
            // Any account type other than personal checking or saving gets the business checking
            // label. If the fragment has lost its context, each label becomes an empty string.
            AccountType.PERSONAL_CHEKING ->
              this@UpdateBankingDetailsFragment.context?.getString(R.string.banking_account_type_checking) ?: ""
            AccountType.PERSONAL_SAVING ->
              this@UpdateBankingDetailsFragment.context?.getString(R.string.banking_account_type_saving) ?: ""
            else ->
              this@UpdateBankingDetailsFragment.context?.getString(R.string.banking_account_type_checking_business) ?: ""
          }
        },
        onItemSelected = { bindingModel.accountType = it }
      )
    }

    populateFields()
    setupWatchers()
    setupFocusListeners()
    setupConfirmAccountFocus()
    setupImeActions()
  }

  private fun setupWatchers() {
    setupAccountTypeWatcher()
    setupCountryWatcher()
  }

  private fun setupAccountTypeWatcher() {
    binding.accountTypeEditText.let { view ->
      view.watcher { editable, _ ->
        val text = editable.toString()
        // Reverses the spinner labels. Text matching neither the checking nor the saving label,
        // empty text included, becomes BUSINESS_CHECKING. With no context the watcher returns
        // without touching the model.
        val type = context?.let { ctx ->
          when (text) {
            ctx.getString(R.string.banking_account_type_checking) -> AccountType.PERSONAL_CHEKING
            ctx.getString(R.string.banking_account_type_saving) -> AccountType.PERSONAL_SAVING
            else -> {
              AccountType.BUSINESS_CHECKING
            }
          }
        } ?: return@watcher

        // Writes only on a real change, so picking the same label again leaves the model
        // untouched.
        if (bindingModel.accountType != type) {
          bindingModel.accountType = type
        }
      }
    }
  }

  private fun setupConfirmAccountFocus() {
    binding.confirmAccountNumber.editText
      .setOnFocusChangeListener { _, _ ->
        val accountNumber = binding.accountNumber.editText.text.toString()
        val confirmAccountNumber = binding.confirmAccountNumber.editText.text.toString()

        // Runs on every focus change, gained or lost. Example: account "1234" and confirm "1243"
        // show the mismatch message, while an empty confirm field clears any error.
        val confirmAccountNumberError = if (confirmAccountNumber.isNotEmpty() &&
          accountNumber != confirmAccountNumber
        ) {
          getString(R.string.banking_account_number_not_matching)
        } else {
          null
        }
        binding.confirmAccountNumber.viewModel?.errorMessage = confirmAccountNumberError
      }
  }

  /**
   * CountryCode.parse turns the shown name back into a code, and the model is updated only when
   * the parsed code differs.
   */
  private fun setupCountryWatcher() {
    binding.countryEditText.watcher { editable, _ ->
      val code = CountryCode.parse(editable.toString())
      if (bindingModel.countryCode != code) {
        bindingModel.countryCode = code
      }
    }
  }

  // Shows the field's validation error once it loses focus with invalid, non-empty input
  private fun setupFocusListeners() {
    // The confirm-account field is left out here because setupConfirmAccountFocus gives it its own
    // listener.
    with(binding) { listOf(firstName, lastName, routingNumber, accountNumber) }
      .forEach { inputBinding ->
        inputBinding.editText.setOnFocusChangeListener { _, hasFocus ->
          if (!hasFocus) {
            // Empty fields never show an error on blur, so a field the user merely tabbed through
            // stays clean.
            inputBinding.viewModel?.let { field ->
              field.errorMessage = if (!field.isValid() && field.text.isNotEmpty()) {
                field.validationRule.errorMessage.resolveToString(resources)
              } else {
                null
              }
            }
          }
        }
      }
  }

  /**
   * The order of this list sets the keyboard's Next chain: first name, last name, routing number,
   * account number, confirm account number.
   */
  private fun setupImeActions() {
    listOf(
      binding.firstName.editText,
      binding.lastName.editText,
      binding.routingNumber.editText,
      binding.accountNumber.editText,
      binding.confirmAccountNumber.editText
    ).apply {
      // lastIndex is 4, so the first four fields get IME_ACTION_NEXT and move focus to the next
      // entry. The confirm field keeps its own IME options and gets no listener.
      forEachIndexed { index, editText ->
        if (index < lastIndex) {
          editText.imeOptions = EditorInfo.IME_ACTION_NEXT
          editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
              editText.clearFocus()
              get(index + 1).requestFocus()
              true
            } else {
              false
            }
          }
        }
      }
    }
  }

  /**
   * Runs only when existing details were passed in. A null isDefault is stored as false in
   * isTermsAccepted.
   */
  private fun populateFields() {
    args.billingDetails?.let {
      bindingModel.accountType = it.accountType
      bindingModel.countryCode = it.country
      bindingModel.isTermsAccepted = it.isDefault ?: false

      val firstNameEditText = binding.firstName.editText
      val lastNameEditText = binding.lastName.editText
      val accountNumberEditText = binding.accountNumber.editText
      val confirmNumberEditText = binding.confirmAccountNumber.editText

      // The text updates are posted to each view's queue, so they run after onViewReady has
      // returned rather than during setup.
      firstNameEditText.post { firstNameEditText.setText(it.firstName) }
      lastNameEditText.post { lastNameEditText.setText(it.lastName) }
      accountNumberEditText.post { accountNumberEditText.setText(it.accountNumber) }
      // The confirm field is filled with the same account number, so the mismatch check passes for
      // unedited details. The routing number is not pre-filled here.
      confirmNumberEditText.post { confirmNumberEditText.setText(it.accountNumber) }
    }
  }

  override fun onViewStateUpdate(state: ViewState) {
    super.onViewStateUpdate(state)
    // Each state update re-applies the argument details to the binding; the state itself is only
    // handed to the superclass.
    binding.bankingDetails = args.billingDetails
  }
}
