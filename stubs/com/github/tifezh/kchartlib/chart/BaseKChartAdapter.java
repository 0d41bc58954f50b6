// Stand-in for tifezh kchartlib (BaseKChartAdapter): only the members this app calls.
package com.github.tifezh.kchartlib.chart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.Date;

/**
 * Feeds candles to KChartView: the count, each item (an IKLine) and its date; notifyDataSetChanged
 * tells the view the data changed.
 */
public abstract class BaseKChartAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract Date getDate(int position);

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
