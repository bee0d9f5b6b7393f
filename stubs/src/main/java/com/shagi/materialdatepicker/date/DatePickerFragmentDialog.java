// Stand-in for material-datepicker's com.shagi.materialdatepicker.date.DatePickerFragmentDialog (not served here): a dialog with a DatePicker that hands back the picked date.
package com.shagi.materialdatepicker.date;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.Calendar;

public class DatePickerFragmentDialog extends AppCompatDialogFragment {
    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_DAY = "day";

    public interface OnDateSetListener {
        /** monthOfYear is 0-based, as in java.util.Calendar. */
        void onDateSet(DatePickerFragmentDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener callBack;
    private DatePicker datePicker;

    public DatePickerFragmentDialog() {
    }

    @NonNull
    public static DatePickerFragmentDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerFragmentDialog dialog = new DatePickerFragmentDialog();
        dialog.callBack = callBack;
        Bundle args = new Bundle();
        args.putInt(KEY_YEAR, year);
        args.putInt(KEY_MONTH, monthOfYear);
        args.putInt(KEY_DAY, dayOfMonth);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    public static DatePickerFragmentDialog newInstance(OnDateSetListener callBack) {
        Calendar now = Calendar.getInstance();
        return newInstance(callBack, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.callBack = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        Calendar now = Calendar.getInstance();
        // Unlike the library, which draws its own Material-style calendar and year list, the body
        // here is a platform DatePicker with plain Cancel and OK buttons below it.
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(requireContext());
        datePicker.init(
                args == null ? now.get(Calendar.YEAR) : args.getInt(KEY_YEAR),
                args == null ? now.get(Calendar.MONTH) : args.getInt(KEY_MONTH),
                args == null ? now.get(Calendar.DAY_OF_MONTH) : args.getInt(KEY_DAY),
                null);
        root.addView(datePicker);

        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(requireContext());
        cancel.setId(idNamed("amdp_cancel"));
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(requireContext());
        ok.setId(idNamed("amdp_ok"));
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (callBack != null) {
                datePicker.clearFocus();
                callBack.onDateSet(this, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (datePicker != null) {
            outState.putInt(KEY_YEAR, datePicker.getYear());
            outState.putInt(KEY_MONTH, datePicker.getMonth());
            outState.putInt(KEY_DAY, datePicker.getDayOfMonth());
        }
    }

    /** The library's button ids live in the app's resources (R.id.amdp_ok / amdp_cancel). */
    private int idNamed(String name) {
        int id = getResources().getIdentifier(name, "id", requireContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }
}
