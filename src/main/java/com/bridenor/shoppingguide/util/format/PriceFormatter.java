package com.bridenor.shoppingguide.util.format;

import java.math.BigDecimal;

/**
 * 价格显示格式
 */
public class PriceFormatter {

    /**
     * 数字去掉末尾的0（"10.00"→"10"，"9.90"→"9.9"）；不是数字的原样返回
     */
    public static String format(String price) {
        try {
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return price;
        }
    }
}
