/*
 * Displays a tutorial sheet whose title and description come from navigation arguments. When the
 * arguments carry a non-zero collapse length, the description is trimmed and given bold show-more
 * and show-less labels. The view model comes from the injected factory. Any click on the bound
 * listener sends a Dismiss event for the view model to handle.
 */
package com.cyvator.account

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.myperformanceiq.yogasix.R
import com.cyvator.core.account.NewFeaturesTutorialSheetContract
import com.cyvator.core.mvp.AbstractSheetFragment
import com.cyvator.databinding.SheetNewFeaturesTutorialBinding
import app.di.ViewModelFactory
import com.cyvator.core.account.NewFeaturesTutorialSheetContract.NewFeaturesTutorialEvent
import com.cyvator.core.account.NewFeaturesTutorialSheetContract.NewFeaturesTutorialState as NewFeaturesTutorialViewState
import app.binding.FragmentViewBindingProperty

class NewFeaturesTutorialSheet(
    viewModelFactory: ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>
) : AbstractSheetFragment<NewFeaturesTutorialViewState, NewFeaturesTutorialEvent>(), View.OnClickListener {

    /**
     * Created lazily through the injected factory and scoped to this fragment, so it survives
     * configuration changes along with the fragment's view model store.
     */
    override val fragmentViewModel by viewModels<NewFeaturesTutorialSheetContract.ViewModel> { viewModelFactory }

    override val binding by FragmentViewBindingProperty<NewFeaturesTutorialSheet, SheetNewFeaturesTutorialBinding>(R.layout.sheet_new_features_tutorial)

    /**
     * Supplies the title, description and collapseLength used in onViewBound.
     */
    private val args by navArgs<NewFeaturesTutorialSheetArgs>()

    /**
     * Style resource the sheet's dialog is themed with.
     */
    override fun getTheme(): Int = R.style.Widget_Xpo_TutorialSheet

    override fun onViewBound() {
        binding.title = args.title
        binding.text = args.description

        // A non-zero length enables the "show more / show less" trimming
        if (args.collapseLength != 0) {
            binding.readMoreView.run {
                val ellipsizedString = SpannableStringBuilder()
                // Kotlin evaluates arguments left to right, so the start is read as 0 before
                // append runs, and the end is the length after it. For a 9-character label the
                // bold span covers 0 to 9, which is exactly the label.
                ellipsizedString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    ellipsizedString.length,
                    ellipsizedString.append(getString(R.string.tutorial_sheet_show_less)).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // SpannedString makes an immutable copy, so the view holds bold text that later
                // edits to the builder cannot change.
                setTrimExpandedText(SpannedString(ellipsizedString))
                val expandedString = SpannableStringBuilder()
                expandedString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    expandedString.length,
                    expandedString.append(getString(R.string.tutorial_sheet_show_more)).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The show-more label goes to the collapsed setter and the show-less label to the
                // expanded one.
                setTrimCollapsedText(SpannedString(expandedString))
                setTrimLength(args.collapseLength)
            }
        }

        // The sheet itself handles clicks from the layout, and onClick ignores which view fired.
        binding.clickListener = this
    }

    override fun onClick(view: View?) {
        emitViewEvent(NewFeaturesTutorialEvent.Dismiss)
    }

}
