/*
 * Binds the filter screen: clear and save buttons, a RecyclerView, a nav bar, and two included
 * layouts. The included layouts are exposed as their own RecyclerBinding and SearchBarBinding
 * rather than as raw views. bind looks the children up in order and binds each included layout as
 * soon as it is found, so that nested bind runs before later siblings are searched. A missing id
 * ends the process with an exception naming it. Otherwise every field is final and non-null.
 */
package com.cyvator.databinding;

import app.ui.binding2.RecyclerBinding;
import app.ui.binding2.SearchBarBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonView;

/**
 * View binding for the filter sheet; every listed child is required.
 */
public final class XpassFragmentFilterBinding implements ViewBinding {
  @NonNull
  private final CommonView root;

  @NonNull
  public final CommonButton btnClear;

  @NonNull
  public final CommonButton btnSave;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Holds a nested binding, not a View, so callers reach the included layout's children through
   * it.
   */
  @NonNull
  public final RecyclerBinding viewAutocomplete;

  @NonNull
  public final SearchBarBinding viewHeader;

  @NonNull
  public final CommonView viewNavBar;

  /**
   * Takes the nested bindings that bind has already built, not the raw included views.
   */
  private XpassFragmentFilterBinding(@NonNull CommonView root, @NonNull CommonButton btnClear,
      @NonNull CommonButton btnSave, @NonNull RecyclerView rvFilter,
      @NonNull RecyclerBinding viewAutocomplete, @NonNull SearchBarBinding viewHeader,
      @NonNull CommonView viewNavBar) {
    this.root = root;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.rvFilter = rvFilter;
    this.viewAutocomplete = viewAutocomplete;
    this.viewHeader = viewHeader;
    this.viewNavBar = viewNavBar;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return root;
  }

  @NonNull
  public static XpassFragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so the labeled break reports the exact view
    // that was missing.
    missingId: {
      id = R.id.btnClear;
      CommonButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSave;
      CommonButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.viewAutocomplete;
      // Found as a plain View first, because the null check has to happen before the nested bind
      // receives it.
      View viewAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (viewAutocomplete == null) {
        break missingId;
      }
      // Included layouts are found as plain views and then bound with their own binding class.
      RecyclerBinding binding_viewAutocomplete = RecyclerBinding.bind(viewAutocomplete);

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // Bound right after its null check. If viewNavBar turns out to be missing later, this nested
      // binding and the one before it are simply dropped.
      SearchBarBinding binding_viewHeader = SearchBarBinding.bind(viewHeader);

      id = R.id.viewNavBar;
      CommonView viewNavBar = ViewBindings.findChildViewById(rootView, id);
      if (viewNavBar == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a CommonView throws ClassCastException.
      return new XpassFragmentFilterBinding((CommonView) rootView, btnClear, btnSave, rvFilter,
          binding_viewAutocomplete, binding_viewHeader, viewNavBar);
    }
    // Reached only through break; the resource name is used for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with viewHeader absent, id is R.id.viewHeader, SearchBarBinding.bind is never
    // called and viewNavBar is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
