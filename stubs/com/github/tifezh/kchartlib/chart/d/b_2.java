// Stand-in for tifezh kchartlib (DateFormatter, obfuscated name): only the members this app calls.
package com.github.tifezh.kchartlib.chart.d;

/**
 * The date formatter handed to KChartView. The plain stand-in view draws no date labels, so it
 * only carries the choice.
 */
public class b_2 {
}
