// Stand-in for Android-PickerView 4.1 (date and option pickers): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A DatePicker limited to the builder's range, opened on its date.
 */
public class TimePickerView extends BasePickerView {
    private final TimePickerBuilder builder;
    private DatePicker datePicker;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder);
        this.builder = builder;
    }

    @Override
    protected View createContent(Context context) {
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        return datePicker;
    }

    // The picked day; the time of day is that of the builder's date.
    @Override
    protected void returnSelection(View clicked) {
        Calendar picked = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        builder.listener.onTimeSelect(picked.getTime(), clicked);
    }
}
