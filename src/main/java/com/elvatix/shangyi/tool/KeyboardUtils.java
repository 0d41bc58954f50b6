package com.elvatix.shangyi.tool;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘工具类
 */
public class KeyboardUtils {

    /** 点击输入框，弹出键盘. */
    public static void showKeyboard(EditText editText, Context context) {
        // Only editText is checked. A null context throws NullPointerException here.
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The toggle runs only when the show request is refused; after a shown keyboard it
            // would hide it again.
            if (!imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    /** 隐藏键盘 */
    public static void hideKeyboard(EditText editText, Context context) {
        // Both arguments are checked, so null input does nothing.
        if (editText != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
