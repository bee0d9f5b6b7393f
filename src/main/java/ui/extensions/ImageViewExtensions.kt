/*
 * ImageView helpers that load a URL through Glide, fit-centered with one placeholder for loading
 * and failure, and tint the image with a color resource.
 */
package ui.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.myperformanceiq.yogasix.R
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadImage(url: String) {
    Glide.with(context)
        .load(url)
        .fitCenter()
        .apply(RequestOptions().also {
            it.placeholder(R.drawable.ic_img_placeholder)
            it.error(R.drawable.ic_img_placeholder)
        })
        .into(this)
}

/**
 * The color is resolved from the passed context rather than the view's, and the tint applies that
 * one color to all states.
 */
fun ImageView.setTintColor(context: Context, colorRes: Int) = ImageViewCompat.setImageTintList(
    this,
    ColorStateList.valueOf(
        ContextCompat.getColor(
            context,
            colorRes
        )
    )
)
