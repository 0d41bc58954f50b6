// Stand-in for tifezh kchartlib (IMinuteLine entity, obfuscated name): only the members this app implements.
package com.github.tifezh.kchartlib.chart.c;

import java.util.Date;

/**
 * One point of a minute chart, as MinuteChartView reads it.
 */
public interface f {
    float getAvgPrice();

    float getPrice();

    float getVolume();

    Date getDate();
}
