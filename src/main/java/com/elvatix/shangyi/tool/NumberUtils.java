/*
 * Formats numbers to two decimals by truncation, and maps trade direction codes to labels.
 */
package com.elvatix.shangyi.tool;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {

    public static String formatNumber(double value) {
        // String concatenation uses Double.toString, so NaN or Infinity throw
        // NumberFormatException here.
        BigDecimal amount = new BigDecimal("" + value);
        return formatDecimal(amount, false);
    }

    public static String formatNumberString(String str) {
        BigDecimal amount = new BigDecimal(str);
        return formatDecimal(amount, false);
    }

    private static String formatDecimal(BigDecimal amount, boolean showDecimal){
        // ROUND_DOWN truncates toward zero: 1234.567 becomes 1234.56 and -1.239 becomes -1.23.
        amount = amount.setScale(2, BigDecimal.ROUND_DOWN);
        double number = amount.doubleValue();

        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern("0.00");
        String pattern="###,##0.00";
        // Both public callers pass false, so the ungrouped pattern is used: 1234.56 prints as
        // "1234.56", not "1,234.56".
        if(!showDecimal){
            pattern="0.00";
        }
        decimalFormat.applyPattern(pattern);
        return decimalFormat.format(number);
    }


    //获取交易方向
    public static String getTradeDirection(String direction) {
        String returnStr = "未知";

        // Values StringUtils.isEmpty accepts return the default before equals runs.
        if (StringUtils.isEmpty(direction)) {
            return returnStr;
        }


        if (direction.equals("1")) {
            return "买";
        } else if (direction.equals("2")) {
            return "卖";
        }

        return returnStr;
    }
}
