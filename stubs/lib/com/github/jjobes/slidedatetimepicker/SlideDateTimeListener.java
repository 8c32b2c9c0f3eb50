/*
 * Stand-in for the date-time picker library com.github.jjobes.slidedatetimepicker (no registry
 * serves it): receives the date and time that SlideDateTimePicker picked.
 */
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

public interface SlideDateTimeListener {
    void onDateTimeSet(Date date);
}
