/*
 * Binds an edit-profile form screen to a FormState and a ProfileHandler, redrawing only the views
 * whose dirty bits are set. Change notices from the observed FormState, the two typed setters and
 * invalidateAll each OR bits into dirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the instance lock, re-reads only the matching getters and pushes the
 * values into the views. Text watchers and the switch listener are wired once, on the full-refresh
 * bit, and write user edits back into whatever FormState is current. The four click handlers
 * forward to the ProfileHandler through onClick.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.factory.FormState;
import app.account.factory.ProfileError;
import app.account.factory.ProfileHandler;
import app.ui.binding.VisibilityUtils;
import app.ui.binding.ViewBindings;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;
import com.cyvator.core.DataChangeListener;
import com.cyvator.core.RationaleCallback;
import com.cyvator.widget.XpoInputLayout;

import callback.ClickHandler;

public class EditProfileBinding
  extends FormScreenBinding
  implements ClickHandler.ClickListener
{
  /**
   * Slots 1 and 20 of the 31-entry view array host included layouts, whose bindings land in slots
   * 22 and 23; the static block below fills this in.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(31);
  /**
   * Maps view ids to array slots for views that are found by id but carry no binding expression
   * (slots 24 to 30).
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Copies the first-name text into the form on every edit. mFormState is read at change time, so
   * an edit made before setForm is dropped without failing.
   */
  private InverseBindingListener firstNameCallback = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(firstNameEditText);
      FormState localFormState = mFormState;
      if (localFormState != null) {
        localFormState.setFirstName(text);
      }
    }
  };
  /**
   * Writes errorInput's text into the form's last name; executeBindings fills errorInput from
   * getLastName, so both directions use the same view.
   */
  private InverseBindingListener lastNameCallback = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(errorInput);
      FormState localFormState = mFormState;
      if (localFormState != null) {
        localFormState.setLastName(text);
      }
    }
  };
  private InverseBindingListener genderCallback = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(genderEditText);
      FormState localFormState = mFormState;
    }
  };
  private InverseBindingListener shoeSizeCallback = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(shoeSizeEditText);
      FormState localFormState = mFormState;
      if (localFormState != null) {
        localFormState.setCountry(text);
      }
    }
  };
  /**
   * Stores the inverse of the switch, so checked means not visible. executeBindings checks the
   * switch when isVisible is false, so a round trip keeps the same value.
   */
  private InverseBindingListener switchCallback = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      boolean checked = toggleSwitch.isChecked();
      FormState localFormState = mFormState;
      if (localFormState != null) {
        localFormState.setVisible(!checked);
      }
    }
  };
  /**
   * One bit per group of bound values. It holds -1 until the constructor's invalidateAll narrows
   * it to the full-refresh bit 0x1000000. Every read and write happens while holding this
   * instance's lock.
   */
  private long dirtyFlags = -1L;
  private final ErrorStateBinding errorLayout;
  private final FrameLayout errorContainer;
  private final FrameLayout footerContainer;
  private final GreetingAppbarBinding greetingAppbar;
  private InverseBindingListener dobCallback = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(dobInput);
      FormState localFormState = mFormState;
    }
  };
  private final ProgressBar loadingSpinner;
  private final View.OnClickListener onNavClick;
  private final View.OnClickListener onRetryClick;
  private final View.OnClickListener onSaveClick;
  private final View.OnClickListener onSubmitClick;
  private final FrameLayout rootFrame;
  private final NestedScrollView scrollContent;
  /**
   * Writes through setHeight, the same property that executeBindings reads with getHeight to fill
   * weightInput.
   */
  private InverseBindingListener weightCallback = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(weightInput);
      FormState localFormState = mFormState;
      if (localFormState != null) {
        localFormState.setHeight(text);
      }
    }
  };
  /**
   * Round-trips with getCity, which executeBindings uses to fill zipInput.
   */
  private InverseBindingListener zipCallback = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String text = TextViewBindingAdapter.getTextString(zipInput);
      FormState localFormState = mFormState;
      if (localFormState != null) {
        localFormState.setCity(text);
      }
    }
  };
  private final ProgressBar submitSpinner;
  
  static
  {
    sIncludes.setIncludes(1, new String[] { "layout_greeting_appbar" }, new int[] { 22 }, new int[] { R.layout.layout_greeting_appbar });
    sIncludes.setIncludes(20, new String[] { "layout_error" }, new int[] { 23 }, new int[] { R.layout.layout_error });
    sViewsWithIds.put(R.id.personal_text_view, 24);
    sViewsWithIds.put(R.id.first_name_input, 25);
    sViewsWithIds.put(R.id.last_name_input, 26);
    sViewsWithIds.put(R.id.dob_input_layout, 27);
    sViewsWithIds.put(R.id.zip_input_layout, 28);
    sViewsWithIds.put(R.id.fitness_text_view, 29);
    sViewsWithIds.put(R.id.gender_input_layout, 30);
  }
  
  /**
   * mapBindings walks the inflated view tree once and returns the 31-slot array that the private
   * constructor unpacks by slot index.
   */
  public EditProfileBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 31, sIncludes, sViewsWithIds));
  }
  
  private EditProfileBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // Passes the shared views, by slot, up to FormScreenBinding, which exposes them as the fields
    // used in this class. The 1 is the number of observed local fields, matching the single
    // FormState registration in slot 0.
    super(paramDataBindingComponent, paramView, 1, (CoordinatorLayout)bindings[1], (Button)bindings[10], (XpoInputLayout)bindings[27], (EditText)bindings[8], (XpoInputLayout)bindings[25], (TextView)bindings[29], (EditText)bindings[16], (XpoInputLayout)bindings[30], (EditText)bindings[9], (XpoInputLayout)bindings[26], (TextView)bindings[4], (TextView)bindings[3], (Switch)bindings[5], (Button)bindings[18], (TextView)bindings[24], (EditText)bindings[7], (XpoInputLayout)bindings[6], (EditText)bindings[15], (XpoInputLayout)bindings[14], (EditText)bindings[13], (XpoInputLayout)bindings[12], (EditText)bindings[11], (XpoInputLayout)bindings[28]);
    ensureBindingComponentIsNotNull(ViewBindings.class);
    // Clearing each bound view's tag removes the marker that mapBindings used to find the view.
    contentView.setTag(null);
    saveButton.setTag(null);
    firstNameEditText.setTag(null);
    errorInput.setTag(null);
    dobInput.setTag(null);
    switchTitleText.setTag(null);
    switchSubtitleText.setTag(null);
    toggleSwitch.setTag(null);
    rootFrame = ((FrameLayout)bindings[0]);
    rootFrame.setTag(null);
    // Included bindings are linked as children so that they are rebound along with this one.
    greetingAppbar = ((GreetingAppbarBinding)bindings[22]);
    setContainedBinding(greetingAppbar);
    errorContainer = ((FrameLayout)bindings[17]);
    errorContainer.setTag(null);
    loadingSpinner = ((ProgressBar)bindings[19]);
    loadingSpinner.setTag(null);
    scrollContent = ((NestedScrollView)bindings[2]);
    scrollContent.setTag(null);
    footerContainer = ((FrameLayout)bindings[20]);
    footerContainer.setTag(null);
    errorLayout = ((ErrorStateBinding)bindings[23]);
    setContainedBinding(errorLayout);
    submitSpinner = ((ProgressBar)bindings[21]);
    submitSpinner.setTag(null);
    submitButton.setTag(null);
    zipInput.setTag(null);
    zipLayout.setTag(null);
    genderEditText.setTag(null);
    shoeSizeLayout.setTag(null);
    shoeSizeEditText.setTag(null);
    weightLayout.setTag(null);
    weightInput.setTag(null);
    // Tags the root view with this binding so that the binding can be looked up from the view.
    setRootTag(paramView);
    // Each ClickHandler carries a fixed id that onClick switches on: 1 for nav, 2 for save, 3 for
    // submit and 4 for retry.
    onRetryClick = new ClickHandler(this, 4);
    onNavClick = new ClickHandler(this, 1);
    onSaveClick = new ClickHandler(this, 2);
    onSubmitClick = new ClickHandler(this, 3);
    // Sets the full-refresh bit and schedules the first pass, so the listeners and every value are
    // bound on that pass.
    invalidateAll();
  }
  
  /**
   * Maps a property id reported by the observed FormState to the dirty bits of the views that
   * depend on it. Id 0 means the whole object changed and sets 0x1, which every value mask in
   * executeBindings includes. Ids that no view uses return false, so no rebind is queued. Example:
   * id 228 sets 0x80008; bit 0x8 refreshes the error container and scroll visibility, and bit
   * 0x80000 refreshes the submit spinner.
   */
  private boolean onFormStateChanged(FormState paramFormState, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        dirtyFlags |= 1L;
        return true;
      }
    }
    if (fieldId == 80)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x4;
        return true;
      }
    }
    if (fieldId == 92)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x100008;
        return true;
      }
    }
    if (fieldId == 228)
    {
      synchronized (this)
      {
        dirtyFlags |= 524296L;
        return true;
      }
    }
    if (fieldId == 62)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x8;
        return true;
      }
    }
    if (fieldId == 223)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x10;
        return true;
      }
    }
    if (fieldId == 143)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x20;
        return true;
      }
    }
    if (fieldId == 277)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x40;
        return true;
      }
    }
    if (fieldId == 264)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x80;
        return true;
      }
    }
    if (fieldId == 104)
    {
      synchronized (this)
      {
        dirtyFlags |= 262400L;
        return true;
      }
    }
    if (fieldId == 258)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x200;
        return true;
      }
    }
    if (fieldId == 221)
    {
      synchronized (this)
      {
        dirtyFlags |= 263168L;
        return true;
      }
    }
    if (fieldId == 25)
    {
      synchronized (this)
      {
        // The date of birth is drawn with the last name, on bit 0x400.
        dirtyFlags |= 0xC00;
        return true;
      }
    }
    if (fieldId == 257)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x1000;
        return true;
      }
    }
    if (fieldId == 369)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x2000;
        return true;
      }
    }
    if (fieldId == 356)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x4000;
        return true;
      }
    }
    if (fieldId == 367)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x4000;
        return true;
      }
    }
    if (fieldId == 366)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x8000;
        return true;
      }
    }
    if (fieldId == 282)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x10000;
        return true;
      }
    }
    if (fieldId == 111)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x20000;
        return true;
      }
    }
    if (fieldId == 359)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x40000;
        return true;
      }
    }
    // Ids 359, 39 and 353 all land on 0x40000, which gates only submitEnabled; 353 (the form's state, copied on
    // each edit) also sets 0x1000, which gates the save button.
    if (fieldId == 39)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x40000;
        return true;
      }
    }
    if (fieldId == 353)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x41000;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Only local field 0, the FormState registered by setForm, is observed; any other id reports no
   * change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    case 0: 
      return onFormStateChanged((FormState)object, fieldId);
    }
    return false;
  }
  
  /**
   * Stores the handler without observing it, so only replacing the handler sets bit 0x2. No value
   * mask in executeBindings includes 0x2, and the click paths read the field only when a click
   * arrives.
   */
  @Override
  public void setProfile(ProfileHandler paramProfileHandler)
  {
    mProfileState = paramProfileHandler;
    synchronized (this)
    {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }
  
  /**
   * updateRegistration runs first so that observation moves from the old form to the new one. Bit
   * 0x1 then refreshes every form-derived value. The listeners wired under 0x1000000 are left in
   * place, since they read mFormState on each change.
   */
  @Override
  public void setForm(FormState paramFormState)
  {
    updateRegistration(0, paramFormState);
    mFormState = paramFormState;
    synchronized (this)
    {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(242);
    super.requestRebind();
  }
  
  /**
   * Dispatches on the id given to each ClickHandler: 1 calls onAction, 2 onSaveClicked, 3
   * onRationaleShown and 4 onDataChanged. mProfileState is copied into a local of the interface
   * each branch needs, so a null handler turns the click into a no-op.
   */
  @Override
  public final void onClick(int callbackId, View paramView)
  {
    if (callbackId != 1)
    {
      if (callbackId != 2)
      {
        if (callbackId != 3)
        {
          if (callbackId == 4)
          {
            DataChangeListener localDataChangeListener = mProfileState;
            if (localDataChangeListener != null) {
              localDataChangeListener.onDataChanged();
            }
          }
        }
        else
        {
          RationaleCallback localRationaleCallback = mProfileState;
          if (localRationaleCallback != null) {
            localRationaleCallback.onRationaleShown();
          }
        }
      }
      else
      {
        ProfileHandler localProfileHandler = mProfileState;
        if (localProfileHandler != null) {
          localProfileHandler.onSaveClicked();
        }
      }
    }
    else
    {
      ActionCallback localActionCallback = mProfileState;
      if (localActionCallback != null) {
        localActionCallback.onAction();
      }
    }
  }
  
  /**
   * Takes the dirty bits and clears them in one locked step, so a change that arrives mid-pass
   * sets fresh bits and triggers another pass instead of being lost. Each value is re-read only if
   * its own bit, the form bit 0x1 or the full-refresh bit 0x1000000 is set.
   */
  @Override
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    FormState localFormState = mFormState;
    String weight;
    boolean errorShown;
    boolean submitting;
    boolean loading;
    boolean retryVisible;
    boolean notLoading;
    boolean saveEnabled;
    String zip;
    String firstName;
    String lastName;
    String shoeSize;
    boolean editable;
    String dob;
    String saveLabel;
    String greetingText;
    boolean switchOff;
    boolean submitEnabled;
    boolean formVisible;
    String weightHint;
    String gender;
    String errorText;
    // 0x1FFFFFD is every bit except 0x2, so a pass triggered only by setProfile skips all form
    // reads and takes the defaults below.
    if ((0x1FFFFFD & flags) != 0L)
    {
      // With a null form, each value falls back to null or false, which clears the texts and
      // leaves the flag-driven views off.
      weight = (flags & 0x1002001) != 0L && localFormState != null ? localFormState.getHeight() : null;
      // Bit 0x80 tracks isLocked. When it returns true, loading is true and notLoading is false,
      // so the inputs are disabled, loadingSpinner is shown and the submit button is hidden.
      if ((flags & 0x1000081) != 0L)
      {
        if (localFormState != null) {
          loading = localFormState.isLocked();
        } else {
          loading = false;
        }
        notLoading = !loading;
      }
      else
      {
        loading = false;
        notLoading = false;
      }
      saveEnabled = (flags & 0x1001001) != 0L && localFormState != null ? localFormState.hasUnsavedChanges() : false;
      zip = (flags & 0x1000041) != 0L && localFormState != null ? localFormState.getCity() : null;
      firstName = (flags & 0x1000101) != 0L && localFormState != null ? localFormState.getFirstName() : null;
      // The last name (id 221) shares bit 0x400 with the date of birth.
      lastName = (flags & 0x1000401) != 0L && localFormState != null ? localFormState.getLastName() : null;
      shoeSize = (flags & 0x1008001) != 0L && localFormState != null ? localFormState.getSelectedOption() : null;
      editable = (flags & 0x1000201) != 0L && localFormState != null ? localFormState.isInfoEditable() : false;
      dob = (flags & 0x1000401) != 0L && localFormState != null ? localFormState.getDobFormatted() : null;
      // The switch shows the inverse of isVisible; a null form gives false and leaves the switch
      // unchecked.
      switchOff = (flags & 0x1000021) != 0L ? !(localFormState != null ? localFormState.isVisible() : false) : false;
      weightHint = (flags & 0x1004001) != 0L && localFormState != null ? localFormState.getWeightUnit() : null;
      gender = (flags & 0x1010001) != 0L && localFormState != null ? localFormState.getGenderSelection().toString() : null;
      errorShown = (flags & 0x1000009) != 0L && localFormState != null ? localFormState.isExpanded() : false;
      // submitting is the inverse of getCanEdit and drives only submitSpinner.
      submitting = (flags & 0x1080001) != 0L && localFormState != null ? !localFormState.getCanEdit() : false;
    }
    else
    {
      weight = null;
      firstName = null;
      lastName = null;
      shoeSize = null;
      dob = null;
      zip = null;
      saveLabel = null;
      greetingText = null;
      weightHint = null;
      gender = null;
      errorText = null;
      saveEnabled = false;
      notLoading = false;
      loading = false;
      switchOff = false;
      retryVisible = false;
      editable = false;
      errorShown = false;
      submitting = false;
      submitEnabled = false;
      formVisible = false;
    }
    // Runs on full refresh only. It wires the click listeners, the text watchers, the switch
    // listener and the appbar and error strings. It also sets the visibility of the shoe-size and
    // weight rows from boolean resources, and none of these depend on form data.
    if ((flags & 0x1000000) != 0L)
    {
      saveButton.setOnClickListener(onSaveClick);
      TextViewBindingAdapter.setTextWatcher(firstNameEditText, null, null, null, firstNameCallback);
      TextViewBindingAdapter.setTextWatcher(errorInput, null, null, null, lastNameCallback);
      TextViewBindingAdapter.setTextWatcher(dobInput, null, null, null, dobCallback);
      CompoundButtonBindingAdapter.setListeners(toggleSwitch, null, switchCallback);
      greetingAppbar.setNavClickListener(onNavClick);
      greetingAppbar.setGreeting(getRoot().getResources().getString(R.string.edit_profile_title));
      errorLayout.setHeading(getRoot().getResources().getString(R.string.retry));
      errorLayout.setMessage(getRoot().getResources().getString(R.string.error_generic_subtitle));
      errorLayout.setClickListener(onRetryClick);
      submitButton.setOnClickListener(onSubmitClick);
      TextViewBindingAdapter.setTextWatcher(zipInput, null, null, null, zipCallback);
      TextViewBindingAdapter.setTextWatcher(genderEditText, null, null, null, genderCallback);
      shoeSizeLayout.setVisibility(VisibilityUtils.toVisibility(shoeSizeLayout.getResources().getBoolean(R.bool.show_shoe_sizes)));
      TextViewBindingAdapter.setTextWatcher(shoeSizeEditText, null, null, null, shoeSizeCallback);
      weightLayout.setVisibility(VisibilityUtils.toVisibility(weightLayout.getResources().getBoolean(R.bool.show_weight_field)));
      TextViewBindingAdapter.setTextWatcher(weightInput, null, null, null, weightCallback);
    }
    if ((flags & 0x1001001) != 0L) {
      saveButton.setEnabled(saveEnabled);
    }
    if ((flags & 0x1000101) != 0L) {
      // TextViewBindingAdapter.setText leaves the view alone when the text already matches, so the
      // value written back by firstNameCallback does not loop.
      TextViewBindingAdapter.setText(firstNameEditText, firstName);
    }
    if ((flags & 0x1000201) != 0L)
    {
      firstNameEditText.setEnabled(editable);
      dobInput.setEnabled(editable);
    }
    if ((flags & 0x1000081) != 0L)
    {
      errorInput.setEnabled(notLoading);
      loadingSpinner.setVisibility(VisibilityUtils.toVisibility(loading));
      // setInvisible on the app's binding adapter hides the submit button while loading, in step
      // with the spinner shown above.
      mBindingComponent.getAppBindingAdapters().setInvisible(submitButton, loading);
      zipInput.setEnabled(notLoading);
      genderEditText.setEnabled(notLoading);
      shoeSizeEditText.setEnabled(notLoading);
      weightInput.setEnabled(notLoading);
    }
    if ((flags & 0x1000401) != 0L) {
      TextViewBindingAdapter.setText(dobInput, dob);
      TextViewBindingAdapter.setText(errorInput, lastName);
    }
    if ((flags & 0x1000021) != 0L) {
      CompoundButtonBindingAdapter.setChecked(toggleSwitch, switchOff);
    }
    // Both containers take the same visibility from isExpanded.
    if ((0x1000009 & flags) != 0L)
    {
      errorContainer.setVisibility(VisibilityUtils.toVisibility(errorShown));
      scrollContent.setVisibility(VisibilityUtils.toVisibility(errorShown));
    }
    if ((0x1080001 & flags) != 0L) {
      submitSpinner.setVisibility(VisibilityUtils.toVisibility(submitting));
    }
    if ((flags & 0x1000041) != 0L) {
      TextViewBindingAdapter.setText(zipInput, zip);
    }
    if ((0x1010001 & flags) != 0L) {
      TextViewBindingAdapter.setText(genderEditText, gender);
    }
    if ((flags & 0x1008001) != 0L) {
      TextViewBindingAdapter.setText(shoeSizeEditText, shoeSize);
    }
    if ((0x1004001 & flags) != 0L) {
      // The weight unit goes on the input layout's side button, not into the text field.
      weightLayout.setSideButtonText(weightHint);
    }
    if ((flags & 0x1002001) != 0L) {
      TextViewBindingAdapter.setText(weightInput, weight);
    }
    // Included bindings run after this one, so the greeting, nav listener and error texts set
    // above take effect in the same pass.
    ViewDataBinding.executeBindingsOn(greetingAppbar);
    ViewDataBinding.executeBindingsOn(errorLayout);
  }
  
  /**
   * Pending if any of this binding's own bits are set or either included binding has work; the
   * lock covers only the read of dirtyFlags.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (greetingAppbar.hasPendingBindings()) {
      return true;
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  /**
   * Replaces all bits with just 0x1000000, which every mask in executeBindings includes. For
   * example, 0x1000000 & 0x1001001 is nonzero, so the save button state is bound too. Included
   * bindings are invalidated as well, so the next pass rebinds them completely.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 16777216L;
    }
    greetingAppbar.invalidateAll();
    errorLayout.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
