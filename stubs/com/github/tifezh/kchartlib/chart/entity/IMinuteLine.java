// Stand-in for tifezh kchartlib (IMinuteLine entity): only the members this app implements.
package com.github.tifezh.kchartlib.chart.entity;

import java.util.Date;

/**
 * One point of a minute chart, as MinuteChartView reads it.
 */
public interface IMinuteLine {
    float getAvgPrice();

    float getPrice();

    float getVolume();

    Date getDate();
}
