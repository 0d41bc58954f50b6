// Stand-in for Android-PickerView 4.1 (date and option pickers): only the members this app calls.
package com.a.a.b;

import android.content.Context;

import java.util.Calendar;

/**
 * TimePickerBuilder.
 */
public class b_2 extends BasePickerBuilder<b_2> {
    public final com.a.a.d.g listener;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;

    public b_2(Context context, com.a.a.d.g listener) {
        super(context);
        this.listener = listener;
    }

    // setType(year, month, day, hours, minutes, seconds): the date picker always shows the date
    public b_2 a(boolean[] shown) {
        return this;
    }

    // setLabel(year, month, day, hours, minutes, seconds): the date picker has its own labels
    public b_2 a(String year, String month, String day, String hours, String minutes,
                 String seconds) {
        return this;
    }

    // isCenterLabel(flag)
    public b_2 a(boolean flag) {
        return this;
    }

    // setRangDate(start, end)
    public b_2 a(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        return this;
    }

    // setDate(date): the date selected when the picker opens
    public b_2 a(Calendar selected) {
        date = selected;
        return this;
    }

    // build()
    public com.a.a.f.c_2 a() {
        return new com.a.a.f.c_2(this);
    }
}
