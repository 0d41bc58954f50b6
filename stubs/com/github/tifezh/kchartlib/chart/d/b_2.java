// Stand-in for tifezh kchartlib (DateFormatter, obfuscated name): only the members this app calls.
package com.github.tifezh.kchartlib.chart.d;

/**
 * The date formatter handed to KChartView (type only: the plain view draws no date labels).
 */
public class b_2 {
}
