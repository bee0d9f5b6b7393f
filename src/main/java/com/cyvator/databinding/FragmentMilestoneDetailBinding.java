/*
 * Abstract data-binding base for a milestone detail screen. A subclass passes an included toolbar
 * binding and nine views, among them a KonfettiView, to the constructor. It also implements
 * setters for two nullable variables, a celebration callback and a program state, and the getters
 * return those fields as stored.
 */
package com.cyvator.databinding;

import app.ui.binding2.ToolbarBinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.RationaleCallback;
import app.viewmodel3.ProgramState;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Base for a celebration layout with an included toolbar, a confetti view and a progress bar.
 */
public abstract class FragmentMilestoneDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ToolbarBinding2 toolbarLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView badgeItem;
    @NonNull
    public final TextView captionText;
    /**
     * Stored like the other views; nothing in this class starts or configures it.
     */
    @NonNull
    public final KonfettiView confetti;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView thresholdText;
    @NonNull
    public final View badgeDivider;
    // variables
    @Nullable
    protected RationaleCallback mCelebration;
    /**
     * Both variable fields are protected so the subclass setters can assign them and the getters
     * here can read them.
     */
    @Nullable
    protected ProgramState mProgram;

    /**
     * Many TextView arguments share one type, so their order must match the generated subclass
     * exactly.
     */
    protected FragmentMilestoneDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ToolbarBinding2 toolbarLayout
        , @NonNull TextView titleText
        , @NonNull ImageView badgeItem
        , @NonNull TextView captionText
        , @NonNull KonfettiView confetti
        , @NonNull ConstraintLayout rootLayout
        , @NonNull ProgressBar progressBar
        , @NonNull TextView shareButton
        , @NonNull TextView thresholdText
        , @NonNull View badgeDivider
    ) {
        // toolbarLayout is a child binding, so the toolbar's own views and variables are reached
        // through it rather than through fields here.
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.badgeItem = badgeItem;
        this.captionText = captionText;
        this.confetti = confetti;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.shareButton = shareButton;
        this.thresholdText = thresholdText;
        this.badgeDivider = badgeDivider;
    }

    /**
     * The setters are expected to fill mCelebration and mProgram.
     */
    public abstract void setCelebration(@Nullable RationaleCallback Celebration);

  /**
   * Returns mCelebration unchanged: null before setCelebration runs, or after a null is stored.
   */
  @Nullable public RationaleCallback getCelebration() {
    return mCelebration;
  }
    public abstract void setProgram(@Nullable ProgramState Program);

  /**
   * Returns mProgram as the subclass stored it, null until setProgram has run.
   */
  @Nullable public ProgramState getProgram() {
    return mProgram;
  }
}
