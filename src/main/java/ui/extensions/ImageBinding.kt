/*
 * Fills a CommonImageView with a plain color, a drawable resource or a URL image loaded by Glide,
 * showing a placeholder while loading and on error.
 */
package ui.extensions

import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonImageView
import com.bumptech.glide.request.RequestOptions

fun CommonImageView.bindImage(
    clear: Boolean = false,
    resId: Int = R.color.xpass_greyLight,
    @DrawableRes drawableRes: Int? = null,
    url: String? = null,
) {
    // Branches are checked in order, so clear wins over drawableRes, which wins over url, and with
    // none set the view is left unchanged.
    when {
        clear -> { setImageResource(android.R.color.transparent); setColorResource(resId) }
        drawableRes != null -> setImageResource(drawableRes)
        url != null -> loadImage(url)
    }
}

fun CommonImageView.loadImage(url: String) {
    Glide.with(context)
        .load(url)
        .fitCenter()
        .apply(
            RequestOptions().also {
                it.placeholder(R.drawable.ic_img_placeholder)
                it.error(R.drawable.ic_img_placeholder)
            }
        )
        .into(this)
}
