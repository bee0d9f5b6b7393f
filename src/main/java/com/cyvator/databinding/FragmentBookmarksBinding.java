/*
 * Abstract data-binding base pairing an included header binding with a RecyclerView. A subclass
 * implements the four setters, and the getters here read back expanded, selected and title.
 */
package com.cyvator.databinding;

import app.ui.binding2.ContentBinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.ContentModel;

/**
 * Header plus list, driven by expanded, selected, title and item details; subclasses write the
 * views.
 */
public abstract class FragmentBookmarksBinding extends ViewDataBinding {
  /**
   * Included layout binding for the header row.
   */
  public final ContentBinding headerView;

  public final RecyclerView list;

  protected boolean expanded;

  /**
   * itemDetails has no getter, so only subclasses and classes in this package can read it.
   */
  protected ContentModel itemDetails;

  protected boolean selected;

  protected String title;

  protected FragmentBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentBinding headerView, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    // headerView and list are assigned once and never replaced.
    this.headerView = headerView;
    this.list = list;
  }

  /**
   * Subclasses store the value and schedule a rebind.
   */
  public abstract void setExpanded(boolean expanded);

  public boolean getExpanded() {
    return expanded;
  }

  public abstract void setItemDetails(ContentModel itemDetails);

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return selected;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return title;
  }
}
