/*
 * Declares the abstract data-binding base for a tabbed video list. It holds a RecyclerView, an
 * icon, a tab row inside a horizontal scroller, a TabLayout and a footer as final fields. Bindable
 * values sit in protected fields: four strings, a VideosFragmentCallbacks category, enabled and
 * selected flags, and a nullable Integer position. A subclass implements each abstract setter, and
 * the getters here only read the fields back.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.factory.video.VideosFragmentCallbacks;

import com.google.android.material.tabs.TabLayout;

/**
 * Data-binding base for the tabbed list. Each bindable field has an abstract setter, implemented
 * by a subclass.
 */
public abstract class FragmentVideosBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String caption;

  @Bindable
  protected String label;

  /**
   * Nullable callbacks object, so layout expressions that call into it must allow for null.
   */
  @Bindable
  protected VideosFragmentCallbacks category;

  /**
   * Primitive, so false until setEnabled runs; isEnabled reads it directly.
   */
  @Bindable
  protected boolean enabled;

  /**
   * The position is a boxed Integer, so unlike the boolean flags it can be null when unset.
   */
  @Bindable
  protected Integer position;

  @Bindable
  protected boolean selected;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout tabRow;

  @NonNull
  public final HorizontalScrollView scroller;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout footer;

  /**
   * The views are passed in by the subclass and stored as given, with no lookup or null check
   * here.
   */
  protected FragmentVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ImageView icon, LinearLayout tabRow, HorizontalScrollView scroller,
      TabLayout tabs, LinearLayout footer) {
    // The parent constructor must run first; the six view fields are then assigned once and never
    // change.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.icon = icon;
    this.tabRow = tabRow;
    this.scroller = scroller;
    this.tabs = tabs;
    this.footer = footer;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable public String getTitle() {
    return title;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable public String getSubtitle() {
    return subtitle;
  }

  public abstract void setCaption(@Nullable String caption);

  @Nullable public String getCaption() {
    return caption;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable public String getLabel() {
    return label;
  }

  public abstract void setCategory(@Nullable VideosFragmentCallbacks category);

  public abstract void setEnabled(boolean enabled);

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Unlike the boolean setters, null is accepted here, and getPosition will then return null
   * rather than 0.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable public Integer getPosition() {
    return position;
  }

  public abstract void setSelected(boolean selected);

  public boolean isSelected() {
    return selected;
  }
}
