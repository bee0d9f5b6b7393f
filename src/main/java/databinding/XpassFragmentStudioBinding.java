/*
 * Wraps one inflated screen layout: thirty-one views reachable from a single root, held in final
 * fields so callers can use them without further lookups. The constructor is private, so bind is
 * the only way in. bind searches rootView for thirty ids in a fixed order, casts each hit to its
 * field type, takes containerTop from the root itself, and passes them all to the constructor.
 * getRoot then returns the root cast to CommonView. Every field is final and set once, so the
 * binding never changes after bind returns.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonStateButton;
import com.cyvator.xpass.common.CommonView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for the studio detail screen. Each field is a view found by id under the root. Build
 * instances through bind so that a layout lacking any view fails at once.
 */
public final class XpassFragmentStudioBinding implements ViewBinding {
    /**
     * Every field except containerTop shares its name with the resource id bind finds it by, so
     * renaming an id breaks the matching R.id reference in bind until the lookup is updated.
     */
    public final CommonImageView btnBack;
    /**
     * btnBack is a CommonImageView, btnLike a CommonStateButton and btnSeeFullSchedule a plain
     * Button, so the three buttons have three different declared types.
     */
    public final CommonStateButton btnLike;
    public final Button btnSeeFullSchedule;
    public final CommonView containerBottom;
    /**
     * Holds the same object as rootView, so containerTop == getRoot() for every binding that bind
     * returns.
     */
    public final CommonView containerTop;
    /**
     * The five Group fields are ConstraintLayout helpers. Setting a Group's visibility applies to
     * the views it references, so one call can show or hide several views.
     */
    public final Group groupClassesOffering;
    public final Group groupHelpfulInformation;
    public final Group groupHours;
    public final Group groupStudioInfo;
    public final Group groupStudioInstructor;
    public final CommonHudView hudView;
    /**
     * ivHeader is an AppCompatImageView while btnBack is a CommonImageView; each cast in bind uses
     * its own type.
     */
    public final AppCompatImageView ivHeader;
    public final CommonLabel lblAddress;
    public final CommonLabel lblBrandName;
    public final CommonLabel lblContentHelpfulInformation;
    public final CommonLabel lblMail;
    public final CommonLabel lblPhone;
    public final CommonLabel lblStudioName;
    public final CommonLabel lblTitle;
    public final CommonLabel lblTitleClassesOffering;
    public final CommonLabel lblTitleHelpfulInformation;
    public final CommonLabel lblTitleHours;
    public final CommonLabel lblTitleInstructors;
    /**
     * Declared private among the public fields and reached only through getRoot.
     */
    private final CommonView rootView;
    /**
     * The four vLine fields are typed as plain View, the widest type, so any view found under
     * their ids is accepted.
     */
    public final View vLine;
    public final View vLineClassOfferings;
    public final View vLineHours;
    public final View vLineInstructors;
    /**
     * The three recycler fields are CommonRecyclerView. bind checks only their presence and type
     * and attaches no adapter.
     */
    public final CommonRecyclerView viewClassesOfferings;
    public final CommonRecyclerView viewHours;
    public final CommonRecyclerView viewInstructors;
    public final CommonView viewNavBar;

    /**
     * Thirty-two parameters, root first. Runs of the same type (five Group, eleven CommonLabel,
     * four View, three CommonRecyclerView) mean a misplaced argument within a run still compiles
     * and silently swaps which view a field holds.
     */
    private XpassFragmentStudioBinding(CommonView rootView, CommonImageView btnBack,
                                 CommonStateButton btnLike, Button btnSeeFullSchedule,
                                 CommonView containerBottom, Group groupClassesOffering,
                                 Group groupHelpfulInformation, Group groupHours,
                                 Group groupStudioInfo, Group groupStudioInstructor,
                                 CommonHudView hudView, AppCompatImageView ivHeader,
                                 CommonLabel lblAddress, CommonLabel lblBrandName,
                                 CommonLabel lblContentHelpfulInformation, CommonLabel lblMail,
                                 CommonLabel lblPhone, CommonLabel lblStudioName,
                                 CommonLabel lblTitle, CommonLabel lblTitleClassesOffering,
                                 CommonLabel lblTitleHelpfulInformation, CommonLabel lblTitleHours,
                                 CommonLabel lblTitleInstructors, CommonView containerTop,
                                 View vLine,
                                 View vLineClassOfferings, View vLineHours,
                                 View vLineInstructors, CommonRecyclerView viewClassesOfferings,
                                 CommonRecyclerView viewHours, CommonRecyclerView viewInstructors,
                                 CommonView viewNavBar) {
        // These are plain stores with no checks; freedom from null rests on bind having rejected
        // every missing view first.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnLike = btnLike;
        this.btnSeeFullSchedule = btnSeeFullSchedule;
        this.containerBottom = containerBottom;
        this.groupClassesOffering = groupClassesOffering;
        this.groupHelpfulInformation = groupHelpfulInformation;
        this.groupHours = groupHours;
        this.groupStudioInfo = groupStudioInfo;
        this.groupStudioInstructor = groupStudioInstructor;
        this.hudView = hudView;
        this.ivHeader = ivHeader;
        this.lblAddress = lblAddress;
        this.lblBrandName = lblBrandName;
        this.lblContentHelpfulInformation = lblContentHelpfulInformation;
        this.lblMail = lblMail;
        this.lblPhone = lblPhone;
        this.lblStudioName = lblStudioName;
        this.lblTitle = lblTitle;
        this.lblTitleClassesOffering = lblTitleClassesOffering;
        this.lblTitleHelpfulInformation = lblTitleHelpfulInformation;
        this.lblTitleHours = lblTitleHours;
        this.lblTitleInstructors = lblTitleInstructors;
        this.containerTop = containerTop;
        this.vLine = vLine;
        this.vLineClassOfferings = vLineClassOfferings;
        this.vLineHours = vLineHours;
        this.vLineInstructors = vLineInstructors;
        this.viewClassesOfferings = viewClassesOfferings;
        this.viewHours = viewHours;
        this.viewInstructors = viewInstructors;
        this.viewNavBar = viewNavBar;
    }

    /**
     * Returns the root as a CommonView. The cast already happened in bind, so this cannot throw.
     */
    @Override
    public CommonView getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child in turn. The first missing one exits the labeled block, and no
     * binding is built.
     */
    public static XpassFragmentStudioBinding bind(View rootView) {
        // This holds the id of the lookup currently in progress. After a break it names the view
        // that was missing, which the exception message reports.
        int id;
        missingId: {
            // This is the first lookup. When several views are absent, the earliest in this
            // sequence is the one reported: with lblMail and viewHours both missing, the search
            // stops at lblMail and the message names it.
            id = R.id.btnBack;
            // The explicit cast runs before the null check. A null passes the cast and leads to
            // the break, but a child with this id of another type throws ClassCastException at
            // once.
            CommonImageView btnBack = (CommonImageView) ViewBindings.findChildViewById(rootView, id);//btnBack
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnLike;
            CommonStateButton btnLike = (CommonStateButton) ViewBindings.findChildViewById(rootView, id);//btnLike
            if (btnLike == null) {
                break missingId;
            }

            id = R.id.btnSeeFullSchedule;
            Button btnSeeFullSchedule = (Button) ViewBindings.findChildViewById(rootView, id);//btnSeeFullSchedule
            if (btnSeeFullSchedule == null) {
                break missingId;
            }

            id = R.id.containerBottom;
            // containerBottom is a CommonView searched for under the root, unlike containerTop,
            // which is the root.
            CommonView containerBottom = (CommonView) ViewBindings.findChildViewById(rootView, id);//containerBottom
            if (containerBottom == null) {
                break missingId;
            }

            id = R.id.groupClassesOffering;
            // A Group is looked up by id like the other children and is just as required; its
            // absence stops bind.
            Group groupClassesOffering = (Group) ViewBindings.findChildViewById(rootView, id);//groupClassesOffering
            if (groupClassesOffering == null) {
                break missingId;
            }

            id = R.id.groupHelpfulInformation;
            Group groupHelpfulInformation = (Group) ViewBindings.findChildViewById(rootView, id);//groupHelpfulInformation
            if (groupHelpfulInformation == null) {
                break missingId;
            }

            id = R.id.groupHours;
            Group groupHours = (Group) ViewBindings.findChildViewById(rootView, id);//groupHours
            if (groupHours == null) {
                break missingId;
            }

            id = R.id.groupStudioInfo;
            Group groupStudioInfo = (Group) ViewBindings.findChildViewById(rootView, id);//groupStudioInfo
            if (groupStudioInfo == null) {
                break missingId;
            }

            id = R.id.groupStudioInstructor;
            Group groupStudioInstructor = (Group) ViewBindings.findChildViewById(rootView, id);//groupStudioInstructor
            if (groupStudioInstructor == null) {
                break missingId;
            }

            id = R.id.hudView;
            // hudView is looked up after the five groups and before ivHeader. Moving a lookup
            // changes only which missing view is reported first, not the result when all are
            // present.
            CommonHudView hudView = (CommonHudView) ViewBindings.findChildViewById(rootView, id);//hudView
            if (hudView == null) {
                break missingId;
            }

            id = R.id.ivHeader;
            AppCompatImageView ivHeader = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);//ivHeader
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.lblAddress;
            // The eleven label lookups follow, each cast to CommonLabel. None is optional, so a
            // layout without, say, lblMail cannot be bound here.
            CommonLabel lblAddress = (CommonLabel) ViewBindings.findChildViewById(rootView, id);//lblAddress
            if (lblAddress == null) {
                break missingId;
            }

            id = R.id.lblBrandName;
            CommonLabel lblBrandName = (CommonLabel) ViewBindings.findChildViewById(rootView, id);//lblBrandName
            if (lblBrandName == null) {
                break missingId;
            }

            id = R.id.lblContentHelpfulInformation;
            CommonLabel lblContentHelpfulInformation = (CommonLabel) ViewBindings.findChildViewById(rootView, id);//lblContentHelpfulInformation
            if (lblContentHelpfulInformation == null) {
                break missingId;
            }

            id = R.id.lblMail;
            CommonLabel lblMail = (CommonLabel) ViewBindings.findChildViewById(rootView, id);//lblMail
            if (lblMail == null) {
                break missingId;
            }

            id = R.id.lblPhone;
            CommonLabel lblPhone = (CommonLabel) ViewBindings.findChildViewById(rootView, id);//lblPhone
            if (lblPhone == null) {
                break missingId;
            }

            id = R.id.lblStudioName;
            CommonLabel lblStudioName = (CommonLabel) ViewBindings.findChildViewById(rootView, id);//lblStudioName
            if (lblStudioName == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            CommonLabel lblTitle = (CommonLabel) ViewBindings.findChildViewById(rootView, id);//lblTitle
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.lblTitleClassesOffering;
            CommonLabel lblTitleClassesOffering = (CommonLabel) ViewBindings.findChildViewById(rootView, id);//lblTitleClassesOffering
            if (lblTitleClassesOffering == null) {
                break missingId;
            }

            id = R.id.lblTitleHelpfulInformation;
            CommonLabel lblTitleHelpfulInformation = (CommonLabel) ViewBindings.findChildViewById(rootView, id);//lblTitleHelpfulInformation
            if (lblTitleHelpfulInformation == null) {
                break missingId;
            }

            id = R.id.lblTitleHours;
            CommonLabel lblTitleHours = (CommonLabel) ViewBindings.findChildViewById(rootView, id);//lblTitleHours
            if (lblTitleHours == null) {
                break missingId;
            }

            // lblTitleInstructors is the last label. The root cast for containerTop follows it,
            // matching its place in the constructor's parameter list.
            id = R.id.lblTitleInstructors;
            CommonLabel lblTitleInstructors = (CommonLabel) ViewBindings.findChildViewById(rootView, id);//lblTitleInstructors
            if (lblTitleInstructors == null) {
                break missingId;
            }

            // containerTop is the root view itself, cast to CommonView, and is not searched for by
            // id. It therefore cannot be the missing view, and the root must be a CommonView or
            // this cast throws.
            CommonView containerTop = (CommonView) rootView;

            id = R.id.vLine;
            // With View as the target type, the generic result needs no narrowing, so only absence
            // can fail this lookup.
            View vLine = ViewBindings.findChildViewById(rootView, id);//vLine
            if (vLine == null) {
                break missingId;
            }

            id = R.id.vLineClassOfferings;
            View vLineClassOfferings = ViewBindings.findChildViewById(rootView, id);//vLineClassOfferings
            if (vLineClassOfferings == null) {
                break missingId;
            }

            id = R.id.vLineHours;
            View vLineHours = ViewBindings.findChildViewById(rootView, id);//vLineHours
            if (vLineHours == null) {
                break missingId;
            }

            id = R.id.vLineInstructors;
            View vLineInstructors = ViewBindings.findChildViewById(rootView, id);//vLineInstructors
            if (vLineInstructors == null) {
                break missingId;
            }

            id = R.id.viewClassesOfferings;
            // The CommonRecyclerView lookups follow for viewClassesOfferings, viewHours and
            // viewInstructors; each is required like the labels above.
            CommonRecyclerView viewClassesOfferings = (CommonRecyclerView) ViewBindings.findChildViewById(rootView, id);//viewClassesOfferings
            if (viewClassesOfferings == null) {
                break missingId;
            }

            id = R.id.viewHours;
            // viewHours is found separately from groupHours and lblTitleHours; the three are
            // independent fields, and bind does not relate them.
            CommonRecyclerView viewHours = (CommonRecyclerView) ViewBindings.findChildViewById(rootView, id);//viewHours
            if (viewHours == null) {
                break missingId;
            }

            id = R.id.viewInstructors;
            CommonRecyclerView viewInstructors = (CommonRecyclerView) ViewBindings.findChildViewById(rootView, id);//viewInstructors
            if (viewInstructors == null) {
                break missingId;
            }

            id = R.id.viewNavBar;
            // This is the last lookup. Reaching the constructor call below means all thirty ids
            // were found.
            CommonView viewNavBar = (CommonView) ViewBindings.findChildViewById(rootView, id);//viewNavBar
            if (viewNavBar == null) {
                break missingId;
            }

            // The constructor's parameter order differs from its field order: containerTop comes
            // after lblTitleInstructors. Arguments must follow the parameter list, not the field
            // declarations.
            return new XpassFragmentStudioBinding((CommonView) rootView, btnBack, btnLike, btnSeeFullSchedule,
                    containerBottom, groupClassesOffering, groupHelpfulInformation, groupHours,
                    groupStudioInfo, groupStudioInstructor, hudView, ivHeader, lblAddress, lblBrandName,
                    lblContentHelpfulInformation, lblMail, lblPhone, lblStudioName, lblTitle,
                    lblTitleClassesOffering, lblTitleHelpfulInformation, lblTitleHours,
                    lblTitleInstructors, containerTop, vLine, vLineClassOfferings, vLineHours,
                    vLineInstructors, viewClassesOfferings, viewHours, viewInstructors, viewNavBar);
        }
        // This is reached only through a break. getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Any absent view raises a NullPointerException here instead of returning null. Callers
        // never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
