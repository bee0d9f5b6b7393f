package ui.extensions

import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonImageView
import e3.f_2

fun CommonImageView.bindImage(
    clear: Boolean = false,
    resId: Int = R.color.xpass_greyLight,
    @DrawableRes drawableRes: Int? = null,
    url: String? = null,
) {
    // Order sets priority: clear wins over a drawable, and a drawable over a url; with none given
    // nothing changes.
    when {
        // The transparent image hides any earlier picture so only the background color shows.
        clear -> { setImageResource(android.R.color.transparent); setColorResource(resId) }
        drawableRes != null -> setImageResource(drawableRes)
        url != null -> loadImage(url)
    }
}

/**
 * Uses the same placeholder image while loading and when loading fails.
 */
fun CommonImageView.loadImage(url: String) {
    Glide.with(context)
        .load(url)
        .n()
        .apply(
            f_2().also {
                it.o0(R.drawable.ic_img_placeholder)
                it.m(R.drawable.ic_img_placeholder)
            }
        )
        .into(this)
}
