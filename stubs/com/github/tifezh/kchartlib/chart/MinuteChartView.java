// Stand-in for tifezh kchartlib (MinuteChartView): only the members this app calls.
package com.github.tifezh.kchartlib.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.tifezh.kchartlib.chart.entity.IMinuteLine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Draws the points given to initData plainly: the prices as a line scaled to the upper part of
 * the view, in the order given, and the volumes as bars in the lower part.
 */
public class MinuteChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<IMinuteLine> points = new ArrayList<>();

    public MinuteChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the points; null data clears the chart. The start and end times and the previous
     * close are accepted in any order or null: the plain chart spaces the points evenly.
     */
    public void initData(Collection<? extends IMinuteLine> data, Date startTime, Date endTime, float yesClosePrice) {
        points.clear();
        if (data != null) {
            points.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        int count = points.size();
        if (width <= 0 || height <= 0 || count == 0) {
            return;
        }
        float priceHeight = height * 0.75f;
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        float maxVolume = 0;
        for (IMinuteLine point : points) {
            min = Math.min(min, point.getPrice());
            max = Math.max(max, point.getPrice());
            maxVolume = Math.max(maxVolume, point.getVolume());
        }
        float range = max > min ? max - min : 1;
        float step = count > 1 ? width / (count - 1) : 0;

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(0x30, 0x70, 0xD0));
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            float x = count > 1 ? step * i : width / 2;
            float y = max > min ? priceHeight * (max - points.get(i).getPrice()) / range : priceHeight / 2;
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        canvas.drawPath(line, paint);

        if (maxVolume > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            float barWidth = Math.max(1, (count > 1 ? step : width) * 0.6f);
            for (int i = 0; i < count; i++) {
                float x = count > 1 ? step * i : width / 2;
                float top = height - (height - priceHeight) * points.get(i).getVolume() / maxVolume;
                canvas.drawRect(x - barWidth / 2, top, x + barWidth / 2, height, paint);
            }
        }
        canvas.restore();
    }
}
