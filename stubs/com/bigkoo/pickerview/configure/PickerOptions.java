// Stand-in for Android-PickerView 4.1 (date and option pickers): only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The settings a builder gathers for its picker.
 */
public class PickerOptions {
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    // The option selected when the picker opens.
    public int option1;
    // The date selected when the picker opens.
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public Context context;
    // The picker shows inside this view.
    public ViewGroup decorView;
    public String textContentTitle = "";
    public int textSizeTitle = 18;
    public int textColorTitle = 0xFF000000;
    public String textContentCancel = "取消";
    public int textColorCancel = 0xFF057DFF;
    public String textContentConfirm = "确定";
    public int textColorConfirm = 0xFF057DFF;
    // The size of the two buttons' text, in sp.
    public int textSizeSubmitCancel = 17;
}
