/*
 * Loads images into ImageView instances through the Glide RequestManager given at construction.
 * setDrawableRes skips Glide and sets a resource drawable at once. The two load methods build a
 * request, collect bitmap transformations from their flags into a list, apply them through one
 * RequestOptions and finish with into(view); loadUrl reuses those options for its thumbnail and
 * error requests.
 */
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
import androidx.appcompat.content.res.AppCompatResources
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class ImageLoader(
    private val requestManager: RequestManager
) {
    fun setDrawableRes(
        view: ImageView,
        @DrawableRes drawableId: Int
    ) {
        // AppCompatResources resolves vector and themed drawables against the view's own context,
        // and the drawable is set right away without going through Glide.
        view.setImageDrawable(AppCompatResources.getDrawable(view.context, drawableId))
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
                if (neverAnimate) dontAnimate()
                // Transformations run in list order, so any rounded corners are cut before the
                // circle crop; a radius of 8.6 is truncated to RoundedCorners(8).
                val transforms = mutableListOf<Transformation<Bitmap>>()
                if (cornerRadiusDp > 0F) {
                    transforms.add(RoundedCorners(cornerRadiusDp.toInt()))
                }

                if (circleCrop) {
                    transforms.add(CircleCrop())
                }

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
            placeholder?.let { placeholder(it) }
            errorUrl?.let { error(it) }

            if (centerCrop) {
                transforms.add(CenterCrop())
            }

            if (circleCrop) {
                transforms.add(CircleCrop())
            }

            if (cornerRadiusDp > 0F) {
                transforms.add(RoundedCorners(cornerRadiusDp.toInt()))
            }
            if (blurRadiusDp > 0F) {
                transforms.add(BlurTransformation(blurRadiusDp.toInt()))
            }

            // transform is called only when at least one flag added a transformation; the order is
            // center crop, circle crop, rounded corners, then blur.
            val ro = if (transforms.size > 0) {
                transform(*transforms.toTypedArray())
            } else {
                this
            }

            if (placeholderRes != 0) {
                // A non-zero placeholderRes is loaded as a thumbnail with the same options, so it
                // gets the same crops and blur as the final image.
                req = req.thumbnail(requestManager.load(placeholderRes).apply(ro))
            }

            errorRes?.let {
                // A non-null errorRes becomes a fallback request that Glide starts when the main
                // load fails, again with the shared options.
                req = req.error(requestManager.load(it).apply(ro))
            }

            if (crossFade) req = req.transition(withCrossFade())
            req.apply(ro).into(view)
        }
    }
}
