// Stand-in for tifezh kchartlib (BaseKChartAdapter, obfuscated name): only the members this app calls.
package com.github.tifezh.kchartlib.chart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.Date;

/**
 * Feeds candles to KChartView: b() = count, a(position) = item (a c.d), b(position) = date,
 * a() = tell the view the data changed.
 */
public abstract class a_2 {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int b();

    public abstract Object a(int position);

    public abstract Date b(int position);

    public void a() {
        observable.notifyChanged();
    }

    void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
