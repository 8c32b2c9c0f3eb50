/*
 * Stand-in for the date-time picker library com.github.jjobes.slidedatetimepicker (no registry
 * serves it): show() picks a date with the platform's DatePickerDialog (kept within the minimum and
 * maximum dates), then a time with its TimePickerDialog, and hands the Date to the listener. With
 * a fixed date only the time is picked.
 */
package com.github.jjobes.slidedatetimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

public class SlideDateTimePicker {
    private final Builder builder;

    private SlideDateTimePicker(Builder builder) {
        this.builder = builder;
    }

    /**
     * This stub shows the picker even with no listener set, unlike the library, whose show throws
     * NullPointerException when no listener has been bound; here a missing listener only fails
     * once a time is chosen.
     */
    public void show() {
        PickerFragment fragment = new PickerFragment();
        fragment.builder = builder;
        fragment.show(builder.fm, "SlideDateTimePicker");
    }

    public static class Builder {
        private final FragmentManager fm;
        private SlideDateTimeListener listener;
        private Date initialDate;
        private Date minDate;
        private Date maxDate;
        private boolean fixedDate;
        private boolean is24HourTime;

        public Builder(FragmentManager fm) {
            this.fm = fm;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date date) {
            initialDate = date;
            fixedDate = false;
            return this;
        }

        /** The date is fixed to this one; only its time is picked. */
        public Builder setFixedDate(Date date) {
            initialDate = date;
            fixedDate = true;
            return this;
        }

        public Builder setMinDate(Date date) {
            minDate = date;
            return this;
        }

        public Builder setMaxDate(Date date) {
            maxDate = date;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            this.is24HourTime = is24HourTime;
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(this);
        }
    }

    /** Hosts the date dialog; its builder is not kept across a recreation, which then shows nothing. */
    public static class PickerFragment extends DialogFragment {
        private Builder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null)
                setShowsDialog(false);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Context context = getActivity();
            final Calendar calendar = Calendar.getInstance();
            if (builder.initialDate != null)
                calendar.setTime(builder.initialDate);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (builder.fixedDate)
                return timeDialog(context, calendar);
            DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
                calendar.set(year, month, day);
                timeDialog(context, calendar).show();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if (builder.minDate != null)
                dialog.getDatePicker().setMinDate(builder.minDate.getTime());
            if (builder.maxDate != null)
                dialog.getDatePicker().setMaxDate(builder.maxDate.getTime());
            return dialog;
        }

        private Dialog timeDialog(Context context, final Calendar calendar) {
            final SlideDateTimeListener listener = builder.listener;
            return new TimePickerDialog(context, (view, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                listener.onDateTimeSet(calendar.getTime());
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), builder.is24HourTime);
        }
    }
}
