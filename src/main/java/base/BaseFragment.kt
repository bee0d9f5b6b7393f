/*
 * Fragment(layoutId) inflates the layout, so subclasses need no onCreateView. After
 * super.onViewCreated, the framework's onViewCreated calls all fourteen set-up hooks in one fixed
 * sequence. onStart and onResume call their hooks after super, while onStop calls its hook before
 * super. close pops the navigation back stack, and dismiss only calls close.
 */
package base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Base of the layout-inflated screens (Xpass, invite contacts). The view is inflated from
 * layoutId; once it exists the view set-up hooks run. Each screen overrides the one hook name it
 * uses, so every name is an empty open function here.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This calls the no-argument overload; it is not a recursive call. A subclass that
        // overrides several hooks gets them in this order, for example bindViewModel before
        // observeData, with onViewReady last.
        onViewCreated()
        setUpViews()
        setupViews()
        setUpView()
        setupView()
        onInitView()
        initialize()
        onBindView()
        onViewBound()
        bindViews()
        bindViewModel()
        bindObservers()
        observeData()
        onViewReady()
    }

    override fun onStart() {
        super.onStart()
        onStarted()
    }

    override fun onResume() {
        super.onResume()
        onResumeView()
    }

    override fun onStop() {
        // The hook runs first, while the fragment is still started.
        onStopScreen()
        super.onStop()
    }

    protected open fun onViewCreated() {}

    protected open fun setUpViews() {}

    protected open fun setupViews() {}

    protected open fun setUpView() {}

    protected open fun setupView() {}

    protected open fun onInitView() {}

    protected open fun initialize() {}

    protected open fun onBindView() {}

    protected open fun onViewBound() {}

    protected open fun bindViews() {}

    protected open fun bindViewModel() {}

    protected open fun bindObservers() {}

    protected open fun observeData() {}

    protected open fun onViewReady() {}

    protected open fun onStarted() {}

    protected open fun onResumeView() {}

    protected open fun onStopScreen() {}

    /**
     * Called by the screen's retry control.
     */
    protected open fun onRetry() {}

    /**
     * Leaves the screen: pops it off the back stack.
     */
    open fun close() {
        // findNavController throws when the fragment is not inside a NavHost. The Boolean that
        // popBackStack returns is ignored.
        findNavController().popBackStack()
    }

    open fun dismiss() = close()
}
