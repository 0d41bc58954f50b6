// Stand-in for Android-PickerView 4.1 (date and option pickers): only the members this app calls.
package com.a.a.f;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.a.a.b.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * OptionsPickerView: one wheel of options.
 */
public class b_2 extends BasePickerView {
    private final a_2 builder;
    private final List<Object> items = new ArrayList<>();
    private NumberPicker wheel;

    public b_2(a_2 builder) {
        super(builder);
        this.builder = builder;
    }

    // setPicker(items)
    public void a(List<?> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
    }

    @Override
    protected View createContent(Context context) {
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (!items.isEmpty()) {
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(items.get(i));
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            wheel.setValue(Math.max(0, Math.min(builder.selectOption, names.length - 1)));
        }
        return wheel;
    }

    // Nothing is returned while there are no options.
    @Override
    protected void returnSelection(View clicked) {
        if (!items.isEmpty()) {
            builder.listener.a(wheel.getValue(), 0, 0, clicked);
        }
    }
}
