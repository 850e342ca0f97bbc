/*
 * Masks account strings for display and finds the character range of a substring.
 */
package com.bridenor.shoppingguide.util.format;

/**
 * 账号显示格式
 */
public class AccountFormatter {

    /**
     * 隐藏账号中间部分：长于7位保留前3后4位（138****5678），否则只保留首位
     */
    public static String formatAccount(String account) {
        if (account == null || account.length() < 2) {
            // null becomes an empty string and a one-character account comes back unchanged.
            return account == null ? "" : account;
        }
        // Example: "12345678901" keeps 3 head and 4 tail characters, giving 123****8901; "abcde"
        // keeps only the first character, giving a****.
        int head = account.length() > 7 ? 3 : 1;
        int tail = account.length() > 7 ? 4 : 0;
        StringBuilder masked = new StringBuilder(account.substring(0, head));
        for (int i = head; i < account.length() - tail; i++) {
            masked.append('*');
        }
        return masked.append(account.substring(account.length() - tail)).toString();
    }

    /**
     * part 在 text 中的 {起点, 终点}；找不到时起点为-1
     */
    public static int[] indexRange(String text, String part) {
        int start = text.indexOf(part);
        // When part is absent, start is -1 and end is part.length() - 1, so check start before
        // using the range.
        return new int[]{start, start + part.length()};
    }
}
