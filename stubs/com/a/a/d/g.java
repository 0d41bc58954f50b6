// Stand-in for Android-PickerView 4.1 (date and option pickers): only the members this app calls.
package com.a.a.d;

import android.view.View;

import java.util.Date;

/**
 * OnTimeSelectListener.
 */
public interface g {
    void a(Date date, View v);
}
