/*
 * Runs a screen where a card's billing details are entered or updated, driving a CardBillingForm
 * model bound to the layout. onViewReady creates that model first, then fills it from the
 * navigation args, wires a country dropdown, attaches reformatting watchers to the card number and
 * expiry fields, validates fields on focus loss and chains the IME "next" action between inputs.
 * onContinue turns the form into a request, rejects an already-expired card with an error dialog
 * and otherwise posts an UpdateBillingDetails event to the view model. Navigation actions either
 * return to the purchase screen or show messages.
 */
package com.cyvator.billing.update

import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import billing.ui.BillingActionListener
import billing.ui.CardBillingForm
import billing.ui.CardNumberFormatter
import billing.ui.ExpiryDateFormatter
import billing.ui.UpdateBillingDetailsFragmentArgs
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.response.CountryCode
import com.cyvator.core.CommonAlertDialog
import com.cyvator.core.billing.update.UpdateBillingDetailsContract.ViewModel
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.databinding.FragmentUpdateBillingDetailsBinding
import com.cyvator.core.billing.update.UpdateBillingDetailsContract.ViewAction as TypeConverters
import com.cyvator.core.billing.update.UpdateBillingDetailsContract.ViewState
import app.ui.extensions.SpinnerClickListener
import app.ui.extensions.ViewLayoutChangeListener
import extensions.addTextChangedCallback
import extensions.setCardNumberText
import extensions.setExpiryText
import extensions.showKeyboard
import app.di.ViewModelFactory
import org.joda.time.DateTime
import app.image.CharacterFilter
import app.binding.FragmentViewBindingProperty

class UpdateBillingDetailsFragment(
  viewModelFactory: ViewModelFactory<ViewModel>
) : MvpFragment<ViewState, TypeConverters>(), BillingActionListener {

  override val binding: FragmentUpdateBillingDetailsBinding by FragmentViewBindingProperty<UpdateBillingDetailsFragment, FragmentUpdateBillingDetailsBinding>(
    R.layout.fragment_update_billing_details
  )

  /**
   * Assigned only in onViewReady; onContinue and the country callbacks read it, so none of them
   * may run before onViewReady.
   */
  private lateinit var bindingModel: CardBillingForm
  private val args: UpdateBillingDetailsFragmentArgs by navArgs()
  override val viewModel: ViewModel by viewModels { viewModelFactory  }

  override fun getViewOrThrow(): View = binding.contentView

  override fun onViewStateUpdate(viewState: ViewState) {
    super.onViewStateUpdate(viewState)
    // Only the busy flag of each new state is pushed to the layout here.
    binding.setBusy(viewState.busy)
  }

  override fun onContinue() {
    this.view?.let {
      val defaultCardCheckBox: CheckBox = it.findViewById(R.id.check_default)
      val request = bindingModel.buildRequest()
      // When args.isFirstOption is true the card is always saved as default, whatever the checkbox
      // shows.
      request.isDefault = args.isFirstOption || defaultCardCheckBox.isChecked

      // toInt throws NumberFormatException unless both expiry fields hold plain digits.
      val expiryYear = request.expiryYear.toInt()
      val expiryMonth = request.expiryMonth.toInt()
      val currentDate = DateTime.now()
      // The card is rejected only when its expiry year is earlier than the current year, or the
      // year matches and its month is earlier, so a card expiring in the current month passes: in
      // month 6, expiryMonth 6 is accepted and 5 is rejected.
      if (currentDate.year > expiryYear ||
        (currentDate.year == expiryYear && currentDate.monthOfYear > expiryMonth)) {
        onNavigationAction(NavigationAction.DisplayError(getString(R.string.card_expired_message)))
      } else {
        postEvent(TypeConverters.UpdateBillingDetails(request, args.referringScreen, args.packageDetail))
      }
    }
  }

  override fun onViewReady() {
    super.onViewReady()

    bindingModel = CardBillingForm(requireContext())
    bindingModel.cardName = args.packageTitle
    bindingModel.addressLine = args.packageSubtitle
    binding.setBinding(bindingModel)
    binding.setState(this)

    binding.countryEditText.let { view ->
      val countries = CountryCode.values()
      ListPopupWindow(view.context).apply {
        setAdapter(ArrayAdapter(
          view.context,
          android.R.layout.simple_spinner_dropdown_item,
          countries.map { it.toString().replace("_", " ") }))
        anchorView = view
        isModal = true
        // Match the dropdown width to the anchor, waiting for layout if needed
        if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
          view.addOnLayoutChangeListener(
            ViewLayoutChangeListener(
              this,
              view))
        } else {
          width = view.measuredWidth
        }
        // Picking an entry writes the country straight into the model; the text watcher from
        // setupCountryWatcher then sees a value that already matches.
        setOnItemClickListener { _, _, p, _ ->
          dismiss()
          bindingModel.country = countries[p]
        }
      }.also {
        view.setOnClickListener(SpinnerClickListener(it))
      }
    }

    // These calls need bindingModel to exist. populateDetails posts its setText calls, and those
    // run after setupInputs has installed the watchers.
    populateDetails()
    setupInputs()
    setupFocusListeners()
    setupImeActions()
  }

  override fun onNavigationAction(action: NavigationAction) =
    when (action) {
      is NavigationAction.DisplayScreen -> when (action.screenName) {
        // DisplayScreen actions with any other screen name are ignored.
        SCREEN_PREVIOUS -> navigateToPrevious()
        else -> {} // no-op
      }
      is NavigationAction.DisplayError ->
        showMessage(action.errorMessage)
      else -> super.onNavigationAction(action)
    }

  private fun setupInputs() {
    setupCardNumberFormatter()
    setupCardExpFormatter()
    setupCountryWatcher()
  }

  private fun showMessage(message: String) {
    CommonAlertDialog.newInstance(
      message,
      getString(R.string.no_barcode_viewer_button),
      true,
      parentFragmentManager)
  }

  private fun navigateToPrevious() {
    // With a package id, this goes back to the purchase screen, passing an empty title when
    // packageTitle is null. Without an id it falls back to onAction().
    args.packageDetail?.id?.let {
      findNavController().navigate(
        PurchaseScreenHolder.Factory.create(
          it,
          args.packageTitle ?: "",
          args.packageSubtitle))
    } ?: onAction()
  }

  private fun setupCardExpFormatter() {
    binding.cardExpiry.inputLayout.editText?.apply {
      addTextChangedCallback { editable, listener ->
        removeTextChangedListener(listener)
        setExpiryText(
          editable,
          ExpiryDateFormatter.formatExpiry(
            ExpiryDateFormatter.normalizeExpiry(
              editable.toString())))
        addTextChangedListener(listener)
      }
    }
  }

  private fun setupCardNumberFormatter() {
    binding.cardNumber.inputLayout.editText?.apply {
      val validChars = getString(R.string.card_number_valid_inputs)
      // The length cap of 23 counts the separators the formatter inserts. CharacterFilter limits
      // pasted text and DigitsKeyListener limits typed keys, both to the same resource characters.
      filters = arrayOf(InputFilter.LengthFilter(23), CharacterFilter(validChars))
      keyListener = DigitsKeyListener.getInstance(validChars)

      addTextChangedCallback { editable, listener ->
        removeTextChangedListener(listener)
        setCardNumberText(
          editable,
          CardNumberFormatter.formatCardNumber(
            CardNumberFormatter.normalizeCardNumber(
              editable.toString())))
        addTextChangedListener(listener)
      }
    }
  }

  private fun setupCountryWatcher() {
    binding.countryEditText.apply {
      addTextChangedCallback { editable, _ ->
        val country = CountryCode.parse(editable.toString())
        // The model is written only when the parsed code differs from the current one, so retyping
        // the same country leaves it untouched.
        if (bindingModel.country != country) {
          bindingModel.country = country
        }
      }
    }
  }

  private fun setupFocusListeners() =
    listOf(
      binding.cardNumber,
      binding.cardExpiry).forEach { text ->
      text.editText.setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
          text.viewModel?.run {
            // Inside run, this.text is the field view model's text. An empty field clears the
            // error on blur instead of reporting it, so untouched fields stay quiet.
            errorMessage = when {
              !isValid() && this.text.isNotEmpty() -> {
                validationRule.errorMessage.resolveToString(resources)
              }
              else -> null
            }
          }
        }
      }
    }

  private fun setupImeActions() {
    listOf(
      binding.cardNumber.editText,
      binding.cardExpiry.editText,
      binding.cardCcv.editText,
      binding.zipCode.editText).let { ios ->

      ios.forEachIndexed { index, inputText ->
        when (index) {
          // The last input (zip code) keeps its default IME action and gets no listener. Every
          // earlier one moves focus to the next list entry, so the list order sets the focus
          // order.
          ios.size - 1 -> {}
          else -> {
            with(inputText) {
              imeOptions = EditorInfo.IME_ACTION_NEXT
              setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                  EditorInfo.IME_ACTION_NEXT -> {
                    clearFocus()
                    ios[index + 1].requestFocus()
                    true
                  }
                  else -> false
                }
              }
            }
          }
        }
      }

      ios[0].apply {
        // Posted so that focus and the keyboard are requested after the view is attached and laid
        // out.
        post {
          requestFocus()
          showKeyboard()
        }
      }
    }
  }

  private fun populateDetails() {
    // Without billingDetails the form keeps the package title and subtitle set in onViewReady.
    // With them, saveCard is forced true and a null isDefault counts as false.
    args.billingDetails?.let {
      bindingModel.apply {
        country = it.country
        isDefaultCard = it.isDefault ?: false
        saveCard = true
        cardName = getString(R.string.title_update_billing_details)
      }

      // Text is set in a post so it lands after the formatters are installed by setupInputs, which
      // runs later in onViewReady, and is reformatted like typed input: "MM/yyyy" is handed over as "MM/YY".
      binding.cardExpiry.editText.apply { post { setText(it.expiry?.let { e -> e.take(3) + e.takeLast(2) }) } }
      // Posted like the expiry text, so the zip code is set after the inputs are configured.
      binding.zipCode.editText.apply { post { setText(it.zipCode) } }
      // Posting lets the card number watcher reformat this text as if it had been typed.
      binding.cardNumber.editText.apply { post { setText(it.cardNumber) } }
    }
  }

  companion object {
    /**
     * Also returned as screenName.
     */
    const val TAG = "UpdateBillingDetailsFragment"
    /**
     * The only screen name that onNavigationAction acts on.
     */
    const val SCREEN_PREVIOUS = "previous"
  }

  override val screenName: String
    get() = TAG
}
