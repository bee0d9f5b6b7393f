/*
 * Binds the video player overlay. Typed setters store values in fields inherited from
 * VideoPlayerBinding, and most of them set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits, clears them, and updates the title, subtitle,
 * thumbnail, time text, progress bar, overlay view and retry button. Bit 0x100 is the full-refresh
 * bit, and the one-time work behind it applies the overlay flags and installs the retry click
 * callback, whose clicks onClick forwards to the current playbackState.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.myperformanceiq.yogasix.R;

import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;
import callback.ClickHandler;
import com.cyvator.core.BillingPresenter;
import com.cyvator.core.CompositeListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VideoPlayerBinding2 extends VideoPlayerBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView2;
    /**
     * View whose visibility is driven by isFullscreen, together with titleText and the retry
     * button.
     */
    private final View mboundView1;
    // Click listener, created once in the constructor.
    private final View.OnClickListener mCallback4;
    // This stored bitmap has a bit for each mutable variable that affects the UI of this binding.
    // During UI update, we check if any dirty flags affect any views, and update those views accordingly.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The player view is found by id and placed in slot 9; executeBindings leaves it
        // untouched.
        sViewsWithIds.put(R.id.player_view, 9);
    }

    public VideoPlayerBinding2(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes,
                        sViewsWithIds));
    }

    private VideoPlayerBinding2(
            final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // The third argument 0 means no observable fields are tracked; the player view from slot 9
        // is handed to the superclass.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[7],
                (TextView) bindings[4],
                (ProgressBar) bindings[6],
                (ImageView) bindings[5],
                (PlayerView) bindings[9],
                (Button) bindings[8],
                (TextView) bindings[3]);
        // executeBindings calls getAppBindingAdapters through mBindingComponent, so a component
        // must be present at construction.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.progress.setTag(null);
        this.thumbnail.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.retryButton.setTag(null);
        this.timeText.setTag(null);
        this.setRootTag(root);
        // The single callback uses id 1, and onClick handles every id the same way.
        this.mCallback4 = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone is enough because every block also tests it, including the
            // retry-listener block, which runs only on a full refresh.
            mDirtyFlags = 0x100;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setPlaybackState(final CompositeListener PlaybackState) {
        // onClick reads playbackState at click time; bit 0x1 follows the same store, mark, notify
        // and rebind pattern as the other setters.
        this.playbackState = PlaybackState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setVideoTitle(final String VideoTitle) {
        // videoSubtitle under 0x2 is formatted into subtitleText's text.
        this.videoSubtitle = VideoTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setPlaying(final boolean ControllerVisibility) {

        this.isControllerVisible = ControllerVisibility;
    }

    @Override
    public void setBuffering(final boolean Buffering) {
        // isPlaying under 0x4 drives the visibility of subtitleText, thumbnail and timeText.
        this.isPlaying = Buffering;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    @Override
    public void setFullscreen(final boolean Fullscreen) {
        // isBuffering under 0x40 drives the progress bar's visibility.
        this.isBuffering = Fullscreen;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setControllerVisible(final boolean ControllerVisible) {
        // isFullscreen under 0x8 drives the visibility of titleText, mboundView1 and the retry
        // button.
        this.isFullscreen = ControllerVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    public void setVideoSubtitle(final String VideoSubtitle) {
        this.errorMessage = VideoSubtitle;
    }

    @Override
    public void setErrorMessage(final String ErrorMessage) {
        // videoTitle under 0x10 becomes timeText's text.
        this.videoTitle = ErrorMessage;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int callbackId, final View sourceView) {
        // localize variables for thread safety
        final CompositeListener playbackState = this.playbackState;
        // The click is dropped while playbackState is null.
        final boolean playbackStateJavaLangObjectNull = playbackState != null;

        if (playbackStateJavaLangObjectNull) {

            playbackState.onDataChanged();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the bits under the lock means a setter racing this pass leaves its bit for
            // the next pass.
            this.mDirtyFlags = 0;
        }
        final String VideoSubtitle = this.videoSubtitle;
        final boolean buffering = this.isPlaying;
        final boolean fullscreen = this.isFullscreen;
        final String ErrorMessage = this.videoTitle;
        final boolean fullscreen1 = this.isBuffering;

        // Holds the formatted subtitle; it is built and consumed under the same mask 0x102, so the
        // set-text block receives the formatted string.
        java.lang.String TmpJavaLangStringInstanceString3 = null;

        if ((dirtyFlags & 0x102L) != 0) {

            // getString formats R.string.video_instructor with VideoSubtitle as its only argument,
            // and the result becomes subtitleText's text.
            TmpJavaLangStringInstanceString3 = this.subtitleText.getResources().getString(R.string.video_instructor, VideoSubtitle
            );
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.titleText.setVisibility(VisibilityUtil.toVisibility(
                    fullscreen));
            this.mboundView1.setVisibility(VisibilityUtil.toVisibility(
                    fullscreen));
            this.retryButton.setVisibility(VisibilityUtil.toVisibility(
                    fullscreen));
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, TmpJavaLangStringInstanceString3);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.subtitleText.setVisibility(VisibilityUtil.toVisibility(
                    buffering));
            this.thumbnail.setVisibility(VisibilityUtil.toVisibility(
                    buffering));
            this.timeText.setVisibility(VisibilityUtil.toVisibility(
                    buffering));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.progress.setVisibility(VisibilityUtil.toVisibility(
                    fullscreen1));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full refresh, so the overlay flags and the retry listener are applied
            // after construction or after invalidateAll.
            this.mBindingComponent.getAppBindingAdapters().setFlags(this.mboundView2, true, true);
            this.retryButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, ErrorMessage);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
