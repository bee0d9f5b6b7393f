/*
 * Abstract binding for a search screen inside a coordinator with a map, a results list, a
 * suggestion list, a card and a search input. It holds an ActionListener item and loading,
 * searching and refreshing flags. The subclass implements the setters that write these fields.
 * getItem, getLoading and getRefreshing read them back, while searching has no getter.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.navigation.args.ActionListener;

/**
 * Data binding base for a map search screen with a result list and a suggestion list.
 */
public abstract class FragmentStudiosBinding extends ViewDataBinding {
  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  protected ActionListener item;

  /**
   * The three flags are primitives, so they start false and can never be null.
   */
  protected boolean loading;

  protected boolean searching;

  protected boolean refreshing;

  public final RecyclerView resultsList;

  public final CoordinatorLayout coordinator;

  /**
   * Fully qualified, but this is the same MapView type as the imported one used in the
   * constructor.
   */
  public final com.google.android.gms.maps.MapView mapView;

  public final MaterialCardView card;

  public final TextInputEditText searchInput;

  public final RecyclerView suggestionsList;

  /**
   * The view fields are final and assigned only here.
   */
  protected FragmentStudiosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView resultsList, CoordinatorLayout coordinator, MapView mapView,
      MaterialCardView card, TextInputEditText searchInput, RecyclerView suggestionsList) {
    // Two RecyclerViews come in: the first is stored as resultsList and the last as
    // suggestionsList. Swapping them compiles but binds the lists the wrong way round.
    super(_bindingComponent, _root, _localFieldCount);
    this.resultsList = resultsList;
    this.coordinator = coordinator;
    this.mapView = mapView;
    this.card = card;
    this.searchInput = searchInput;
    this.suggestionsList = suggestionsList;
  }

  public abstract void setItem(ActionListener item);

  public ActionListener getItem() {
    return item;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return loading;
  }

  public abstract void setSearching(boolean searching);

  public abstract void setRefreshing(boolean refreshing);

  public boolean getRefreshing() {
    return refreshing;
  }
}
