/*
 * An image button that holds a checked flag and shows one of two drawables. The drawables and the
 * initial state come from XML attributes. Each state change re-applies the matching drawable.
 */
package com.cyvator.xpass.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.myperformanceiq.yogasix.R

class CommonStateButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private var checked = false
    private var checkedImageRes = 0
    private var uncheckedImageRes = 0

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CommonStateButton, 0, 0)
        // setChecked runs before the image ids are read, so its own updateImage sees 0, and the
        // call further down applies the real drawable.
        setChecked(styledAttributes.getBoolean(R.styleable.CommonStateButton_stateChecked, false))
        checkedImageRes = styledAttributes.getResourceId(R.styleable.CommonStateButton_checkedImage, 0)
        uncheckedImageRes = styledAttributes.getResourceId(R.styleable.CommonStateButton_uncheckedImage, 0)
        updateImage()

        // The TypedArray is recycled only after all three attributes have been read.
        styledAttributes.recycle()
    }

    fun setChecked(isChecked: Boolean) {
        checked = isChecked
        updateImage()
    }

    private fun updateImage() {
        // An image attribute left unset gives resource 0.
        setImageResource(if(checked) checkedImageRes else uncheckedImageRes)
    }

    companion object
}
