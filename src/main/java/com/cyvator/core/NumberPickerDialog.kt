/*
 * Dialog fragment that shows a NumberPicker in an alert dialog and reports a changed value to a
 * listener. The companion's show stores the range, the starting value and the string resource ids
 * in the fragment arguments, attaches the listener and shows the dialog. onCreateDialog reads
 * those arguments back when the dialog is built.
 */
package com.cyvator.core

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class NumberPickerDialog : DialogFragment() {

    companion object Launcher {
        fun show(min: Int, max: Int, current: Int, @StringRes title: Int, @StringRes positiveAction: Int, numberPickerCallback: NumberPicker.OnValueChangeListener, fragmentManager: FragmentManager) {
            val dialog = NumberPickerDialog()
            val bundle = Bundle()
            bundle.putInt(KEY_MAX, max)
            bundle.putInt(KEY_MIN, min)
            bundle.putInt(KEY_CURRENT, current)
            bundle.putInt(KEY_TITLE, title)
            bundle.putInt(KEY_POSITIVE_ACTION, positiveAction)
            dialog.arguments = bundle
            // The listener is kept in an instance field rather than in the arguments bundle.
            dialog.setValueChangeListener(numberPickerCallback)
            dialog.show(fragmentManager, "NumberPickerDialog")
        }

        private const val KEY_MAX = "key_max"
        private const val KEY_MIN = "key_min"
        private const val KEY_CURRENT = "key_current"
        private const val KEY_TITLE = "key_title"
        private const val KEY_POSITIVE_ACTION = "key_positive_action"
    }

    private var valueChangeListener: NumberPicker.OnValueChangeListener? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val numberPicker = NumberPicker(requireContext())
        val bundle = requireArguments()
        // The range is set from the arguments before the starting value is applied, so the bounds
        // check can use the picker's limits.
        numberPicker.minValue = bundle.getInt(KEY_MIN)
        numberPicker.maxValue = bundle.getInt(KEY_MAX)
        val current = bundle.getInt(KEY_CURRENT)
        val min = numberPicker.minValue
        // A current value outside min..max is skipped, and the picker keeps the value it already
        // holds.
        if (current <= numberPicker.maxValue && min <= current ){
            numberPicker.value = current
        }
        val builder = AlertDialog.Builder(requireContext())

        // The title and the button label are string resource ids, resolved here with getString.
        builder.setTitle(getString(bundle.getInt(KEY_TITLE)))
        builder.setPositiveButton(getString(bundle.getInt(KEY_POSITIVE_ACTION))){_, _ ->
            if (current != numberPicker.value) {
                valueChangeListener?.onValueChange(numberPicker, current, numberPicker.value)
            }
            dismiss()
        }
        builder.setView(numberPicker)
        return builder.create()
    }

    fun setValueChangeListener(callBack: NumberPicker.OnValueChangeListener) {
        valueChangeListener = callBack
    }
}
