// Stand-in for tifezh kchartlib (IKLine entity): only the members this app implements.
package com.github.tifezh.kchartlib.chart.entity;

/**
 * One candle with its volume and indicator values, as KChartView reads it.
 */
public interface IKLine {
    float getOpenPrice();

    float getHighPrice();

    float getLowPrice();

    float getClosePrice();

    float getMA20Price();

    float getVolume();

    float getMA5Volume();

    float getMA10Volume();

    float getDif();

    float getDea();

    float getMacd();

    float getK();

    float getD();

    float getJ();

    float getRsi1();

    float getRsi2();

    float getRsi3();

    float getUp();

    float getMb();

    float getDn();
}
