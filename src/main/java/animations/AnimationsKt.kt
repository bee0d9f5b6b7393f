/*
 * Attaches a listener that runs the given start and end callbacks and ignores repeats.
 */
package animations

import android.view.animation.Animation

/** Calls [onStart] when the animation starts and [onEnd] when it ends. */
fun Animation.animateSet(onStart: () -> Unit = {}, onEnd: () -> Unit = {}) {
    // Replaces any listener already set, since an Animation holds only one.
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = onStart()
        override fun onAnimationEnd(animation: Animation?) = onEnd()
        override fun onAnimationRepeat(animation: Animation?) = Unit
    })
}
