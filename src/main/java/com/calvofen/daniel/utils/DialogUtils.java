/*
 * Builds MaterialDialog instances for loading and confirmation messages and opens
 * SlideDateTimePicker date-time pickers. The dialog methods return built but unshown dialogs,
 * leaving show and dismiss to the caller. Every picker method ends in the general
 * getDateTimeDialog, which shows the picker at once.
 */
package com.calvofen.daniel.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calvofen.daniel.R;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;

import java.util.Date;

public class DialogUtils {

    public static MaterialDialog getLoadingDialog(Activity activity, String title) {
        // progress(true, 0) makes the bar indeterminate, as no completion value is tracked.
        MaterialDialog materialDialog = new MaterialDialog.Builder(activity)
                .title(title)
                .content(R.string.pleasewait)
                .progress(true, 0)
                .build();
        return materialDialog;
    }

    public static MaterialDialog getLoadingDialog(Activity activity) {
        // Same spinner without a title, on a transparent background.
        MaterialDialog materialDialog = new MaterialDialog.Builder(activity)
                .backgroundColor(Color.TRANSPARENT)
                .content(R.string.pleasewait)
                .progress(true, 0)
                .build();
        return materialDialog;
    }


    public static MaterialDialog getThankYouDialog(Activity activity, String title, String message, MaterialDialog.SingleButtonCallback singleButtonCallback) {
        // With autoDismiss false, pressing OK only runs singleButtonCallback, which then has to
        // dismiss the dialog itself.
        MaterialDialog materialDialog = new MaterialDialog.Builder(activity)
                .title(title)
                .content(message)
                .autoDismiss(false)
                .positiveText(Resource.getString(android.R.string.ok))
                .onAny(singleButtonCallback)
                .build();
        return materialDialog;
    }

    // date picker
    public static void getDateTimeDialog(@Nullable Date minimumDate, @Nullable Date maximumDate, Date initialDate, boolean isUsing24hourdate ,boolean neededThis, FragmentManager fm, SlideDateTimeListener slideDateTimeListener){
        // Null bounds are simply left unset on the builder; neededThis picks setFixedDate instead
        // of setInitialDate for initialDate.
        SlideDateTimePicker.Builder builder = new SlideDateTimePicker.Builder(fm);
        if (minimumDate!=null){
            builder.setMinDate(minimumDate);
        }
        if (maximumDate!=null) {
            builder.setMaxDate(maximumDate);
        }
        if (neededThis){
            builder.setFixedDate(initialDate);
        }else {
            builder.setInitialDate(initialDate);
        }
        builder.setIs24HourTime(isUsing24hourdate)
                .setListener(slideDateTimeListener)
                .build()
                .show();
    }

    /**
     * initial date next hour, maximum next year.
     */
    public static void getDateTimeDialog(Date currentDate, boolean neededThis, FragmentManager fm, SlideDateTimeListener slideDateTimeListener){
        // currentDate also serves as the minimum, so no earlier time can be picked; 24-hour time
        // is used only while LanguageUtils.appUsingChinese returns true.
        getDateTimeDialog(currentDate, Utils.nextYearAfterDate(currentDate),Utils.nextHourAfterDate(currentDate), LanguageUtils.appUsingChinese(), neededThis, fm, slideDateTimeListener);
    }

    /**
     * helicopterDetail: initial date next day, maximum next year.
     */
    public static void getDateTimeDialogForHelicopterDetail(Date currentDate, boolean neededThis, FragmentManager fm, SlideDateTimeListener slideDateTimeListener){
        // Differs from the overload above only in the initial date, taken from
        // Utils.nextDayAfterDate.
        getDateTimeDialog(currentDate, Utils.nextYearAfterDate(currentDate), Utils.nextDayAfterDate(currentDate), LanguageUtils.appUsingChinese(), neededThis, fm, slideDateTimeListener);
    }


    public static void getDateTimeDialogForPassagerBirthDatePicker(Date currentDate, FragmentManager fm, SlideDateTimeListener slideDateTimeListener){
        // The range runs from Utils.lastTowHoundredsYearsBeforeDate up to
        // Utils.nextMinuteAfterDate of currentDate. The picker opens on currentDate, and
        // neededThis is fixed to false, so setInitialDate is always used.
        getDateTimeDialog(Utils.lastTowHoundredsYearsBeforeDate(currentDate), Utils.nextMinuteAfterDate(currentDate), currentDate, LanguageUtils.appUsingChinese(), false, fm, slideDateTimeListener);
    }




}
