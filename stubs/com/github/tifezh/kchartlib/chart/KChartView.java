// Stand-in for tifezh kchartlib (KChartView): only the members this app calls.
package com.github.tifezh.kchartlib.chart;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.tifezh.kchartlib.chart.entity.IKLine;
import com.github.tifezh.kchartlib.chart.formatter.DateFormatter;

/**
 * Draws the adapter's candles plainly: a grid, one bar per candle (body from open to close, a line
 * from low to high; red when it closes at or above the open, green below) in the upper part, and
 * volume bars in the lower part. Redraws when the adapter reports a change.
 */
public class KChartView extends View {
    private static final int RISE_COLOR = Color.rgb(0xE0, 0x40, 0x40);
    private static final int FALL_COLOR = Color.rgb(0x30, 0xA0, 0x50);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };
    private BaseKChartAdapter adapter;
    private int gridRows = 4;
    private int gridColumns = 4;

    public KChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseKChartAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        invalidate();
    }

    // The plain chart draws no date labels.
    public void setDateTimeFormatter(DateFormatter dateTimeFormatter) {
    }

    public void setGridRows(int gridRows) {
        this.gridRows = gridRows;
        invalidate();
    }

    public void setGridColumns(int gridColumns) {
        this.gridColumns = gridColumns;
        invalidate();
    }

    /** Shows the current data (the stand-in does not animate). */
    public void startAnimation() {
        invalidate();
    }

    /** Ends a load-more round; the stand-in has no load-more, so this only redraws. */
    public void refreshEnd() {
        invalidate();
    }

    /**
     * Unlike kchartlib's KChartView, which can scroll and zoom and also draws moving averages,
     * indicator sub-charts, value texts and date labels, this stub fits every candle into the
     * width and draws only the grid, the candle bars and the volume bars.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        float priceHeight = height * 0.75f;
        drawGrid(canvas, width, priceHeight);

        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0) {
            float min = Float.MAX_VALUE;
            float max = -Float.MAX_VALUE;
            float maxVolume = 0;
            for (int i = 0; i < count; i++) {
                IKLine item = candle(i);
                if (item == null) {
                    continue;
                }
                min = Math.min(min, Math.min(item.getLowPrice(), Math.min(item.getOpenPrice(), item.getClosePrice())));
                max = Math.max(max, Math.max(item.getHighPrice(), Math.max(item.getOpenPrice(), item.getClosePrice())));
                maxVolume = Math.max(maxVolume, item.getVolume());
            }
            if (min <= max) {
                float range = max > min ? max - min : 1;
                float step = width / count;
                float barWidth = Math.max(1, step * 0.7f);
                for (int i = 0; i < count; i++) {
                    IKLine item = candle(i);
                    if (item == null) {
                        continue;
                    }
                    float centerX = step * i + step / 2;
                    paint.setColor(item.getClosePrice() >= item.getOpenPrice() ? RISE_COLOR : FALL_COLOR);
                    paint.setStyle(Paint.Style.FILL);
                    float highY = priceHeight * (max - item.getHighPrice()) / range;
                    float lowY = priceHeight * (max - item.getLowPrice()) / range;
                    canvas.drawLine(centerX, highY, centerX, lowY, paint);
                    float openY = priceHeight * (max - item.getOpenPrice()) / range;
                    float closeY = priceHeight * (max - item.getClosePrice()) / range;
                    canvas.drawRect(centerX - barWidth / 2, Math.min(openY, closeY),
                            centerX + barWidth / 2, Math.max(Math.max(openY, closeY), Math.min(openY, closeY) + 1), paint);
                    if (maxVolume > 0) {
                        float volumeTop = height - (height - priceHeight) * item.getVolume() / maxVolume;
                        canvas.drawRect(centerX - barWidth / 2, volumeTop, centerX + barWidth / 2, height, paint);
                    }
                }
            }
        }
        canvas.restore();
    }

    private IKLine candle(int position) {
        Object item = adapter.getItem(position);
        return item instanceof IKLine ? (IKLine) item : null;
    }

    private void drawGrid(Canvas canvas, float width, float priceHeight) {
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        int rows = Math.max(1, gridRows);
        int columns = Math.max(1, gridColumns);
        for (int i = 0; i <= rows; i++) {
            float y = priceHeight * i / rows;
            canvas.drawLine(0, y, width, y, paint);
        }
        for (int i = 0; i <= columns; i++) {
            float x = width * i / columns;
            canvas.drawLine(x, 0, x, priceHeight, paint);
        }
    }
}
