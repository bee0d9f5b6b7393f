/*
 * Context extensions: one gets an inflater through LayoutInflater.from, and the other fetches a
 * drawable through ContextCompat.getDrawable, typed as nullable.
 */
package app.ui.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)
