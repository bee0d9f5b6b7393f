/*
 * Abstract data-binding base holding three views and four variables. Each variable has an abstract
 * setter that a subclass implements and a concrete getter here that returns the protected field,
 * so a getter reflects only what a setter stored.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.cyvator.home.BarcodeViewerDialogFragment;

/**
 * Shared fields for card layouts: the subclass stores the setter values here and pushes them to
 * the views on rebind.
 */
public abstract class DialogHomePageBarcodeViewerBinding
  extends ViewDataBinding
{
  public final AppCompatImageView iconView;
  public final LinearLayout leftContainer;
  public final LinearLayout rightContainer;
  /**
   * Backs getFragment despite the different name. It is null until a subclass setter stores a
   * fragment.
   */
  protected BarcodeViewerDialogFragment cardModel;
  protected String dateText;
  protected String mSubtitle;
  protected String mTitle;
  
  /**
   * localFieldCount is how many observable fields the subclass registers.
   */
  protected DialogHomePageBarcodeViewerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView, LinearLayout leftContainer, LinearLayout rightContainer)
  {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }
  
  /**
   * getFragment returns cardModel, so it reflects only a value that the subclass implementation
   * put there.
   */
  public abstract void setFragment(BarcodeViewerDialogFragment cardModel);

  public BarcodeViewerDialogFragment getFragment() {
    return cardModel;
  }
  
  public abstract void setDateText(String dateText);

  public String getDateText() {
    return dateText;
  }
  
  public abstract void setSubtitle(String subtitle);

  public String getSubtitle() {
    return mSubtitle;
  }
  
  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }
}
