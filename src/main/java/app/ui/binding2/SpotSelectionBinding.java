/*
 * Binds a spot-selection screen: a close button, a zoomable spots view, an included error-retry
 * layout, booking status and progress indicators, and confirm, cancel and pay controls, all driven
 * by a ClassDetailViewModel2. setData registers the model as observable field 0, and each property
 * change is turned into dirty bits in onFieldChange. executeBindings reads only the properties
 * whose bits are set, then uses the isVisible result to set extra bits locally and choose which
 * text variants to show. Clicks reach one ClickDispatcher per control, and onClick sends each one
 * to the presenter stored by setState.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;
import com.cyvator.databinding.FragmentSpotSelectionBinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.navigation.args.StudioSelectionListener;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtils;
import callback.ClickDispatcher;
import booking.viewmodel.ClassDetailViewModel2;
import com.google.android.material.button.MaterialButton;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;
import com.cyvator.core.RationaleCallback;
import com.cyvator.widget.SpotsView;
import com.cyvator.widget.ZoomLayout;

public class SpotSelectionBinding extends FragmentSpotSelectionBinding implements ClickDispatcher.ClickHandler {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Twenty slots: the frame at slot 10 includes the error-retry layout at slot 17, the zoom
    // layout and spots view are found by id at slots 18 and 19, and slots 0 to 16 are tagged
    // views.
    sIncludes = new IncludedLayouts(20);
    sIncludes.setIncludes(10, new String[] {"error_retry_layout"}, new int[] {17}, new int[] {R.layout.error_retry_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.zoom_layout, 18);
    sViewsWithIds.put(R.id.spots_view, 19);
  }
  // views
  @NonNull
  private final CoordinatorLayout mCoordinator;
  @NonNull
  private final ImageButton mCloseButton;
  @NonNull
  private final FrameLayout mFrame;
  @NonNull
  private final ErrorRetryLayoutBinding mErrorRetry;
  @NonNull
  private final TextView mBookingStatus;
  @NonNull
  private final ProgressBar mLoadingProgress;
  @NonNull
  private final LinearLayout mBookingPanel;
  @NonNull
  private final TextView mChangeBookingLabel;
  @NonNull
  private final Button mConfirmButton;
  @NonNull
  private final ProgressBar mConfirmProgress;
  @NonNull
  private final Button mCancelButton;
  @NonNull
  private final LinearLayout mCancelPanel;
  @NonNull
  private final TextView mHintText;
  @NonNull
  private final TextView mPriceText;
  @NonNull
  private final LinearLayout mExtraPanel;
  @NonNull
  private final TextView mSeatTitle;
  @NonNull
  private final TextView mIconLabel;
  @NonNull
  private final MaterialButton mPayButton;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mRetryClickListener;
  @Nullable
  private final android.view.View.OnClickListener mCloseClickListener;
  @Nullable
  private final android.view.View.OnClickListener mConfirmClickListener;
  @Nullable
  private final android.view.View.OnClickListener mPayClickListener;
  // dirty flag
  private long mDirtyFlags = -1L;

  public SpotSelectionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private SpotSelectionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable local field: field 0 is the view model passed to setData.
    super(bindingComponent, root, 1
        , (SpotsView) bindings[19]
        , (ZoomLayout) bindings[18]
        );
    // This throws when no binding component is supplied, because executeBindings calls
    // getAppBindingAdapters on it.
    this.ensureBindingComponentIsNotNull(ViewBindings.class);
    this.mCoordinator = (CoordinatorLayout) bindings[0];
    this.mCoordinator.setTag(null);
    this.mCloseButton = (ImageButton) bindings[1];
    this.mCloseButton.setTag(null);
    this.mFrame = (FrameLayout) bindings[10];
    this.mFrame.setTag(null);
    this.mErrorRetry = (ErrorRetryLayoutBinding) bindings[17];
    setContainedBinding(mErrorRetry);
    this.mBookingStatus = (TextView) bindings[11];
    this.mBookingStatus.setTag(null);
    this.mLoadingProgress = (ProgressBar) bindings[12];
    this.mLoadingProgress.setTag(null);
    this.mBookingPanel = (LinearLayout) bindings[13];
    this.mBookingPanel.setTag(null);
    this.mChangeBookingLabel = (TextView) bindings[14];
    this.mChangeBookingLabel.setTag(null);
    this.mConfirmButton = (Button) bindings[15];
    this.mConfirmButton.setTag(null);
    this.mConfirmProgress = (ProgressBar) bindings[16];
    this.mConfirmProgress.setTag(null);
    this.mCancelButton = (Button) bindings[2];
    this.mCancelButton.setTag(null);
    this.mCancelPanel = (LinearLayout) bindings[3];
    this.mCancelPanel.setTag(null);
    this.mHintText = (TextView) bindings[4];
    this.mHintText.setTag(null);
    this.mPriceText = (TextView) bindings[5];
    this.mPriceText.setTag(null);
    this.mExtraPanel = (LinearLayout) bindings[6];
    this.mExtraPanel.setTag(null);
    this.mSeatTitle = (TextView) bindings[7];
    this.mSeatTitle.setTag(null);
    this.mIconLabel = (TextView) bindings[8];
    this.mIconLabel.setTag(null);
    this.mPayButton = (MaterialButton) bindings[9];
    this.mPayButton.setTag(null);
    setRootTag(root);
    // Each dispatcher carries the source id that onClick switches on: 3 goes to retry, 1 to close,
    // 4 to confirm and 2 to pay. They are created once here and attached only when bit 0x100000 is
    // set.
    mRetryClickListener = new ClickDispatcher(this, 3);
    mCloseClickListener = new ClickDispatcher(this, 1);
    mConfirmClickListener = new ClickDispatcher(this, 4);
    mPayClickListener = new ClickDispatcher(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mErrorRetry.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x100000 is part of every mask tested in executeBindings, so it alone forces a full
        // refresh and also reattaches the listeners and static strings.
        mDirtyFlags = 0x100000L;
    }
    mErrorRetry.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((ClassDetailViewModel2) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means the whole model changed and sets bit 0x1, which every data mask contains.
   * Other ids set narrower bits, sometimes several at once because one property feeds several
   * views. For example, 84 sets 0x1408: 0x1000 for the error view's active state, 0x400 for
   * booking status and 0x8 for the interactive panels.
   */
  private boolean onChangeData(ClassDetailViewModel2 Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 324) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 84) {
      synchronized(this) {
          mDirtyFlags |= 0x1408L;
      }
      return true;
    }
    else if (fieldId == 62) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 228) {
      // 0xc08 marks the loading progress (0x800), booking status (0x400) and the interactive
      // panels (0x8).
      synchronized(this) {
          mDirtyFlags |= 0xc08L;
      }
      return true;
    }
    else if (fieldId == 68) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 339) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 354) {
      // 0x2040 marks the placeholder check (0x2000) and the isVisible-dependent texts (0x40).
      synchronized(this) {
          mDirtyFlags |= 0x2040L;
      }
      return true;
    }
    else if (fieldId == 27) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 98) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 94) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 370) {
      // Ids 370 and 371 both map to the same actionable bit, so either one refreshes the booking
      // status.
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 371) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 60) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 39) {
      synchronized(this) {
          // 0xa000 marks confirm-button enabling (0x8000) and the booking-panel placeholder
          // (0x2000).
          mDirtyFlags |= 0xa000L;
      }
      return true;
    }
    else if (fieldId == 271) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 229) {
      synchronized(this) {
          mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    // Unlisted ids return false, so they schedule no rebind.
    return false;
  }

  @Override
  public void setData(@Nullable ClassDetailViewModel2 ViewModel) {
    // Moving the registration to the new model means its later property changes reach
    // onFieldChange. With null, every value read in executeBindings keeps its default of false or
    // null.
    updateRegistration(0, ViewModel);
    this.mData = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public void setState(@Nullable StudioSelectionListener Presenter) {
    // Bit 0x2 lies outside every mask in executeBindings, because no view shows the presenter.
    // onClick reads mState when the click happens, so a new presenter takes effect right away.
    this.mState = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  // Listener Stub Implementations
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // When mState is null, each case does nothing, so clicks that arrive before setState are
    // dropped quietly.
    switch(sourceId) {
      case 1: {
        // presenter.onAction()
        ActionCallback presenter = mState;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onAction();
        }
        break;
      }
      case 2: {
        // presenter.onSelectionCleared()
        StudioSelectionListener presenter = mState;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onSelectionCleared();
        }
        break;
      }
      case 4: {
        // presenter.onRationaleShown()
        RationaleCallback presenter = mState;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onRationaleShown();
        }
        break;
      }
      case 3: {
        // presenter.onSelectionConfirmed()
        StudioSelectionListener presenter = mState;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




          presenter.onSelectionConfirmed();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are read and cleared inside one lock, so a property change during this pass marks
      // bits for the next pass.
      mDirtyFlags = 0;
    }
    ClassDetailViewModel2 data = mData;
    boolean dataActive = false;
    boolean dataActionable = false;
    java.lang.String dataVisibleConfirmText = null;
    java.lang.String dataSubtitle = null;
    boolean dataIconJavaLangObjectNull = false;
    boolean dataIsLoading = false;
    java.lang.String dataFooter = null;
    boolean dataInteractive = false;
    boolean dataShouldShowPlaceholderGetValueNot = false;
    boolean dataVisible = false;
    boolean dataError = false;
    java.lang.String dataTitle = null;
    java.lang.String dataIcon = null;
    boolean dataHidden = false;
    boolean dataMuted = false;

    // 0x1ffffd covers every model-driven bit and the invalidate bit, but not the presenter bit
    // 0x2, so a presenter-only change skips all model reads.
    if ((dirtyFlags & 0x1ffffdL) != 0) {
      if ((dirtyFlags & 0x120001L) != 0) {

            if (data != null) {
              data.isLoading();
            }
      }
      if ((dirtyFlags & 0x180001L) != 0) {

            if (data != null) {
              data.getIcon();
            }
      }
      if ((dirtyFlags & 0x108001L) != 0) {

            if (data != null) {
              // read data.active
              dataActive = data.isActive();
            }
      }
      if ((dirtyFlags & 0x100021L) != 0) {

            if (data != null) {
              // read data.footer
              dataFooter = data.getFooter();
            }
      }
      if ((dirtyFlags & 0x100009L) != 0) {

            if (data != null) {
              // read data.interactive
              dataInteractive = data.isInteractive();
            }
      }
      if ((dirtyFlags & 0x100401L) != 0) {

            if (data != null) {
              // read data.actionable
              dataActionable = data.isActionable();
            }
      }
      if ((dirtyFlags & 0x102001L) != 0) {
            boolean dataShouldShowPlaceholder = false;

            if (data != null) {
              // read data.shouldShowPlaceholder()
              dataShouldShowPlaceholder = data.getShouldShowPlaceholder();
            }

            // read !data.shouldShowPlaceholder()
            dataShouldShowPlaceholderGetValueNot = !(dataShouldShowPlaceholder);
      }
      // Mask 0x1040c1 collects every input of the three text choices that depend on isVisible, so
      // the model is read once for all of them.
      if ((dirtyFlags & 0x1040c1L) != 0) {

            if (data != null) {
              // read data.isVisible
              dataVisible = data.isVisible();
            }
        // mark which text variant the visible state selects
        if ((dirtyFlags & 0x100041L) != 0) {
            // The bits set here go only into the local snapshot and mark which branch is taken
            // later. For example, with isVisible true, 0x400000, 0x1000000 and 0x4000000 are set,
            // the seat title is formatted with the tag and the label shows the change-booking
            // string.
            if (dataVisible) {
              dirtyFlags |= 0x400000L;
            } else {
              dirtyFlags |= 0x200000L;
            }
        }
        if ((dirtyFlags & 0x1000c1L) != 0) {
            if (dataVisible) {
              dirtyFlags |= 0x1000000L;
            } else {
              dirtyFlags |= 0x800000L;
            }
        }
        if ((dirtyFlags & 0x104041L) != 0) {
            if (dataVisible) {
              dirtyFlags |= 0x4000000L;
            } else {
              dirtyFlags |= 0x2000000L;
            }
        }
        // The confirm button reads "update" wording when isVisible is true and "booking" wording
        // when it is false, and both strings come from the button's resources.
        if ((dirtyFlags & 0x100041L) != 0) {
            if (dataVisible) {
              dataVisibleConfirmText = mConfirmButton.getResources().getString(R.string.spot_selection_confirm_update);
            }
            else {
              dataVisibleConfirmText = mConfirmButton.getResources().getString(R.string.spot_selection_confirm_booking);
            }
        }
      }
      if ((dirtyFlags & 0x100011L) != 0) {

            if (data != null) {
              // read data.subtitle
              dataSubtitle = data.getSubtitle();
            }
      }
      if ((dirtyFlags & 0x110001L) != 0) {

            if (data != null) {
              // read data.error
              dataError = data.isError();
            }
      }
      if ((dirtyFlags & 0x140001L) != 0) {

            if (data != null) {
              data.isHidden();
            }
      }
      if ((dirtyFlags & 0x100201L) != 0) {

            if (data != null) {
              // read data.muted
              dataMuted = data.isMuted();
            }
      }
      if ((dirtyFlags & 0x100005L) != 0) {

            if (data != null) {
              // read data.title
              dataTitle = data.getTitle();
            }
      }
      if ((dirtyFlags & 0x100101L) != 0) {

            if (data != null) {
              // read data.icon
              dataIcon = data.getIcon();
            }
            // read data.icon != null
            dataIconJavaLangObjectNull = (dataIcon) != (null);
      }
      if ((dirtyFlags & 0x100801L) != 0) {

            if (data != null) {
              // read data.isLoading
              dataIsLoading = data.isLoading();
            }
      }
      if ((dirtyFlags & 0x101001L) != 0) {

            if (data != null) {
              // read data.hidden
              dataHidden = data.isHidden();
            }
      }
    }
    SpannableString dataStyledTitle = null;
    // The styled title is fetched only when isVisible was false and a change-booking input was
    // dirty, which is the only case where it is displayed.
    if ((dirtyFlags & 0x2000000L) != 0) {
        if (data != null) {
          // read data.styledTitle
          dataStyledTitle = data.getStyledTitle();
        }
    }
    java.lang.String seatTitle = null;
    // When isVisible is true, the seat title is the view-seat string with the tag inserted as its
    // format argument.
    if ((dirtyFlags & 0x1000000L) != 0) {
        java.lang.String dataTag = null;
        if (data != null) {
          // read data.tag
          dataTag = data.getTag();
        }
        seatTitle = mSeatTitle.getResources().getString(R.string.spot_selection_view_seat, dataTag);
    }
    long seatTitleFlags = dirtyFlags & 0x1000c1L;
    if (seatTitleFlags != 0) {
        // When isVisible is false, the generic title replaces whatever was computed, so the result
        // is the formatted tag string or the generic title.
        if (!dataVisible) {
          seatTitle = mSeatTitle.getResources().getString(R.string.spot_selection_title);
        }
    }
    else {
        seatTitle = null;
    }
    long changeBookingFlags = dirtyFlags & 0x104041L;
    CharSequence changeBookingText = null;
    // The label shows the change-booking string when isVisible is true, and otherwise the model's
    // styled title, which keeps its spans.
    if (changeBookingFlags != 0) {
        if (dataVisible) {
          changeBookingText = mChangeBookingLabel.getResources().getString(R.string.spot_selection_change_booking);
        }
        else {
          changeBookingText = dataStyledTitle;
        }
    }

    // This runs only on full invalidation: it attaches the four listeners and sets the error
    // layout's retry text and generic hint, none of which depend on the model.
    if ((0x100000L & dirtyFlags) != 0) {

      this.mCloseButton.setOnClickListener(mCloseClickListener);
      this.mErrorRetry.setSubtitle(getRoot().getResources().getString(R.string.retry));
      this.mErrorRetry.setOnClick(mRetryClickListener);
      this.mErrorRetry.setHint(getRoot().getResources().getString(R.string.error_generic_subtitle));
      this.mConfirmButton.setOnClickListener(mConfirmClickListener);
      this.mPayButton.setOnClickListener(mPayClickListener);
    }
    if ((0x101001L & dirtyFlags) != 0) {

      this.mErrorRetry.setActive(dataHidden);
    }
    if ((0x100401L & dirtyFlags) != 0) {

      this.mBookingStatus.setVisibility(VisibilityUtils.toVisibility(dataActionable));
    }
    if ((0x100801L & dirtyFlags) != 0) {

      this.mLoadingProgress.setVisibility(VisibilityUtils.toVisibility(dataIsLoading));
    }
    if ((0x102001L & dirtyFlags) != 0) {

      // Receives the negated placeholder flag computed above, so the panel's state follows the
      // inverse of getShouldShowPlaceholder.
      this.mBindingComponent.getAppBindingAdapters().setInvisible(this.mBookingPanel, dataShouldShowPlaceholderGetValueNot);
    }
    if (changeBookingFlags != 0) {

      TextViewBindingAdapter.setText(this.mChangeBookingLabel, changeBookingText);
    }
    if ((0x108001L & dirtyFlags) != 0) {

      this.mConfirmButton.setEnabled(dataActive);
    }
    if ((0x100041L & dirtyFlags) != 0) {

      TextViewBindingAdapter.setText(this.mConfirmButton, dataVisibleConfirmText);
    }
    if ((0x110001L & dirtyFlags) != 0) {

      // One error flag drives both views: setInvisible on the confirm button and visibility on the
      // confirm progress, so they change together.
      this.mBindingComponent.getAppBindingAdapters().setInvisible(this.mConfirmButton, dataError);
      this.mConfirmProgress.setVisibility(VisibilityUtils.toVisibility(dataError));
    }
    if ((0x100005L & dirtyFlags) != 0) {

      TextViewBindingAdapter.setText(this.mCancelButton, dataTitle);
    }
    if ((0x100009L & dirtyFlags) != 0) {

      // The interactive flag shows or hides the cancel button and both panels as a group.
      this.mCancelButton.setVisibility(VisibilityUtils.toVisibility(dataInteractive));
      this.mCancelPanel.setVisibility(VisibilityUtils.toVisibility(dataInteractive));
      this.mExtraPanel.setVisibility(VisibilityUtils.toVisibility(dataInteractive));
    }
    if ((0x100011L & dirtyFlags) != 0) {

      TextViewBindingAdapter.setText(this.mHintText, dataSubtitle);
    }
    if ((0x100021L & dirtyFlags) != 0) {

      TextViewBindingAdapter.setText(this.mPriceText, dataFooter);
    }
    if (seatTitleFlags != 0) {

      TextViewBindingAdapter.setText(this.mSeatTitle, seatTitle);
    }
    if ((0x100101L & dirtyFlags) != 0) {

      TextViewBindingAdapter.setText(this.mIconLabel, dataIcon);
      // Label text and visibility are updated together from the same icon read, so a null icon
      // clears the text and hides the label.
      this.mIconLabel.setVisibility(VisibilityUtils.toVisibility(dataIconJavaLangObjectNull));
    }
    if ((0x100201L & dirtyFlags) != 0) {

      this.mPayButton.setVisibility(VisibilityUtils.toVisibility(dataMuted));
    }
    // The included error layout applies the values set above in this same pass.
    ViewDataBinding.executeBindingsOn(this.mErrorRetry);
  }

    /**
     * Returning false for every id means generic variable setting has no effect; values arrive
     * only through setData and setState.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
