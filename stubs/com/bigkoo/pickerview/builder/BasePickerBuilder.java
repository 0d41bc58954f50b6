// Stand-in for Android-PickerView 4.1 (date and option pickers): only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The settings both builders share; each setter returns the builder itself.
 */
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    public final Context context;
    public ViewGroup decorView;
    public String titleText = "";
    public int titleSize = 18;
    public int titleColor = 0xFF000000;
    public String cancelText = "取消";
    public int cancelColor = 0xFF057DFF;
    public String submitText = "确定";
    public int submitColor = 0xFF057DFF;
    public int buttonTextSize = 17;

    protected BasePickerBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    // The picker shows inside this view.
    public B setDecorView(ViewGroup decor) {
        decorView = decor;
        return self();
    }

    public B setTitleText(String text) {
        titleText = text;
        return self();
    }

    // In sp.
    public B setTitleSize(int size) {
        titleSize = size;
        return self();
    }

    public B setTitleColor(int color) {
        titleColor = color;
        return self();
    }

    public B setCancelText(String text) {
        cancelText = text;
        return self();
    }

    public B setCancelColor(int color) {
        cancelColor = color;
        return self();
    }

    public B setSubmitText(String text) {
        submitText = text;
        return self();
    }

    public B setSubmitColor(int color) {
        submitColor = color;
        return self();
    }

    // The size of the two buttons' text, in sp.
    public B setSubCalSize(int size) {
        buttonTextSize = size;
        return self();
    }

    // The platform pickers keep their own colours.
    public B setTextColorCenter(int color) {
        return self();
    }

    // The platform pickers keep their own spacing.
    public B setLineSpacingMultiplier(float multiplier) {
        return self();
    }

    public B setTextColorOut(int color) {
        return self();
    }
}
