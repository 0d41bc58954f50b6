// Stand-in for Android-PickerView 4.1 (date and option pickers): only the members this app calls.
package com.a.a.b;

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

    // setDecorView(decor): the picker shows inside this view
    public B a(ViewGroup decor) {
        decorView = decor;
        return self();
    }

    // setTitleText(text)
    public B c(String text) {
        titleText = text;
        return self();
    }

    // setTitleSize(sp)
    public B d(int size) {
        titleSize = size;
        return self();
    }

    // setTitleColor(color)
    public B c(int color) {
        titleColor = color;
        return self();
    }

    // setCancelText(text)
    public B b(String text) {
        cancelText = text;
        return self();
    }

    // setCancelColor(color)
    public B b(int color) {
        cancelColor = color;
        return self();
    }

    // setSubmitText(text)
    public B a(String text) {
        submitText = text;
        return self();
    }

    // setSubmitColor(color)
    public B a(int color) {
        submitColor = color;
        return self();
    }

    // setSubCalSize(sp): the size of the two buttons' text
    public B e(int size) {
        buttonTextSize = size;
        return self();
    }

    // setTextColorCenter(color): the platform pickers keep their own colours
    public B g(int color) {
        return self();
    }

    // setLineSpacingMultiplier(multiplier): the platform pickers keep their own spacing
    public B a(float multiplier) {
        return self();
    }

    // setTextColorOut(color)
    public B f(int color) {
        return self();
    }
}
