/*
 * Shows a date picker dialog preset to today's date and passes the chosen date to an optional
 * listener. onCreateDialog builds a DatePickerDialog with this fragment as its OnDateSetListener,
 * and onDateSet forwards the year, month and day unchanged.
 */
package com.symerex.bayininstitution.module.share.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface DateSetListener{
        void onDateSelected(int year,int month,int day);
    }

    /**
     * May stay null; the selection is then dropped without error.
     */
    DateSetListener listener;

    public void setListener(DateSetListener listener) {
        this.listener = listener;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), which matches what DatePickerDialog
        // expects, so no adjustment is needed.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        if (listener != null){
            // The month stays zero-based as DatePicker reports it, so a pick in March arrives as
            // 2.
            listener.onDateSelected(year,month,day);
        }
    }
}
