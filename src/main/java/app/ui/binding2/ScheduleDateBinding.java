/*
 * Binds two strings onto a label and a subtitle text in an instructor schedule row. setTitle and
 * setSubtitle each store a string, set one dirty bit and request a rebind. executeBindings applies
 * whichever text changed. On a full invalidation it also applies a tinted triangle drawable to the
 * label.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemInstructorScheduleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewBindings;
import com.myperformanceiq.yogasix.R;
import resources.ContextDrawables;

public class ScheduleDateBinding
  extends ItemInstructorScheduleBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds = null;
  private final LinearLayout container;
  private long dirtyFlags = -1L;
  private final TextView subtitleText;
  
  public ScheduleDateBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  
  private ScheduleDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot 2 becomes the inherited label; slots 0 and 1 are the container and subtitle text kept
    // here, out of 3 mapped slots.
    super(bindingComponent, root, 0, (TextView)bindings[2]);
    ensureBindingComponentIsNotNull(ViewBindings.class);
    this.container = ((LinearLayout)bindings[0]);
    this.container.setTag(null);
    this.subtitleText = ((TextView)bindings[1]);
    this.subtitleText.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void setTitle(String value)
  {
    // Stores into the subtitle field and sets bit 0x1; executeBindings writes that field onto the
    // label.
    this.subtitle = value;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }
  
  @Override
  public void setSubtitle(String value)
  {
    // Stores into the title field and sets bit 0x2; executeBindings writes that field onto the
    // subtitle text view.
    this.title = value;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(247);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String subtitleValue = this.subtitle;
    String titleValue = this.title;
    // 0x6 is bit 0x2 or a full invalidation; 0x5 below is bit 0x1 or a full invalidation.
    if ((dirty & 0x6) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, titleValue);
    }
    if ((dirty & 0x5) != 0L) {
      TextViewBindingAdapter.setText(this.label, subtitleValue);
    }
    // The drawable does not depend on either string, so it is applied only when invalidateAll has
    // set bit 0x4.
    if ((dirty & 0x4) != 0L)
    {
      ViewBindings bindings = this.mBindingComponent.getAppBindingAdapters();
      TextView labelView = this.label;
      bindings.setCompoundDrawablesTinted(labelView, null, null, ContextDrawables.getDrawable(labelView.getContext(), R.drawable.ic_filter_triangle), null, R.color.instructor_schedule_date_color);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x4 covers both text masks, so one pass after construction sets both texts and the
      // drawable.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
