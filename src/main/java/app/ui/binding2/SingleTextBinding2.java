/*
 * Holds one text view with no variables to bind. invalidateAll sets a single dirty bit and
 * requests a rebind. executeBindings only clears that bit, so the label keeps its layout-defined
 * content.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding2
  extends EmptyBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  private static final SparseIntArray viewsWithIds = null;
  private final TextView label;
  private long dirtyFlags = -1L;
  
  public SingleTextBinding2(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }
  
  private SingleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.label = ((TextView)bindings[0]);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  /**
   * No values are pushed; clearing the mask makes hasPendingBindings report false afterwards.
   */
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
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
      // Bit 1 is the only dirty bit this binding uses.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

    /**
     * With no variables declared, every id is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
