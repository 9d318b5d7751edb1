package bribevan.android.watchface.base.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Time picker dialog. It starts at the time given by setTime, or at the current time when
 * setUseDefaultTime(true), in 12- or 24-hour mode as the phone is set.
 */
public class TimePickerFragment extends DialogFragment {

    private int mHour;
    private int mMinute;
    private boolean mUseDefaultTime;
    private TimePickerDialog.OnTimeSetListener mListener;

    public void setTime(int hour, int minute) {
        mHour = hour;
        mMinute = minute;
    }

    public void setUseDefaultTime(boolean useDefaultTime) {
        mUseDefaultTime = useDefaultTime;
    }

    public void setListener(TimePickerDialog.OnTimeSetListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int hour = mHour;
        int minute = mMinute;
        if (mUseDefaultTime) {
            Calendar now = Calendar.getInstance();
            hour = now.get(Calendar.HOUR_OF_DAY);
            minute = now.get(Calendar.MINUTE);
        }
        return new TimePickerDialog(getActivity(), mListener, hour, minute, DateFormat.is24HourFormat(getActivity()));
    }
}
