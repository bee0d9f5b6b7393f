/*
 * Shows the detail screen for one milestone and can share it as an image. On view ready it sends
 * an Init event built from the navigation arguments. Each view state then feeds the milestone and
 * date into a ProgramState bound to the layout. The first auto-triggered state that has a
 * milestone plays a badge animation and then confetti. A "share" navigation action carries a
 * milestone and a string. The fragment renders an off-window achievement card to a PNG on an io
 * thread, opens a share chooser on the main thread, and posts Dismiss whether that succeeds or
 * fails.
 */
package com.cyvator.account

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.brand.Brand
import com.myperformanceiq.yogasix.R
import com.cyvator.core.RationaleCallback
import com.cyvator.core.account.MilestoneDetailContract.ViewModel
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.databinding.FragmentMilestoneDetailBinding
import com.cyvator.databinding.LayoutMilestoneAchievementBinding
import config.isCurrentBrand
import app.di.ViewModelFactory
import extensions.resolveColor
import extensions.setListener
import app.ui.extensions.toBitmap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import logging.error
import app.milestone.getBadgeResId
import app.milestone.describe
import app.milestone.formatThreshold
import com.cyvator.core.account.MilestoneDetailContract.MilestoneDetailEvent
import com.cyvator.core.account.MilestoneDetailContract.ViewState as MilestoneDetailState
import app.account.factory.MilestoneDetailFragmentArgs
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import app.viewmodel3.ProgramState
import app.stats.share.FlipAnimation
import app.stats.share.getShareUri
import app.binding.FragmentViewBindingProperty
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

class MilestoneDetailFragment constructor(
    viewModelFactory: ViewModelFactory<ViewModel>,
) : MvpFragment<MilestoneDetailState, MilestoneDetailEvent>(), RationaleCallback {

    // region [ Properties ]

    override val viewModel: ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentMilestoneDetailBinding by FragmentViewBindingProperty(R.layout.fragment_milestone_detail)

    /**
     * Makes the badge animation play at most once per fragment instance, even though many state
     * updates arrive. A new instance starts at false again.
     */
    private var badgeShown = false

    /**
     * Holds the milestone and date shown by the layout. It is handed to the binding as its program
     * variable.
     */
    private val programState = ProgramState()
    private val args by navArgs<MilestoneDetailFragmentArgs>()

    // endregion
    // region [ MvpFragment ]

    override val screenName: String
        get() = "MilestoneDetailFragment"

    /**
     * Only a DisplayScreen named "share" is handled here. Every other action goes to the
     * superclass.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "share" -> {
                    // Pair's type arguments are erased at runtime, so each element's class is
                    // checked. Null data, a non-Pair, or for example Pair(milestone, 42) throws
                    // IllegalArgumentException.
                    val data = (action.data as? Pair<*, *>)
                        ?.takeIf { it.first is Milestone && it.second is String }
                        ?: throw IllegalArgumentException(
                            "Data must be of type Pair<${Milestone::class.simpleName}, ${String::class.simpleName}>"
                        )
                    shareMilestone(Pair(data.first as Milestone, data.second as String))
                }
                else -> super.onNavigationAction(action)
            }
            else -> super.onNavigationAction(action)
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        // The context is set before programState is given to the binding.
        programState.context = requireContext()
        binding.apply {
            program = programState
            celebration = this@MilestoneDetailFragment
            // Init is posted only after the binding variables are set, so the first state update
            // finds program already assigned.
            postEvent(
                MilestoneDetailEvent.Init(
                    args.milestoneType,
                    args.date,
                    args.isAutoTriggered,
                )
            )
        }
    }

    override fun onViewStateUpdate(state: MilestoneDetailState) {
        super.onViewStateUpdate(state)

        binding.apply {
            // Every update overwrites these values, including with a null milestone.
            programState.milestone = state.milestoneType
            programState.dateTime = state.date
            progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            // A loading state that has no milestone yet does not use up the flag. The badge waits
            // for the first auto-triggered state that has a milestone.
            if (!badgeShown && state.milestoneType != null && state.isAutoTriggered) {
                badgeShown = true
                showBadgeAnimation()
            }
            // This runs on every auto-triggered update and sets the same close icon and tint each
            // time.
            if (state.isAutoTriggered) {
                val backImage = toolbarLayout.toolbar.findViewById<ImageView>(R.id.back)
                backImage.setImageResource(R.drawable.ic_close)
                backImage.setColorFilter(
                    requireContext().resolveColor(R.color.colorSecondary)
                )
            }
        }
    }

    /**
     * Once the rationale has been shown, sharing is requested from the view model as a Share
     * event.
     */
    override fun onRationaleShown() {
        postEvent(MilestoneDetailEvent.Share)
    }

    // endregion
    // region [ Implementation ]

    private fun animateBadge(view: ImageView, onStart: () -> Unit, onEnd: () -> Unit) {
        // Passing true makes the children share this set's interpolator. The 1500 ms duration
        // applies to both the entry animation from resources and the 0 to 360 degree flip.
        val animationSet = AnimationSet(true)
        animationSet.duration = 1500L
        animationSet.interpolator = AccelerateInterpolator()
        animationSet.setListener(onStart, onEnd)
        animationSet.addAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.milestone_detail_badge_enter))
        animationSet.addAnimation(FlipAnimation(0F, 360F, 1F))
        view.startAnimation(animationSet)
    }

    /**
     * Particles are emitted from the horizontal centre, 30% down the view, at angle 270 with a 90
     * degree spread. The emitter runs 4000 ms at 48 per second, giving about 192 square particles
     * that live up to 10000 ms.
     */
    private fun getConfetti(): Party = Party(
        angle = 270,
        spread = 90,
        speed = 32F,
        colors = listOf(
            resources.getColor(R.color.colorSecondary, null)
        ),
        shapes = listOf(
            Shape.Square
        ),
        timeToLive = 10000L,
        position = Position.Relative(0.5, 0.3),
        emitter = Emitter(4000L, TimeUnit.MILLISECONDS).perSecond(48)
    )

    /**
     * The badge becomes visible when the animation starts. For BFT the divider is hidden while it
     * plays and restored afterwards. Confetti starts only when the animation ends.
     */
    private fun showBadgeAnimation() {
        val badgeImage = binding.badgeItem
        animateBadge(
            badgeImage,
            {
                binding.badgeItem.visibility = View.VISIBLE
                if (Brand.BFT.isCurrentBrand) {
                    binding.badgeDivider.visibility = View.INVISIBLE
                }
            },
            {
                if (Brand.BFT.isCurrentBrand) {
                    binding.badgeDivider.visibility = View.VISIBLE
                }
                binding.confetti.start(getConfetti())
            }
        )
    }

    private fun shareMilestone(data: Pair<Milestone, String>) {
        val achievementView = this.layoutInflater.inflate(R.layout.layout_milestone_achievement, null, false)
        // If bind returns null, the apply block is skipped and the card is captured without these
        // values.
        val achievementBinding = DataBindingUtil.bind<LayoutMilestoneAchievementBinding>(achievementView)
        achievementBinding?.apply {
            title = data.first.describe(requireContext())
            count = data.first.threshold
            // The subtitle combines the passed string, the formatted threshold and the brand name
            // into the share message.
            subtitle = getString(
                R.string.milestone_share_message,
                data.second,
                data.first.formatThreshold(requireContext()),
                getString(R.string.brand_name)
            )
            position = data.first.getBadgeResId()
            // Pushes the bound values into the views now. The card is never drawn in a frame, so
            // they must be applied before it is measured.
            executePendingBindings()
        }
        // The card is never attached to a window, so it is measured and laid out by hand before capturing it.
        achievementView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // With UNSPECIFIED specs the card takes its natural size, and these bounds are what
        // toBitmap captures.
        achievementView.layout(0, 0, achievementView.measuredWidth, achievementView.measuredHeight)
        Single.fromCallable {
            val bitmap = achievementView.toBitmap()
            // The file name is fixed, so each share overwrites the previous milestone.png in the
            // external cache.
            val file = File(requireActivity().externalCacheDir, "milestone.png")
            val os = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
            os.close()
            // The bitmap is recycled only after it has been compressed to the file.
            bitmap.recycle()
            file
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { postEvent(MilestoneDetailEvent.Dismiss) }
            .subscribe(
                { file ->
                    val shareUri = file.getShareUri(requireContext())
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
                    shareIntent.type = "image/png"
                    // Sends the cached PNG through a chooser with an empty title.
                    startActivity(Intent.createChooser(shareIntent, ""))
                },
                {
                    // Failures are logged under the screen name instead of being rethrown; Dismiss
                    // is still posted.
                    screenName.error(it, "Error sharing milestone achievement")
                }
            )
            .bindToLifecycle()
    }

    // endregion
}
