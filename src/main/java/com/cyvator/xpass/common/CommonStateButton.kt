package com.cyvator.xpass.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import app.attrs.Styleable
import app.shapeable.ShapeableHandler
import app.shapeable.ShapeableView

class CommonStateButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : AppCompatImageButton(context, attrs, defStyleAttr), ShapeableView<CommonStateButton>{
    private val shapeableHandler = ShapeableHandler<CommonStateButton> { this }

    private var checked = false
    private var checkedImageRes = 0
    private var uncheckedImageRes = 0

    init {
        getShapeableHandler().loadAttributes(attrs)

        val styledAttributes = context.obtainStyledAttributes(attrs, Styleable.CommonStateButton, 0, 0)
        // Attribute indexes: 0 checked image, 1 checked flag, 2 unchecked image.
        setChecked(styledAttributes.getBoolean(1, false))
        // This setChecked runs before the image ids are read, so its updateImage sees ids of 0;
        // the updateImage call below sets the real image.
        checkedImageRes = styledAttributes.getResourceId(0, 0)
        uncheckedImageRes = styledAttributes.getResourceId(2, 0)
        updateImage()

        styledAttributes.recycle()
    }

    fun setChecked(isChecked: Boolean) {
        checked = isChecked
        updateImage()
    }

    override fun getShapeableHandler() = shapeableHandler

    private fun updateImage() {
        // An id of 0 clears the image.
        setImageResource(if(checked) checkedImageRes else uncheckedImageRes)
    }

    companion object
}
