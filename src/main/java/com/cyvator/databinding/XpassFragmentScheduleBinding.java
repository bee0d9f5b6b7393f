/*
 * Gives typed access to 24 views inside an already inflated layout whose root is a CommonView,
 * including an included header that is held as its own SearchBarBinding. The static bind is the
 * only way to build an instance. It looks up each id below the root in a fixed order, wraps the
 * header, and hands every reference to the private constructor. If any lookup returns null, bind
 * throws a NullPointerException that names the first missing id, so a returned binding never holds
 * a null field. Nothing is kept apart from these final references, and getRoot returns the same
 * root that was given to bind.
 */
package com.cyvator.databinding;

import app.ui.binding2.SearchBarBinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;
import com.cyvator.xpass.views.calendar.XpassCalendarView;

/**
 * Holds the views of the search screen layout, found by id under a CommonView root.
 */
public final class XpassFragmentScheduleBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to CommonView there; getRoot hands back this same
   * reference.
   */
  @NonNull
  private final CommonView rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and is non-null in any
   * instance, because bind throws before construction if a lookup fails.
   */
  @NonNull
  public final CommonImageButton btnBack;

  @NonNull
  public final RadioButton btnClasses;

  @NonNull
  public final RadioButton btnFavorites;

  @NonNull
  public final CommonButton btnFilter;

  @NonNull
  public final CommonImageButton btnLocation;

  @NonNull
  public final CommonButton btnSearchThisArea;

  @NonNull
  public final RadioButton btnServices;

  @NonNull
  public final RadioButton btnStudios;

  @NonNull
  public final CommonHudView hudView;

  @NonNull
  public final CommonLabel lblHint;

  @NonNull
  public final CommonLabel lblTitleNavBar;

  /**
   * The group is found by its own id like any other view; bind does not check that the four
   * RadioButton fields are its children.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CommonRecyclerView rvServiceType;

  @NonNull
  public final CommonView searchResultsContainer;

  @NonNull
  public final CommonView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tlMapItems;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final XpassCalendarView viewCalendar;

  /**
   * This holds the SearchBarBinding built from the view with id viewHeader, not that view itself.
   */
  @NonNull
  public final SearchBarBinding viewHeader;

  /**
   * Only a reference is stored; nothing in this binding attaches or looks up a fragment inside
   * this container.
   */
  @NonNull
  public final FragmentContainerView viewMap;

  @NonNull
  public final CommonView viewMapContainer;

  @NonNull
  public final CommonView viewNavBar;

  @NonNull
  public final CommonRecyclerView viewSchedule;

  /**
   * Stores the references exactly as given, without checks. Argument order must match the call at
   * the end of bind: several neighbouring parameters share a type, such as the four RadioButtons
   * or the CommonView containers, so swapped arguments would still compile.
   */
  private XpassFragmentScheduleBinding(@NonNull CommonView rootView,
      @NonNull CommonImageButton btnBack, @NonNull RadioButton btnClasses,
      @NonNull RadioButton btnFavorites, @NonNull CommonButton btnFilter,
      @NonNull CommonImageButton btnLocation, @NonNull CommonButton btnSearchThisArea,
      @NonNull RadioButton btnServices, @NonNull RadioButton btnStudios,
      @NonNull CommonHudView hudView, @NonNull CommonLabel lblHint,
      @NonNull CommonLabel lblTitleNavBar, @NonNull RadioGroup radioGroup,
      @NonNull CommonRecyclerView rvServiceType, @NonNull CommonView searchResultsContainer,
      @NonNull CommonView searchView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tlMapItems, @NonNull View vLine,
      @NonNull XpassCalendarView viewCalendar, @NonNull SearchBarBinding viewHeader,
      @NonNull FragmentContainerView viewMap, @NonNull CommonView viewMapContainer,
      @NonNull CommonView viewNavBar, @NonNull CommonRecyclerView viewSchedule) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClasses = btnClasses;
    this.btnFavorites = btnFavorites;
    this.btnFilter = btnFilter;
    this.btnLocation = btnLocation;
    this.btnSearchThisArea = btnSearchThisArea;
    this.btnServices = btnServices;
    this.btnStudios = btnStudios;
    this.hudView = hudView;
    this.lblHint = lblHint;
    this.lblTitleNavBar = lblTitleNavBar;
    this.radioGroup = radioGroup;
    this.rvServiceType = rvServiceType;
    this.searchResultsContainer = searchResultsContainer;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.tlMapItems = tlMapItems;
    this.vLine = vLine;
    this.viewCalendar = viewCalendar;
    this.viewHeader = viewHeader;
    this.viewMap = viewMap;
    this.viewMapContainer = viewMapContainer;
    this.viewNavBar = viewNavBar;
    this.viewSchedule = viewSchedule;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    // Returns the root cast in bind, so callers get a CommonView without casting it themselves.
    return rootView;
  }

  /**
   * Looks up every required view, including the included header. Throws if any id is absent below
   * rootView.
   */
  @NonNull
  public static XpassFragmentScheduleBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Any failed lookup breaks out of this block to the throw, so the constructor runs only when
    // every view was found.
    missingId: {
      // Lookups run in this fixed order, and only the first failure is reported. For example, if
      // both btnFilter and hudView are absent, the message names btnFilter and hudView is never
      // searched.
      id = R.id.btnBack;
      // The result type is inferred from the variable. A view that has this id but a different
      // class throws ClassCastException on assignment instead of yielding null.
      CommonImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClasses;
      RadioButton btnClasses = ViewBindings.findChildViewById(rootView, id);
      if (btnClasses == null) {
        break missingId;
      }

      id = R.id.btnFavorites;
      RadioButton btnFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorites == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      CommonButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      CommonImageButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnSearchThisArea;
      CommonButton btnSearchThisArea = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchThisArea == null) {
        break missingId;
      }

      id = R.id.btnServices;
      RadioButton btnServices = ViewBindings.findChildViewById(rootView, id);
      if (btnServices == null) {
        break missingId;
      }

      id = R.id.btnStudios;
      RadioButton btnStudios = ViewBindings.findChildViewById(rootView, id);
      if (btnStudios == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.lblHint;
      CommonLabel lblHint = ViewBindings.findChildViewById(rootView, id);
      if (lblHint == null) {
        break missingId;
      }

      id = R.id.lblTitleNavBar;
      CommonLabel lblTitleNavBar = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleNavBar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rvServiceType;
      CommonRecyclerView rvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceType == null) {
        break missingId;
      }

      id = R.id.searchResultsContainer;
      CommonView searchResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      CommonView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tlMapItems;
      TabLayout tlMapItems = ViewBindings.findChildViewById(rootView, id);
      if (tlMapItems == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewCalendar;
      XpassCalendarView viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      // The id is set before the lookup, so a missing header is reported under viewHeader like any
      // other view.
      id = R.id.viewHeader;
      // The header is an included layout, so it is found as a plain View and wrapped by its own
      // binding.
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // This nested bind can throw on its own if the header lacks one of its views.
      SearchBarBinding binding_viewHeader = SearchBarBinding.bind(viewHeader);

      // If SearchBarBinding.bind throws, this lookup and the ones after it are skipped. Any views
      // missing further down then go unreported.
      id = R.id.viewMap;
      FragmentContainerView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.viewMapContainer;
      CommonView viewMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMapContainer == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView viewNavBar = ViewBindings.findChildViewById(rootView, id);
      if (viewNavBar == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means all 24 references are non-null.
      id = R.id.viewSchedule;
      CommonRecyclerView viewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewSchedule == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a CommonView.
      return new XpassFragmentScheduleBinding((CommonView) rootView, btnBack, btnClasses, btnFavorites,
          btnFilter, btnLocation, btnSearchThisArea, btnServices, btnStudios, hudView, lblHint,
          lblTitleNavBar, radioGroup, rvServiceType, searchResultsContainer, searchView,
          swipeRefresh, tlMapItems, vLine, viewCalendar, binding_viewHeader, viewMap,
          viewMapContainer, viewNavBar, viewSchedule);
    }
    // Reports the resource name of the id that failed, which is more readable than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing btnFilter, id is R.id.btnFilter, and the message ends with its full resource
    // name in package:id/btnFilter form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
