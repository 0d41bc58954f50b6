// Stand-in for Android-PickerView 4.1 (date and option pickers): only the members this app calls.
package com.a.a.b;

import android.content.Context;

/**
 * OptionsPickerBuilder.
 */
public class a_2 extends BasePickerBuilder<a_2> {
    public final com.a.a.d.e listener;
    public int selectOption;

    public a_2(Context context, com.a.a.d.e listener) {
        super(context);
        this.listener = listener;
    }

    // setSelectOptions(option1): the option selected when the picker opens
    public a_2 h(int option1) {
        selectOption = option1;
        return this;
    }

    // build()
    public com.a.a.f.b_2 a() {
        return new com.a.a.f.b_2(this);
    }
}
