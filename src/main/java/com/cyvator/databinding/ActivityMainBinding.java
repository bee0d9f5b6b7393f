/*
 * Abstract data-binding base for the main screen. A subclass passes the three views to the
 * constructor once and implements the abstract setters for navVisible, hasUnread and animated.
 * specialBrand is the only flag whose setter is concrete here.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the bottom navigation, a dim overlay and the root layout, with flags for visibility,
 * unread state and animation.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav;
    @NonNull
    public final android.view.View dimView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All three flags default to false until their setters run.
     */
    protected boolean animated;
    protected boolean hasUnread;

    protected boolean navVisible;

    /**
     * The binding stores the visibility flag, and the view effect comes from the layout
     * expressions in a subclass.
     */
    public abstract void setNavVisible(boolean navVisible);

    public abstract void setHasUnread(boolean hasUnread);

  /**
   * Returns whatever the subclass setter last stored. animated and navVisible have no getter in
   * this class.
   */
  public boolean getHasUnread() {
    return hasUnread;
  }

    public abstract void setAnimated(boolean animated);

    protected boolean specialBrand;

    /**
     * Only assigns the field. Nothing in this class notifies observers or schedules a rebind when
     * it changes.
     */
    public void setSpecialBrand(boolean specialBrand) {
        this.specialBrand = specialBrand;
    }

    public boolean getSpecialBrand() {
        return specialBrand;
    }

    /**
     * ViewDataBinding sizes its observed-field slots from _localFieldCount. The three views are
     * stored exactly as passed and are never reassigned.
     */
    protected ActivityMainBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , com.google.android.material.bottomnavigation.BottomNavigationView bottomNav
            , android.view.View dimView, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.dimView = dimView;
        this.rootLayout = rootLayout;
    }

}
