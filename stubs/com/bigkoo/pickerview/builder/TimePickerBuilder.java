// Stand-in for Android-PickerView 4.1 (date and option pickers): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds a date picker.
 */
public class TimePickerBuilder extends BasePickerBuilder<TimePickerBuilder> {
    public final OnTimeSelectListener listener;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    // Which of year, month, day, hours, minutes, seconds show: the date picker always shows the date.
    public TimePickerBuilder setType(boolean[] shown) {
        return this;
    }

    // The date picker has its own labels.
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String minutes,
                 String seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean flag) {
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        return this;
    }

    // The date selected when the picker opens.
    public TimePickerBuilder setDate(Calendar selected) {
        date = selected;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
