// Stand-in for Android-PickerView 4.1 (date and option pickers): only the members this app calls.
package com.a.a.d;

import android.view.View;

/**
 * OnOptionsSelectListener.
 */
public interface e {
    void a(int options1, int options2, int options3, View v);
}
