/*
 * Gives typed access to 26 views below a CommonView root: a set of Buttons, a CommonImageView, a
 * calendar view, three labels, three recycler views, a divider and a header container. The static
 * bind finds each by id in a fixed order through a labeled block. The first missing id breaks out
 * to a NullPointerException naming it, and only a complete set reaches the private constructor.
 * The instance then only keeps these final references, and getRoot returns the root given to bind.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;
import com.cyvator.xpass.views.calendar.XpassCalendarView;

/**
 * View binding for the calendar screen; unlike the data bindings it has no dirty flags, and bind
 * performs a single one-time lookup of every child.
 */
@SuppressWarnings("unchecked")
public final class XpassFragmentTestUtilityBinding implements ViewBinding {
    
    /**
     * Kept private and exposed through getRoot so callers cannot swap the root.
     */
    private final CommonView rootView;

    public final Button btnAddCard;
    
    /**
     * Unlike the other btn fields, this one is a CommonImageView, not a Button. A Button under
     * this id would fail the typed lookup in bind.
     */
    public final CommonImageView btnBack;

    public final Button btnScheduleStudio;
    
    public final Button btnScheduleUser;
    
    public final Button btnShowAccount;
    
    public final Button btnShowAlert;
    
    public final Button btnShowBookingAlert;
    
    public final Button btnShowCards;
    
    public final Button btnShowWelnoRio;
    
    public final Button btnShowContent;
    
    public final Button btnShowFilter;
    
    public final Button btnShowInstructor;
    
    public final Button btnShowIntro;
    
    public final Button btnShowOnBoarding;
    
    public final Button btnShowPhone;
    
    public final Button btnShowPlans;
    
    public final Button btnShowPurchase;

    /**
     * A direct child lookup; the view is not wrapped in a nested binding.
     */
    public final XpassCalendarView calendarView;
    
    /**
     * Fully qualified here but the same type as the imported View.
     */
    public final android.view.View imgLine;
    
    /**
     * The three labels and three recycler views are looked up independently; bind does not link
     * any label to a list.
     */
    public final CommonLabel lblClasses;
    
    public final CommonLabel lblInstructors;
    
    public final CommonLabel lblStudios;
    
    public final CommonRecyclerView rvClasses;
    
    public final CommonRecyclerView rvInstructors;
    
    public final CommonRecyclerView rvStudios;
    
    /**
     * This header is a plain CommonView found by id. It is not wrapped in a nested binding, so its
     * own children are not looked up here.
     */
    public final CommonView viewHeader;

    /**
     * The 17 Button parameters are adjacent and interchangeable in type. The argument order in
     * bind must match this list exactly, or views end up in the wrong fields without a compile
     * error.
     */
    private XpassFragmentTestUtilityBinding(CommonView rootView, Button btnAddCard,
            CommonImageView btnBack, Button btnScheduleStudio, Button btnScheduleUser,
            Button btnShowAccount, Button btnShowAlert, Button btnShowBookingAlert,
            Button btnShowCards, Button btnShowWelnoRio, Button btnShowContent,
            Button btnShowFilter, Button btnShowInstructor, Button btnShowIntro,
            Button btnShowOnBoarding, Button btnShowPhone, Button btnShowPlans,
            Button btnShowPurchase, XpassCalendarView calendarView, View imgLine,
            CommonLabel lblClasses, CommonLabel lblInstructors, CommonLabel lblStudios,
            CommonRecyclerView rvClasses, CommonRecyclerView rvInstructors,
            CommonRecyclerView rvStudios, CommonView viewHeader) {
        this.rootView = rootView;
        this.btnAddCard = btnAddCard;
        this.btnBack = btnBack;
        this.btnScheduleStudio = btnScheduleStudio;
        this.btnScheduleUser = btnScheduleUser;
        this.btnShowAccount = btnShowAccount;
        this.btnShowAlert = btnShowAlert;
        this.btnShowBookingAlert = btnShowBookingAlert;
        this.btnShowCards = btnShowCards;
        this.btnShowWelnoRio = btnShowWelnoRio;
        this.btnShowContent = btnShowContent;
        this.btnShowFilter = btnShowFilter;
        this.btnShowInstructor = btnShowInstructor;
        this.btnShowIntro = btnShowIntro;
        this.btnShowOnBoarding = btnShowOnBoarding;
        this.btnShowPhone = btnShowPhone;
        this.btnShowPlans = btnShowPlans;
        this.btnShowPurchase = btnShowPurchase;
        this.calendarView = calendarView;
        this.imgLine = imgLine;
        this.lblClasses = lblClasses;
        this.lblInstructors = lblInstructors;
        this.lblStudios = lblStudios;
        this.rvClasses = rvClasses;
        this.rvInstructors = rvInstructors;
        this.rvStudios = rvStudios;
        this.viewHeader = viewHeader;
    }

    /**
     * The return type is narrowed to CommonView, which holds because bind casts the root to that
     * type.
     */
    @Override
    public CommonView getRoot() {
        // Returns the reference cast in bind, so its type always matches.
        return rootView;
    }

    /**
     * Every listed child is required; the first one not found aborts the whole bind, so no
     * partially filled binding is ever returned.
     */
    @NonNull
    public static XpassFragmentTestUtilityBinding bind(@NonNull View rootView) {
        // The id is updated before each lookup so that when the block exits early it names exactly
        // the view that failed.
        int id;
        // A labeled block acts as a shared failure path: each break jumps to the exception below
        // with the current id.
        missingId: {
            // This is the first of 26 lookups in a fixed order. If btnAddCard and btnShowPlans are
            // both missing, only btnAddCard is reported, and nothing after it is searched.
            id = R.id.btnAddCard;
            // The target type is inferred from the variable. A view with this id but of a class
            // that is not a Button throws ClassCastException here instead of returning null.
            Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCard == null) {
                break missingId;
            }

            id = R.id.btnBack;
            // A different target type from the Buttons around it. A Button placed under btnBack
            // would throw at this assignment unless it is also a CommonImageView.
            CommonImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnScheduleStudio;
            Button btnScheduleStudio = ViewBindings.findChildViewById(rootView, id);
            if (btnScheduleStudio == null) {
                break missingId;
            }

            id = R.id.btnScheduleUser;
            Button btnScheduleUser = ViewBindings.findChildViewById(rootView, id);
            if (btnScheduleUser == null) {
                break missingId;
            }

            id = R.id.btnShowAccount;
            Button btnShowAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnShowAccount == null) {
                break missingId;
            }

            id = R.id.btnShowAlert;
            Button btnShowAlert = ViewBindings.findChildViewById(rootView, id);
            if (btnShowAlert == null) {
                break missingId;
            }

            id = R.id.btnShowBookingAlert;
            Button btnShowBookingAlert = ViewBindings.findChildViewById(rootView, id);
            if (btnShowBookingAlert == null) {
                break missingId;
            }

            id = R.id.btnShowCards;
            Button btnShowCards = ViewBindings.findChildViewById(rootView, id);
            if (btnShowCards == null) {
                break missingId;
            }

            // Handled like every other Button lookup; a null result ends the block at this id.
            id = R.id.btnShowWelnoRio;
            Button btnShowWelnoRio = ViewBindings.findChildViewById(rootView, id);
            if (btnShowWelnoRio == null) {
                break missingId;
            }

            id = R.id.btnShowContent;
            Button btnShowContent = ViewBindings.findChildViewById(rootView, id);
            if (btnShowContent == null) {
                break missingId;
            }

            id = R.id.btnShowFilter;
            Button btnShowFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnShowFilter == null) {
                break missingId;
            }

            id = R.id.btnShowInstructor;
            Button btnShowInstructor = ViewBindings.findChildViewById(rootView, id);
            if (btnShowInstructor == null) {
                break missingId;
            }

            id = R.id.btnShowIntro;
            Button btnShowIntro = ViewBindings.findChildViewById(rootView, id);
            if (btnShowIntro == null) {
                break missingId;
            }

            id = R.id.btnShowOnBoarding;
            Button btnShowOnBoarding = ViewBindings.findChildViewById(rootView, id);
            if (btnShowOnBoarding == null) {
                break missingId;
            }

            id = R.id.btnShowPhone;
            Button btnShowPhone = ViewBindings.findChildViewById(rootView, id);
            if (btnShowPhone == null) {
                break missingId;
            }

            id = R.id.btnShowPlans;
            Button btnShowPlans = ViewBindings.findChildViewById(rootView, id);
            if (btnShowPlans == null) {
                break missingId;
            }

            id = R.id.btnShowPurchase;
            Button btnShowPurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnShowPurchase == null) {
                break missingId;
            }

            // Requires the view under this id to be an XpassCalendarView or a subclass of it.
            id = R.id.calendarView;
            XpassCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            // Declared as View, so this lookup fails only when the id is absent, never on class.
            id = R.id.imgLine;
            View imgLine = ViewBindings.findChildViewById(rootView, id);
            if (imgLine == null) {
                break missingId;
            }

            id = R.id.lblClasses;
            CommonLabel lblClasses = ViewBindings.findChildViewById(rootView, id);
            if (lblClasses == null) {
                break missingId;
            }

            id = R.id.lblInstructors;
            CommonLabel lblInstructors = ViewBindings.findChildViewById(rootView, id);
            if (lblInstructors == null) {
                break missingId;
            }

            id = R.id.lblStudios;
            CommonLabel lblStudios = ViewBindings.findChildViewById(rootView, id);
            if (lblStudios == null) {
                break missingId;
            }

            // The three list lookups require CommonRecyclerView; a plain RecyclerView under these
            // ids would fail the cast.
            id = R.id.rvClasses;
            CommonRecyclerView rvClasses = ViewBindings.findChildViewById(rootView, id);
            if (rvClasses == null) {
                break missingId;
            }

            id = R.id.rvInstructors;
            CommonRecyclerView rvInstructors = ViewBindings.findChildViewById(rootView, id);
            if (rvInstructors == null) {
                break missingId;
            }

            id = R.id.rvStudios;
            CommonRecyclerView rvStudios = ViewBindings.findChildViewById(rootView, id);
            if (rvStudios == null) {
                break missingId;
            }

            // This is the last lookup. A missing header still throws even after the 25 earlier
            // views were found, so those references are discarded.
            id = R.id.viewHeader;
            CommonView viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }

            // Reached only after all 26 lookups succeed; the root cast throws ClassCastException
            // if the layout root is not a CommonView.
            return new XpassFragmentTestUtilityBinding((CommonView) rootView, btnAddCard, btnBack,
                    btnScheduleStudio, btnScheduleUser, btnShowAccount, btnShowAlert,
                    btnShowBookingAlert, btnShowCards, btnShowWelnoRio, btnShowContent,
                    btnShowFilter, btnShowInstructor, btnShowIntro, btnShowOnBoarding,
                    btnShowPhone, btnShowPlans, btnShowPurchase, calendarView, imgLine,
                    lblClasses, lblInstructors, lblStudios, rvClasses, rvInstructors, rvStudios,
                    viewHeader);
        }
        // Resolves the numeric id to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown deliberately to report a layout that lacks a required
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
