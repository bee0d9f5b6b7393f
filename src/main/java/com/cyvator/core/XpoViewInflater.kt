/*
 * Material view inflater that swaps in ThemedButton for any button whose slanted attribute is true
 * and otherwise returns the standard Material button.
 */
package com.cyvator.core

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import app.attrs.AttrIds
import com.google.android.material.theme.MaterialComponentsViewInflater
import com.myperformanceiq.yogasix.R
import app.weekpicker.ThemedButton

@Keep
class XpoViewInflater : MaterialComponentsViewInflater() {

    override fun createButton(context: Context, attrs: AttributeSet): AppCompatButton {
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.SlantedButton,
                R.attr.materialButtonStyle, 0)

        // Index 0 is the first attribute in AttrIds.SlantedButton; a missing attribute reads as
        // false.
        val slanted = typedArray.getBoolean(0, false)

        // Recycled before the return because only the Boolean is needed afterwards.
        typedArray.recycle()

        return if (slanted) ThemedButton(context, attrs) else super.createButton(context, attrs)
    }
}
