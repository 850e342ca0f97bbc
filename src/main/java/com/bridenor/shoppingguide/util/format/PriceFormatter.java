/*
 * Formats price and count strings for display, parses prices leniently, and picks random indexes.
 * Every parse failure, including null input, falls back to the input or 0 instead of throwing.
 */
package com.bridenor.shoppingguide.util.format;

import java.math.BigDecimal;
import java.util.Random;

/**
 * 价格显示格式
 */
public class PriceFormatter {

    /**
     * 数字去掉末尾的0（"10.00"→"10"，"9.90"→"9.9"）；不是数字的原样返回
     */
    public static String format(String price) {
        try {
            // toPlainString avoids the scientific notation stripTrailingZeros can produce, e.g.
            // "100" strips to 1E+2 but prints as 100.
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return price;
        }
    }

    /**
     * 转成数字，不是数字时为0
     */
    public static double toDouble(String price) {
        try {
            return Double.parseDouble(price.trim());
        } catch (RuntimeException e) {
            // Null, blank or non-numeric text all give 0.
            return 0;
        }
    }

    /**
     * 数量显示：一万及以上以"万"为单位保留一位小数（12345→"1.2万"）；不是数字的原样返回
     */
    public static String convertNumber(String number) {
        try {
            double value = Double.parseDouble(number.trim());
            if (value >= 10000) {
                // ROUND_DOWN truncates: 12399 becomes 1.2399 and then 1.2万, while 20000 becomes
                // 2.0 and, after stripping, 2万.
                return new BigDecimal(value / 10000).setScale(1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "万";
            }
            // Below 10000 the original text is returned, not the parsed number, so "12.50" stays
            // "12.50".
            return number;
        } catch (RuntimeException e) {
            return number;
        }
    }

    /**
     * [min, max) 中的随机下标
     */
    public static int randomIndex(int min, int max) {
        // max must exceed min, since nextInt throws for a bound that is not positive; e.g. (3, 5)
        // returns 3 or 4.
        return min + new Random().nextInt(max - min);
    }
}
