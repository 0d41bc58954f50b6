// Stand-in for tifezh kchartlib (DateFormatter): only the members this app calls.
package com.github.tifezh.kchartlib.chart.formatter;

/**
 * The date formatter handed to KChartView (type only: the plain view draws no date labels).
 */
public class DateFormatter {
}
