/*
 * A labelled text field that inflates a field layout, configures its edit text from an
 * InputIdentifier chosen by an XML attribute, and passes the text to an InputViewHandler whenever
 * focus leaves. The constructor reads the attributes and then builds the handler, so state and
 * handler exist before any public method runs. setInputViewState keeps the view's state and the
 * handler's state in step. applyStyle is optional and is the only place the Done keyboard action
 * is wired. showPromoState locks the field until its clear icon is tapped.
 */
package com.cyvator.xpass.views.input

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputLayout
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonLabel
import app.ui.binding2.InputFieldBinding
import androidx.core.widget.TextViewCompat
import ui.extensions.DimenUtils
import extensions.hideKeyboard
import ui.extensions.setMargins
import inputtypes.InputTypeUtils
import input.InputIdentifier
import inputhandling.InputViewHandler
import inputhandling.InputViewListener

class XpassInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: InputFieldBinding = InputFieldBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var inputViewHandler: InputViewHandler

    private lateinit var state: InputIdentifier
    private var titleEnabled: Boolean = false

    private val layoutInput
        get() = binding.layoutInput

    private val editText
        get() = binding.editText

    private val lblTitle
        get() = binding.lblTitle

    init {
        // Copies onto the inner edit text the id that the superclass constructor read from the
        // layout attributes.
        editText.id = id

        context.obtainStyledAttributes(attrs, R.styleable.XpassInputView).apply {
            // A missing or negative state attribute falls back to CARD_NUMBER
            val stateIndex = getInt(R.styleable.XpassInputView_xpassInputState, -1)
            // The attribute is treated as an enum ordinal, so 0 picks the first InputIdentifier
            // constant; an index past the last constant throws.
            state = if (stateIndex >= 0) InputIdentifier.values()[stateIndex] else InputIdentifier.CARD_NUMBER
            titleEnabled = getBoolean(R.styleable.XpassInputView_xpassTitleEnabled, true)
            // Must run after state is assigned, because it reads state and creates the lateinit
            // handler that the public methods use.
            setupEditText()
            recycle()
        }
    }

    private fun setupEditText() {
        val inputType = InputTypeUtils.toInputType(state.inputTypeKey)
        editText.inputType = inputType
        // When the input type maps to TYPE_NULL, touching the field cannot give it focus.
        if (inputType == InputType.TYPE_NULL) {
            editText.isFocusableInTouchMode = false
        }
        editText.hint = context.getString(state.hintRes)
        // The handler starts with the attribute's state; setInputViewListener and
        // setInputViewState both depend on it existing.
        inputViewHandler = InputViewHandler(editText, state)
        editText.setOnFocusChangeListener(::onFocusChanged)
    }

    fun setInputViewListener(inputViewListener: InputViewListener) {
        inputViewHandler.setListener(inputViewListener)
    }

    /**
     * Setup put the hint on the edit text, while this puts it on the enclosing layout; the title
     * follows only when titleEnabled, which defaults to true.
     */
    fun setInputViewState(newState: InputIdentifier) {
        state = newState
        inputViewHandler.state = newState
        layoutInput.hint = context.getString(newState.hintRes)
        if (titleEnabled) {
            lblTitle.text = context.getString(newState.hintRes)
        }
    }

    var text: String
        get() = editText.text.toString()
        set(value) { editText.setText(value) }

    fun hideKeyboard() {
        editText.hideKeyboard()
    }

    fun showError(@StringRes messageRes: Int) {
        layoutInput.error = context.getString(messageRes)
    }

    fun clearError() {
        // Assigns only when an error is currently set.
        if (layoutInput.error != null) {
            layoutInput.error = null
        }
    }

    fun markErrorState() {
        // An empty error gives the layout its error styling with no message text, and the end icon
        // is removed.
        layoutInput.error = ""
        layoutInput.endIconMode = TextInputLayout.END_ICON_NONE
    }

    fun showPromoState(success: Boolean = true, onClear: (() -> Unit)? = null) {
        if (success) {
            layoutInput.apply {
                helperText = context.getString(R.string.purchase_promo_code_applied)
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                endIconDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_close_filled, context.theme)
                // The field stays disabled while the promo is applied; the clear icon empties it,
                // re-enables it, drops the helper text and icon, then calls onClear.
                this@XpassInputView.editText.isEnabled = false
                setEndIconOnClickListener { v ->
                    text = ""
                    this@XpassInputView.editText.isEnabled = true
                    layoutInput.helperText = ""
                    layoutInput.endIconMode = TextInputLayout.END_ICON_NONE
                    onClear?.invoke()
                }
            }
        } else {
            // On failure, only the error is set; the helper text and end icon are left as they
            // were.
            layoutInput.error = context.resources.getString(R.string.purchase_promo_code_error)
        }
    }

    fun applyStyle() {
        val margin = context.resources.getDimension(R.dimen.keyline_1)

        layoutInput.apply {
            setMargins(
                left = DimenUtils.toPx(margin),
                right = DimenUtils.toPx(margin)
            )
            // Zero widths hide the box outline both when focused and when not.
            boxStrokeWidth = 0
            boxStrokeWidthFocused = 0
        }

        lblTitle.apply {
            TextViewCompat.setTextAppearance(this, R.style.Text_Title)
            setTextColorRes(R.color.black)
        }

        editText.apply {
            // The Done action and its handler exist only after applyStyle has been called.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setPadding(0, context.resources.getDimensionPixelSize(R.dimen.keyline_1), 0, 0)
            setOnEditorActionListener(this@XpassInputView::onEditorAction)
        }
    }

    private fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            editText.hideKeyboard()
            // Clearing focus fires onFocusChanged with hasFocus false, so the handler gets the
            // final text.
            textView.clearFocus()
            true
        } else false
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // The handler sees the text only when focus leaves, not on each keystroke.
            inputViewHandler.onFocusLost(text)
        }
    }
}
