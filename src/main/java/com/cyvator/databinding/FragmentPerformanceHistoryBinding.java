/*
 * Abstract binding for a list screen with two included layouts and a RecyclerView. It holds a
 * loaded flag, a title, a CompositeListener and favorite and enabled flags. The include types do
 * not follow the field names: errorRetry holds a GreetingAppbarBinding and appBarLayout holds an
 * ErrorStateBinding. Each value is written by an abstract setter. Getters exist only for the
 * title, favorite and enabled values, so the loaded flag and the listener are readable only
 * through the protected fields.
 */
package com.cyvator.databinding;

import app.ui.binding2.ErrorStateBinding;
import app.ui.binding2.GreetingAppbarBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.CompositeListener;

/**
 * Base binding for a list screen: an error-retry include, an app bar include and a recycler view.
 * The generated subclass implements the setters.
 */
public abstract class FragmentPerformanceHistoryBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final GreetingAppbarBinding errorRetry;
    @NonNull
    public final ErrorStateBinding appBarLayout;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected Boolean mIsLoaded;
    @Nullable
    protected String mTitle;
    /**
     * Written by setCourse, whose parameter is named bookings; no getter returns it.
     */
    @Nullable
    protected CompositeListener mCourse;

    /**
     * Primitive flags default to false until their setters run; only these two have getters.
     */
    protected boolean mIsFavorite;
    protected boolean mIsEnabled;
    protected FragmentPerformanceHistoryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull GreetingAppbarBinding errorRetry, @NonNull ErrorStateBinding appBarLayout, @NonNull RecyclerView recyclerView) {
        // Stores the three views after ViewDataBinding's constructor; the @NonNull marks on the
        // arguments are not checked here.
        super(bindingComponent, root, localFieldCount);
        this.errorRetry = errorRetry;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * The Boolean may be null, and how null is shown is left to the subclass.
     */
    public abstract void setLoaded(@Nullable Boolean loaded);
    public abstract void setTitle(@Nullable String title);

  @Nullable public String getTitle() {
    return mTitle;
  }
    public abstract void setCourse(@Nullable CompositeListener bookings);
    public boolean isFavorite() {
        return mIsFavorite;
    }
    /**
     * isFavorite returns false until the subclass's setFavorite has stored a value, and isEnabled
     * behaves the same way with setEnabled.
     */
    public abstract void setFavorite(boolean favorite);
    public boolean isEnabled() {
        return mIsEnabled;
    }
    public abstract void setEnabled(boolean enabled);

}
