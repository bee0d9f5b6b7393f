package app.ui.binding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import f.a_2
import km.b_2
import v2.g0_2
import v2.k_2
import v2.m_2

class ImageLoader(
    private val requestManager: RequestManager
) {
    fun setDrawableRes(
        view: ImageView,
        @DrawableRes drawableId: Int
    ) {
        view.setImageDrawable(a_2.b(view.context, drawableId))
    }

    fun loadCircularImage(
        view: ImageView,
        imgRes: Int,
        neverAnimate: Boolean,
        cornerRadiusDp: Float,
        circleCrop: Boolean
    ) {
        val req: RequestBuilder<Drawable> = requestManager
            .load(imgRes)

        req.apply(
            RequestOptions().apply {
                if (neverAnimate) d()
                val transforms = mutableListOf<Transformation<Bitmap>>()
                // Radius is truncated to whole units and a value below 1 adds no rounding.
                if (cornerRadiusDp > 0F) {
                    transforms.add(g0_2(cornerRadiusDp.toInt()))
                }

                if (circleCrop) {
                    transforms.add(m_2())
                }

                // The transforms are applied in list order, so corners are rounded before any
                // circle crop.
                transform(*transforms.toTypedArray())
            }
        )
            .into(view)
    }


    fun loadUrl(
        view: ImageView,
        src: String?,
        placeholder: Drawable?,
        placeholderRes: Int,
        errorRes: Int?,
        errorUrl: Drawable?,
        blurRadiusDp: Float,
        cornerRadiusDp: Float,
        circleCrop: Boolean,
        centerCrop: Boolean,
        crossFade: Boolean,
        r: RequestListener<Drawable>?
    ) {
        var req = requestManager.load(src)
        val transforms = mutableListOf<Transformation<Bitmap>>()
        RequestOptions().run {
            placeholder?.let { q0(it) }
            errorUrl?.let { l(it) }

            if (centerCrop) {
                transforms.add(k_2())
            }

            if (circleCrop) {
                transforms.add(m_2())
            }

            if (cornerRadiusDp > 0F) {
                transforms.add(g0_2(cornerRadiusDp.toInt()))
            }
            // Blur is added last, so it runs after cropping and rounding.
            if (blurRadiusDp > 0F) {
                transforms.add(b_2(blurRadiusDp.toInt()))
            }

            // Without transforms the bare options are used, so nothing changes the image.
            val ro = if (transforms.size > 0) {
                transform(*transforms.toTypedArray())
            } else {
                this
            }

            // Zero means no placeholder resource. The placeholder request gets the same options,
            // so it is shaped like the final image.
            if (placeholderRes != 0) {
                req = req.a1(requestManager.load(placeholderRes).apply(ro))
            }

            errorRes?.let {
                // The error request reuses the options too, so a failed load shows a matching
                // shape.
                req = req.N0(requestManager.load(it).apply(ro))
            }

            if (crossFade) req = req.transition(withCrossFade())
            req.apply(ro).into(view)
        }
    }
}
