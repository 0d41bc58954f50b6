/*
 * Draws a column of index letters and turns touches into letter picks. onDraw splits the height
 * into one equal slot per letter. onTouchEvent maps the touch's y to a slot and calls the listener
 * only when the slot changes. chosen keeps the last slot between events and is reset when the
 * finger lifts or the gesture is cancelled.
 */
package com.elvatix.shangyi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Side index of initials (A to Z until setLetters gives the list's own). The letters share the
 * height evenly; touching or sliding over one reports it once to the listener.
 */
public class MyLetterListView extends View {
    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /** Index of the letter under the finger, -1 when not touched. */
    private int chosen = -1;

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#555555"));
    }

    public void setLetters(List<String> newLetters) {
        letters.clear();
        letters.addAll(newLetters);
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / letters.size();
        float maxText = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
        // Text is the smaller of 12sp and 80% of a slot, so many letters in a short view still
        // fit; e.g. 260px high with 26 letters gives 10px slots and 8px text.
        paint.setTextSize(Math.min(maxText, itemHeight * 0.8f));
        for (int i = 0; i < letters.size(); i++) {
            // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // until the glyph's middle sits at the slot's centre.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            return true;
        }
        // The touch's fraction of the height times the count gives the slot; e.g. y 130 in a 260px
        // view with 26 letters gives 13. The clamp pins drags above or below the view to the first
        // or last letter.
        int index = (int) (event.getY() / getHeight() * letters.size());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        if (index != chosen) {
            chosen = index;
            if (listener != null) {
                listener.onLetterTouched(letters.get(index));
            }
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onLetterTouched(String s);
    }
}
