/*
 * Binds a milestone screen to a ProgramState and a RationaleCallback, redrawing only the views
 * whose dirty bits are set. setProgram observes the program through registration slot 1, so
 * property changes and replacements mark bits that executeBindings turns into the title, caption,
 * badge and share-progress state. setCelebration only stores the callback, which is handed to the
 * toolbar as its presenter. The share button's single click handler calls the callback's
 * onRationaleShown.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentMilestoneDetailBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtils;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.RationaleCallback;
import app.viewmodel3.ProgramState;

import callback.ClickHandler;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class ShareResultBinding
  extends FragmentMilestoneDetailBinding
  implements ClickHandler.ClickListener
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Holds -1 until invalidateAll narrows it to the full-refresh bit 0x80; it is read and written
   * only while holding this instance's lock.
   */
  private long dirtyFlags = -1L;
  private final View.OnClickListener onShareClick;
  
  static
  {
    // The appbar include sits at root slot 0, and its binding fills slot 6. Slots 7 and 8 are
    // views found by id only, and so is slot 9.
    sIncludes.setIncludes(0, new String[] { "appbar" }, new int[] { 6 }, new int[] { R.layout.appbar });
    sViewsWithIds.put(R.id.konfettiView, 7);
    sViewsWithIds.put(R.id.threshold_text, 8);
    sViewsWithIds.put(R.id.badge_divider, 9);
  }
  
  public ShareResultBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 10, sIncludes, sViewsWithIds));
  }
  
  private ShareResultBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // Hands the slots to the parent class, which exposes them as toolbarLayout, titleText,
    // badgeItem and the rest. The 2 is the number of observed local fields: 0 for the toolbar and
    // 1 for the program.
    super(paramDataBindingComponent, paramView, 2, (ToolbarBinding2)bindings[6], (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2], (KonfettiView)bindings[7], (ConstraintLayout)bindings[0], (ProgressBar)bindings[5], (TextView)bindings[4], (TextView)bindings[8], (View)bindings[9]);
    ensureBindingComponentIsNotNull(ViewBindings.class);
    // Links the included toolbar binding so that it is rebound along with this one.
    setContainedBinding(toolbarLayout);
    titleText.setTag(null);
    badgeItem.setTag(null);
    captionText.setTag(null);
    rootLayout.setTag(null);
    progressBar.setTag(null);
    shareButton.setTag(null);
    setRootTag(paramView);
    // Only one callback id exists, so onClick does not switch on it.
    onShareClick = new ClickHandler(this, 1);
    invalidateAll();
  }
  
  /**
   * Marks bit 0x1 when the toolbar binding reports a whole-object change; any other id queues no
   * rebind.
   */
  private boolean onToolbarChanged(ToolbarBinding2 paramToolbarBinding2, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Maps each program property id to one value's bit: 16 to the badge (0x8), 344 to the caption
   * (0x10), 59 to the title (0x20) and 228 to the sharing state (0x40). Id 0, a whole-object
   * change, sets 0x2, which every value mask includes.
   */
  private boolean onChangeShareViewModel(ProgramState paramProgramState, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        dirtyFlags |= 2L;
        return true;
      }
    }
    if (fieldId == 16)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x8;
        return true;
      }
    }
    if (fieldId == 344)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x10;
        return true;
      }
    }
    if (fieldId == 59)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x20;
        return true;
      }
    }
    if (fieldId == 228)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x40;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Local field 0 falls out of the switch to the toolbar handler, 1 goes to the program handler,
   * and any other id reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    default: 
      return false;
    case 1: 
      return onChangeShareViewModel((ProgramState)object, fieldId);
    case 0: 
    }
    return onToolbarChanged((ToolbarBinding2)object, fieldId);
  }
  
  /**
   * Registers the new program in slot 1 before storing it, so observation moves off the old
   * program; bit 0x2 then re-reads every program value.
   */
  @Override
  public void setProgram(ProgramState paramProgramState)
  {
    updateRegistration(1, paramProgramState);
    mProgram = paramProgramState;
    synchronized (this)
    {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }
  
  /**
   * The callback is not observed. Its bit 0x4 reaches only the toolbar presenter, through the 0x84
   * mask, and onClick reads the field at click time.
   */
  @Override
  public void setCelebration(RationaleCallback paramRationaleCallback)
  {
    mCelebration = paramRationaleCallback;
    synchronized (this)
    {
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }
  
  @Override
  public final void onClick(int callbackId, View paramView)
  {
    RationaleCallback localRationaleCallback = mCelebration;
    if (localRationaleCallback != null) {
      localRationaleCallback.onRationaleShown();
    }
  }
  
  /**
   * Snapshots and clears the bits under the lock, then re-reads a value only if its own bit, the
   * program bit 0x2 or the full-refresh bit 0x80 is set. Example: id 59 sets 0x20, so only the
   * 0xA2 test passes and only titleText is rewritten. A null program leaves the texts and badge
   * empty and sharing false.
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
    RationaleCallback localRationaleCallback = mCelebration;
    ProgramState localProgramState = mProgram;
    long presenterFlags = 0x84 & flags;
    String caption;
    Drawable icon;
    boolean sharing;
    String title;
    // 0xFA covers the program bit, the four value bits and the full-refresh bit but not 0x1 or
    // 0x4, so a change to the celebration alone skips the program reads.
    if ((0xFA & flags) != 0L)
    {
      caption = (flags & 0x92) != 0L && localProgramState != null ? localProgramState.getMilestoneText() : null;
      title = (flags & 0xA2) != 0L && localProgramState != null ? localProgramState.getBodyMessage() : null;
      icon = (flags & 0x8A) != 0L && localProgramState != null ? localProgramState.getBadgeDrawable() : null;
      sharing = (flags & 0xC2) != 0L && localProgramState != null ? !localProgramState.getVisible() : false;
    }
    else
    {
      title = null;
      icon = null;
      caption = null;
      sharing = false;
    }
    if (presenterFlags != 0L) {
      toolbarLayout.setPresenter(localRationaleCallback);
    }
    if ((0xA2 & flags) != 0L) {
      TextViewBindingAdapter.setText(titleText, title);
    }
    if ((flags & 0x8A) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(badgeItem, icon);
    }
    if ((flags & 0x92) != 0L) {
      TextViewBindingAdapter.setText(captionText, caption);
    }
    // While the program is not visible (sharing), the button is hidden and the progress bar is shown in its place.
    if ((0xC2 & flags) != 0L)
    {
      progressBar.setVisibility(VisibilityUtils.toVisibility(sharing));
      mBindingComponent.getAppBindingAdapters().setInvisible(shareButton, sharing);
    }
    // Runs on full refresh only: it wires the click listener and sets the share icon as the
    // button's first compound drawable, tinted with colorSecondary.
    if ((flags & 0x80) != 0L)
    {
      shareButton.setOnClickListener(onShareClick);
      ViewBindings viewBindings = mBindingComponent.getAppBindingAdapters();
      TextView view = shareButton;
      viewBindings.setCompoundDrawablesTinted(view, AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_share), null, null, null, R.color.colorSecondary);
    }
    // The toolbar binding runs after its presenter has been set above.
    ViewDataBinding.executeBindingsOn(toolbarLayout);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  /**
   * Sets only 0x80, which every mask in executeBindings includes, then invalidates the toolbar so
   * that the next pass rebinds both completely.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 128L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
