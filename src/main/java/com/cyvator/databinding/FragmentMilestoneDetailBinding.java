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
    public final ToolbarBinding2 toolbarBinding;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final KonfettiView konfettiView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    // variables
    @Nullable
    protected RationaleCallback mCelebration;
    @Nullable
    protected ProgramState mProgram;

    /**
     * Many TextView arguments share one type, so their order must match the generated subclass
     * exactly.
     */
    protected FragmentMilestoneDetailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ToolbarBinding2 toolbarBinding
        , @NonNull TextView textView
        , @NonNull ImageView imageView
        , @NonNull TextView textView1
        , @NonNull KonfettiView konfettiView
        , @NonNull ConstraintLayout constraintLayout
        , @NonNull ProgressBar progressBar
        , @NonNull TextView textView2
        , @NonNull TextView textView3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.textView = textView;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.konfettiView = konfettiView;
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    /**
     * The setters are expected to fill mCelebration and mProgram.
     */
    public abstract void setCelebration(@Nullable RationaleCallback Celebration);

  @Nullable public RationaleCallback getCelebration() {
    return mCelebration;
  }
    public abstract void setProgram(@Nullable ProgramState Program);

  @Nullable public ProgramState getProgram() {
    return mProgram;
  }
}
