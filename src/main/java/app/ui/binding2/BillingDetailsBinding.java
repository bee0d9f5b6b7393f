/*
 * Binds the billing-details form screen. A CardBillingForm supplies the card fields, country,
 * default-card choice, title texts and form validity, and a BillingActionListener receives the
 * clicks. Setters and property-change callbacks only set bits in dirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits and touches only the
 * views whose masks match. The form's four ValidatedTextField objects become view models of
 * included input bindings, and each is observed again in its own slot whenever it is read, so both
 * a new form and a replaced field object reach the views.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentUpdateBillingDetailsBinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;
import com.cyvator.core.ValidatedTextField;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import billing.ui.BillingActionListener;
import billing.ui.CardBillingForm;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtils;
import callback.ClickDispatcher;

public class BillingDetailsBinding extends FragmentUpdateBillingDetailsBinding implements ClickDispatcher.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray sparseIds;
  static {
    // Views 1 and 2 of the 15 mapped views contain included layouts: an app bar placed at index 7,
    // and four text inputs at indices 8 to 11 that the constructor casts to child bindings.
    includes = new ViewDataBinding.IncludedLayouts(15);
    includes.setIncludes(1,
      new String[] {"layout_purchase_appbar"},
      new int[] {7},
      new int[] {R.layout.layout_purchase_appbar});
    includes.setIncludes(2,
      new String[] {"part_input_text", "part_input_text", "part_input_text", "part_input_text"},
      new int[] {8, 9, 10, 11},
      new int[] {R.layout.part_input_text,
      R.layout.part_input_text,
      R.layout.part_input_text,
      R.layout.part_input_text});
    // Views that have an id but no binding expression are found by id and stored at indices 12 to
    // 14 of the mapping array.
    sparseIds = new SparseIntArray();
    sparseIds.put(R.id.country_title, 12);
    sparseIds.put(R.id.country_input_layout, 13);
    sparseIds.put(R.id.default_payment, 14);
  }
  // views
  private final FrameLayout rootFrame;
  /**
   * Child binding for the included app bar; it receives the title, subtitle and navigation
   * listener, and is invalidated, checked and executed together with this binding.
   */
  private final CollapsingTitleBinding appBarPart;
  private final ConstraintLayout rootLayout;
  private final ProgressBar progressBar;
  // listeners
  private final View.OnClickListener secondClickListener;
  /**
   * Together with secondClickListener, a dispatcher created in the constructor with ids 1 and 2;
   * both are attached only during a full pass.
   */
  private final View.OnClickListener firstClickListener;
  // one bit per bound property that still has to be rebound
  private long dirtyFlags = -1L;

  @Override
  public void setState(BillingActionListener state) {
    this.state = state;
    // No mask in executeBindings contains bit 0x1000, so a new listener changes no view; onClick
    // reads the field when a click arrives.
    synchronized(this) {
      dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public void setBusy(boolean busy) {
    this.busy = busy;
    // Bit 0x800 drives the progress bar and the save button through busyFlags.
    synchronized(this) {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(195);
    super.requestRebind();
  }

  @Override
  public void setBinding(CardBillingForm binding) {
    // Observation slot 0 moves to the new form before the field is stored, so later property
    // changes of this form arrive in onFieldChange with localFieldId 0.
    updateRegistration(0, binding);
    this.binding = binding;
    synchronized(this) {
      // Bit 0x1 is part of every form-derived mask, so replacing the form rereads all its values.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(242);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 is the form, and 1, 3, 4 and 8 are
    // the field objects registered in executeBindings; each handler returns true only for the
    // fieldIds it marks dirty.
    switch (localFieldId) {
      case 0 :
        return onDetailsChanged((CardBillingForm) object, fieldId);
      case 1 :
        return onNumberChanged((ValidatedTextField) object, fieldId);
      case 2 :
        return onCountryInputChanged((ViewModelBinding) object, fieldId);
      case 3 :
        return onTitleChanged((ValidatedTextField) object, fieldId);
      case 4 :
        return onExpiryChanged((ValidatedTextField) object, fieldId);
      case 5 :
        return onSecurityCodeChanged((ViewModelBinding) object, fieldId);
      case 6 :
        return onPostalInputChanged((ViewModelBinding) object, fieldId);
      case 7 :
        return onNameInputChanged((ViewModelBinding) object, fieldId);
      case 8 :
        return onDefaultPaymentChanged((ValidatedTextField) object, fieldId);
    }
    // An unknown slot reports no change, so no rebind is scheduled.
    return false;
  }

  private boolean onPostalInputChanged(ViewModelBinding input, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onNameInputChanged(ViewModelBinding input, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onCountryInputChanged(ViewModelBinding input, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onDetailsChanged(CardBillingForm object, int fieldId) {
    // fieldId 0 sets the same bit as setBinding, so a whole-object notification rereads every form
    // value.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 334) {
      // Each remaining fieldId maps to one bit that feeds one value: 334 the address line and app
      // bar title, 344 the card name and subtitle, 63 the country text, 73 the default-card check
      // box, 39 the validity that enables the save button.
      synchronized(this) {
        dirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 344) {
      synchronized(this) {
        dirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 63) {
      synchronized(this) {
        dirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 73) {
      synchronized(this) {
        dirtyFlags |= 0x20000L;
      }
      return true;
    }
    else if (fieldId == 39) {
      synchronized(this) {
        dirtyFlags |= 0x40000L;
      }
      return true;
    }
    // Other property ids of the form touch no bound view and are ignored.
    return false;
  }

  private boolean onTitleChanged(ValidatedTextField field, int fieldId) {
    // Slot 3 holds the field obtained from getCcvField, and bit 0x8 belongs to the mask that
    // rebinds the CCV input.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onDefaultPaymentChanged(ValidatedTextField field, int fieldId) {
    // Slot 8 holds the field obtained from getExpiryField, and bit 0x100 belongs to the mask that
    // rebinds the expiry input.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onNumberChanged(ValidatedTextField field, int fieldId) {
    // Slot 1 holds the field obtained from getCardNumberField, and bit 0x2 belongs to the mask
    // that rebinds the card number input.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onExpiryChanged(ValidatedTextField field, int fieldId) {
    // Slot 4 holds the field obtained from getZipField, and bit 0x10 belongs to the mask that
    // rebinds the zip input.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onSecurityCodeChanged(ViewModelBinding input, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public BillingDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns 15 entries: the tagged views, the
    // included child bindings and the id-only views, indexed as in the static tables.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, sparseIds));
  }
  private BillingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 9 passed on is the number of observation slots, matching cases 0 to 8 in onFieldChange.
    super(bindingComponent, root, 9
    , (ViewModelBinding) bindings[10]
    , (ViewModelBinding) bindings[9]
    , (ViewModelBinding) bindings[8]
    , (CheckBox) bindings[4]
    , (CoordinatorLayout) bindings[1]
    , (TextInputEditText) bindings[3]
    , (TextInputLayout) bindings[13]
    , (TextView) bindings[12]
    , (TextView) bindings[14]
    , (Button) bindings[5]
    , (ViewModelBinding) bindings[11]
    );
    // executeBindings calls mBindingComponent.getAppBindingAdapters(), so a missing component is
    // reported here at construction rather than on the first rebind.
    this.ensureBindingComponentIsNotNull(ViewBindings.class);
    // Linking the included bindings makes their rebinds run as part of this binding.
    this.setContainedBinding(cardCcv);
    this.setContainedBinding(cardExpiry);
    this.setContainedBinding(cardNumber);
    // The binding tags set on these views at inflation are cleared once the views are captured.
    this.defaultCardCheckBox.setTag(null);
    this.contentView.setTag(null);
    this.countryEditText.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.appBarPart = (CollapsingTitleBinding) bindings[7];
    this.setContainedBinding(appBarPart);
    this.rootLayout = (ConstraintLayout) bindings[2];
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[6];
    this.progressBar.setTag(null);
    this.saveButton.setTag(null);
    this.setContainedBinding(zipCode);
    this.setRootTag(root);
    // listeners
    secondClickListener = new ClickDispatcher(this, 2);
    firstClickListener = new ClickDispatcher(this, 1);
    // This replaces the initial all-ones flags with the full bit and schedules the first pass that
    // fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned, not ORed, because 0x80000 is part of every mask in
        // executeBindings and so already covers any pending bit.
        dirtyFlags = 0x80000L;
    }
    // Included bindings keep their own flags, so each one is invalidated separately.
    appBarPart.invalidateAll();
    cardNumber.invalidateAll();
    cardExpiry.invalidateAll();
    cardCcv.invalidateAll();
    zipCode.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work in this object or in any included binding counts; the object's own flags are
      // read under the same lock that the setters use.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (appBarPart.hasPendingBindings()) {
      return true;
    }
    if (cardNumber.hasPendingBindings()) {
      return true;
    }
    if (cardExpiry.hasPendingBindings()) {
      return true;
    }
    if (cardCcv.hasPendingBindings()) {
      return true;
    }
    if (zipCode.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing happen in one locked step, so a setter that runs during the rest of
    // this pass sets bits for the next pass and none are lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CardBillingForm binding = this.binding;
    boolean newCard = this.newCard;
    boolean busy = this.busy;
    boolean detailsValid = false;
    String cardTitle = null;
    ValidatedTextField detailsNumberField;
    boolean detailsDefaultCard;
    ValidatedTextField detailsCcvField;
    String detailsCardName;
    boolean hasCardName;
    String detailsAddressLine;
    boolean hasAddressLine;
    ValidatedTextField detailsExpiryField;
    String detailsCountryName;
    ValidatedTextField detailsZipField;
    // The form is read only when a form bit (0x1 or 0x4000 to 0x40000), a bit of slot 1, 3, 4 or
    // 8, or the full bit is set. Each value below is read under the same mask that later writes it
    // to a view, so the null defaults of skipped values never reach a view.
    if ((dirtyFlags & 0xfc11bL) != 0) {
      if ((dirtyFlags & 0x80003L) != 0) {
        if (binding != null) {
          detailsNumberField = binding.getCardNumberField();
        } else {
          detailsNumberField = null;
        }
        // Observing slot 1 again on each read follows a replaced field object; a later change on
        // that object marks bit 0x2.
        this.updateRegistration(1, detailsNumberField);
      } else {
        detailsNumberField = null;
      }
      detailsDefaultCard = (dirtyFlags & 0xa0001L) != 0 && binding != null ? binding.isDefaultCard() : false;
      detailsCountryName = (dirtyFlags & 0x90001L) != 0 && binding != null ? binding.getCountryName() : null;
      if ((dirtyFlags & 0x80009L) != 0) {
        if (binding != null) {
          detailsCcvField = binding.getCcvField();
        } else {
          detailsCcvField = null;
        }
        this.updateRegistration(3, detailsCcvField);
      } else {
        detailsCcvField = null;
      }
      if ((dirtyFlags & 0x80011L) != 0) {
        if (binding != null) {
          detailsZipField = binding.getZipField();
        } else {
          detailsZipField = null;
        }
        this.updateRegistration(4, detailsZipField);
      } else {
        detailsZipField = null;
      }
      // Example: a change with fieldId 344 gives dirtyFlags 0x8000. The outer mask 0xfc11b and
      // this mask 0x88001 both match, so the card name is read and the subtitle is reset, while
      // the title mask 0x84001 and the field masks do not match and those views stay as they are.
      long cardNameFlags = dirtyFlags & 0x88001L;
      if (cardNameFlags != 0) {
        if (binding != null) {
          detailsCardName = binding.getCardName();
        } else {
          detailsCardName = null;
        }
        hasCardName = detailsCardName != null;
        if (cardNameFlags != 0) {
          dirtyFlags |= hasCardName ? 0x800000L : 0x400000L;
        }
      } else {
        hasCardName = false;
        detailsCardName = null;
      }
      long addressLineFlags = dirtyFlags & 0x84001L;
      if (addressLineFlags != 0) {
        if (binding != null) {
          detailsAddressLine = binding.getAddressLine();
        } else {
          detailsAddressLine = null;
        }
        hasAddressLine = detailsAddressLine != null;
        if (addressLineFlags != 0) {
          dirtyFlags |= hasAddressLine ? 0x200000L : 0x100000L;
        }
      } else {
        hasAddressLine = false;
        detailsAddressLine = null;
      }
      // With no form, validity stays false and the save button is disabled.
      if ((dirtyFlags & 0xc0001L) != 0 && binding != null) {
        detailsValid = binding.isFormValid();
      }
      if ((dirtyFlags & 0x80101L) != 0) {
        if (binding != null) {
          detailsExpiryField = binding.getExpiryField();
        } else {
          detailsExpiryField = null;
        }
        this.updateRegistration(8, detailsExpiryField);
      } else {
        detailsExpiryField = null;
      }
    } else {
      detailsDefaultCard = false;
      hasCardName = false;
      hasAddressLine = false;
      detailsExpiryField = null;
      detailsNumberField = null;
      detailsCountryName = null;
      detailsCcvField = null;
      detailsCardName = null;
      detailsZipField = null;
      detailsAddressLine = null;
    }
    // Bit 0x200 follows newCard, which has no setter here; true selects the save_card string and
    // false selects update_card.
    long buttonTextFlags = dirtyFlags & 0x80200L;
    String buttonText;
    if (buttonTextFlags != 0) {
      if (buttonTextFlags != 0) {
        dirtyFlags |= newCard ? 0x2000000L : 0x1000000L;
      }
      Resources resources;
      int textRes;
      if (newCard) {
        resources = this.saveButton.getResources();
        textRes = R.string.save_card;
      } else {
        resources = this.saveButton.getResources();
        textRes = R.string.update_card;
      }
      buttonText = resources.getString(textRes);
    } else {
      buttonText = null;
    }
    long busyFlags = dirtyFlags & 0x80800L;
    long titleFlags = dirtyFlags & 0x84001L;
    // The title is the form's address line when it is non-null, otherwise the
    // subtitle_update_billing_details string; with no form, hasAddressLine is false and the string
    // is used.
    String appBarTitle = titleFlags != 0
        ? !hasAddressLine
        ? getRoot().getResources().getString(R.string.subtitle_update_billing_details) : detailsAddressLine
        : null;
    long subtitleFlags = dirtyFlags & 0x88001L;
    // The subtitle is the card name, or title_add_card_billing_details when the name is null or
    // there is no form.
    if (subtitleFlags != 0) {
      if (hasCardName) {
        cardTitle = detailsCardName;
      } else {
        cardTitle = getRoot().getResources().getString(R.string.title_add_card_billing_details);
      }
    }
    if ((dirtyFlags & 0x80009L) != 0) {
      this.cardCcv.setViewModel(detailsCcvField);
    }
    if ((dirtyFlags & 0x80101L) != 0) {
      this.cardExpiry.setViewModel(detailsExpiryField);
    }
    if ((dirtyFlags & 0x80003L) != 0) {
      this.cardNumber.setViewModel(detailsNumberField);
    }
    if ((dirtyFlags & 0xa0001L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.defaultCardCheckBox, detailsDefaultCard);
    }
    if ((dirtyFlags & 0x90001L) != 0) {
      TextViewBindingAdapter.setText(this.countryEditText, detailsCountryName);
    }
    // Only a full pass attaches the click dispatchers, since they never change after construction.
    if ((dirtyFlags & 0x80000L) != 0) {
      this.appBarPart.setNavClickListener(firstClickListener);
      this.saveButton.setOnClickListener(secondClickListener);
    }
    if (titleFlags != 0) {
      this.appBarPart.setTitle(appBarTitle);
    }
    if (subtitleFlags != 0) {
      this.appBarPart.setSubtitle(cardTitle);
    }
    if (busyFlags != 0) {
      // The same busy value goes to VisibilityUtils.toVisibility for the progress bar and to the
      // app adapter's setInvisible for the save button.
      this.progressBar.setVisibility(VisibilityUtils.toVisibility(busy));
      this.mBindingComponent.getAppBindingAdapters().setInvisible(this.saveButton, busy);
    }
    if ((dirtyFlags & 0xc0001L) != 0) {
      this.saveButton.setEnabled(detailsValid);
    }
    if ((dirtyFlags & 0x80200L) != 0) {
      TextViewBindingAdapter.setText(this.saveButton, buttonText);
    }
    if ((dirtyFlags & 0x80011L) != 0) {
      this.zipCode.setViewModel(detailsZipField);
    }
    // Included bindings run after their view models, title and subtitle were set above, so they
    // show them within this same pass.
    executeBindingsOn(appBarPart);
    executeBindingsOn(cardNumber);
    executeBindingsOn(cardExpiry);
    executeBindingsOn(cardCcv);
    executeBindingsOn(zipCode);
  }

  // source 1 is the app bar navigation, source 2 the save button
  @Override
  public final void onClick(int sourceId, View view) {
    // Source 2 calls onContinue and source 1 calls onAction on the same listener; while no
    // listener is set, a click does nothing.
    switch(sourceId) {
      case 2: {
        BillingActionListener state = this.state;
        if (state != null) {
          state.onContinue();
        }
        break;
      }
      case 1: {
        ActionCallback callback = this.state;
        if (callback != null) {
          callback.onAction();
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
