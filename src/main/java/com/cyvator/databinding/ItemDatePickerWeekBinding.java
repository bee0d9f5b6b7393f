/*
 * Holds seven PairTextBinding child bindings and one LinearLayout, each assigned once through the
 * protected constructor for a concrete subclass to supply. The class declares no variables or
 * setters of its own, so anything shown in a tile goes through that tile's own binding.
 */
package com.cyvator.databinding;

import app.ui.binding2.PairTextBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Groups seven tile layouts built from the same pair-text binding plus a footer row.
 */
public abstract class ItemDatePickerWeekBinding extends ViewDataBinding {
  /**
   * The seven tile fields are non-null, public and final, so callers reach each child binding by
   * its ordinal field name rather than by an index.
   */
  @NonNull
  public final PairTextBinding firstTile;

  @NonNull
  public final PairTextBinding secondTile;

  @NonNull
  public final PairTextBinding thirdTile;

  @NonNull
  public final PairTextBinding fourthTile;

  @NonNull
  public final PairTextBinding fifthTile;

  @NonNull
  public final PairTextBinding sixthTile;

  @NonNull
  public final PairTextBinding seventhTile;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Tile order here must match the order the layout declares them, since each child binding is
   * handed over by position.
   */
  protected ItemDatePickerWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PairTextBinding firstTile, PairTextBinding secondTile, PairTextBinding thirdTile,
      PairTextBinding fourthTile, PairTextBinding fifthTile, PairTextBinding sixthTile,
      PairTextBinding seventhTile, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTile = firstTile;
    this.secondTile = secondTile;
    this.thirdTile = thirdTile;
    this.fourthTile = fourthTile;
    this.fifthTile = fifthTile;
    this.sixthTile = sixthTile;
    this.seventhTile = seventhTile;
    this.footerLayout = footerLayout;
  }
}
