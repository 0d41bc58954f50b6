// Stand-in for Android-PickerView 4.1 (date and option pickers): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of options.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder builder;
    private final List<T> items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder);
        this.builder = builder;
    }

    public void setPicker(List<T> options) {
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
                // Each option is shown as its String.valueOf text, even for items implementing
                // IPickerViewData, whose getPickerViewText() the library shows instead.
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
            builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, clicked);
        }
    }
}
